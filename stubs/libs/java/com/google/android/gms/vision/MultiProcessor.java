// Stand-in for com.google.android.gms.vision.MultiProcessor (Mobile Vision): keeps one Tracker per
// detected item id, made by the Factory.
package com.google.android.gms.vision;

import android.util.SparseArray;

public class MultiProcessor<T> implements Detector.Processor<T> {
    private final Factory<T> factory;
    private final SparseArray<Tracker<T>> trackers = new SparseArray<>();

    private MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public synchronized void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            Tracker<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.create(items.valueAt(i));
                trackers.put(id, tracker);
                tracker.onNewItem(id, items.valueAt(i));
            }
            tracker.onUpdate(detections, items.valueAt(i));
        }
        // A tracker gets onMissing and onDone in the same frame its item disappears, whereas
        // Mobile Vision waits a number of missed frames (setMaxGapFrames) before calling onDone.
        for (int i = trackers.size() - 1; i >= 0; i--) {
            if (items.indexOfKey(trackers.keyAt(i)) < 0) {
                trackers.valueAt(i).onMissing(detections);
                trackers.valueAt(i).onDone();
                trackers.removeAt(i);
            }
        }
    }

    @Override
    public synchronized void release() {
        for (int i = 0; i < trackers.size(); i++) {
            trackers.valueAt(i).onDone();
        }
        trackers.clear();
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory);
        }
    }
}

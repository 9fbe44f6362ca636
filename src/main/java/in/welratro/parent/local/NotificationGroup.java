package in.welratro.parent.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.welratro.parent.model.SaveNotification;
import in.welratro.parent.pref.PreferenceService;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The message and event notifications shown so far, kept as JSON lists in preferences, so that
 * FireBaseMessageService can post a summary of them. Opening the list or the item screen removes
 * them; logout clears them with the rest of the preferences.
 */
public class NotificationGroup {

    public static void saveMessageNotification(SaveNotification notification) {
        save(PreferenceService.PFMessageSaveNotification, notification);
    }

    public static ArrayList<SaveNotification> getSaveMessageNotification() {
        return get(PreferenceService.PFMessageSaveNotification);
    }

    public static void removeMessageNotification(String id) {
        remove(PreferenceService.PFMessageSaveNotification, id);
    }

    public static void removeAllMessageNotification() {
        PreferenceService.getInstance().clearByKey(PreferenceService.PFMessageSaveNotification);
    }

    public static void saveEventNotification(SaveNotification notification) {
        save(PreferenceService.PFEventSaveNotification, notification);
    }

    public static ArrayList<SaveNotification> getSaveEventNotification() {
        return get(PreferenceService.PFEventSaveNotification);
    }

    public static void removeEventNotification(String id) {
        remove(PreferenceService.PFEventSaveNotification, id);
    }

    public static void removeAllEventNotification() {
        PreferenceService.getInstance().clearByKey(PreferenceService.PFEventSaveNotification);
    }

    private static void save(String key, SaveNotification notification) {
        ArrayList<SaveNotification> list = get(key);
        list.add(notification);
        PreferenceService.getInstance().setString(key, new Gson().toJson(list));
    }

    /**
     * Never null: nothing stored gives an empty list.
     */
    private static ArrayList<SaveNotification> get(String key) {
        String json = PreferenceService.getInstance().getString(key);
        Type listType = new TypeToken<ArrayList<SaveNotification>>() {
        }.getType();
        ArrayList<SaveNotification> list = new Gson().fromJson(json, listType);
        return list != null ? list : new ArrayList<SaveNotification>();
    }

    /**
     * Removes every entry saved under this id.
     */
    private static void remove(String key, String id) {
        if (id == null) return;
        ArrayList<SaveNotification> list = get(key);
        ArrayList<SaveNotification> kept = new ArrayList<>();
        for (SaveNotification notification : list) {
            if (!id.equals(notification.getId())) {
                kept.add(notification);
            }
        }
        if (kept.size() != list.size()) {
            PreferenceService.getInstance().setString(key, new Gson().toJson(kept));
        }
    }
}

package in.welratro.parent.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Sends a multipart body as it is, with its own boundary content type, and reports how much of it
 * has been written as a percentage. The listener gets the slot position first and the percentage
 * second, on the main thread, and hears only when the percentage changes. A write into an in-memory
 * Buffer (the logging interceptor's copy) is not counted.
 */
public class CountingFileRequestBody extends RequestBody {

    private final MultipartBody multipartBody;
    private final int position;
    private final ProgressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CountingFileRequestBody(MultipartBody multipartBody, int position, ProgressListener listener) {
        this.multipartBody = multipartBody;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return multipartBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return multipartBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (sink instanceof Buffer) {
            multipartBody.writeTo(sink);
            return;
        }
        final long total = contentLength();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            private long written = 0L;
            private int lastPercent = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // An unknown length (-1) reports nothing.
                if (total > 0 && listener != null) {
                    final int percent = (int) (written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgressChange(position, percent);
                            }
                        });
                    }
                }
            }
        });
        multipartBody.writeTo(countingSink);
        countingSink.flush();
    }

    public interface ProgressListener {
        void onProgressChange(int position, int progress);
    }
}

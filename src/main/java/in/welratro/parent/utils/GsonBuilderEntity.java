package in.welratro.parent.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

/**
 * Base class of the models. One shared Gson reads and writes them, with joda DateTime going
 * through DateTimeAdapter (and LocalTime through LocalTimeAdapter), so a value written by toJson reads back through fromJson.
 */
public class GsonBuilderEntity {

    private static Gson gson;

    /**
     * The shared Gson, built on first use. Gson is thread-safe, so every caller gets the same one.
     */
    public static synchronized Gson getJsonBuilder() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(DateTime.class, new DateTimeAdapter())
                    .registerTypeAdapter(LocalTime.class, new LocalTimeAdapter())
                    .create();
        }
        return gson;
    }

    /**
     * A null or empty string gives null, and so does text that is not JSON of the class's shape,
     * such as an HTML error page.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null)
            return null;
        try {
            return getJsonBuilder().fromJson(json, classOfT);
        } catch (JsonParseException e) {
            Log.e("GsonBuilderEntity", "fromJson: " + classOfT.getSimpleName());
            return null;
        }
    }

    public String toJson() {
        return getJsonBuilder().toJson(this);
    }
}

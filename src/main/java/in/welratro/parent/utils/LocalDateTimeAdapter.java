/*
 * Lets Gson write Joda LocalDateTime values as JSON strings and read them back.
 */
package in.welratro.parent.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.LocalDateTime;

public class LocalDateTimeAdapter implements JsonSerializer<LocalDateTime>,JsonDeserializer<LocalDateTime> {
    @Override
    public JsonElement serialize(LocalDateTime time, Type type, JsonSerializationContext jsonSerializationContext) {
        // Writes the ISO-8601 text from toString, which parse in deserialize reads back to an
        // equal value.
        return new JsonPrimitive(time.toString());
    }

    @Override
    public LocalDateTime deserialize(JsonElement json, Type tyoeOfT, JsonDeserializationContext context) throws JsonParseException {
        // An object or array here makes getAsJsonPrimitive throw IllegalStateException, and text
        // that is not ISO-8601 makes parse throw IllegalArgumentException.
        return LocalDateTime.parse(json.getAsJsonPrimitive().getAsString());
    }
}

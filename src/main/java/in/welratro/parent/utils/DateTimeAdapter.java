/*
 * Gson adapter that reads Joda DateTime values from either an ISO 8601 string or a numeric
 * epoch-millisecond value, and writes them back as ISO strings.
 */
package in.welratro.parent.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeAdapter implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    @Override
    public DateTime deserialize(final JsonElement json, final Type typeOfT,
                                   final JsonDeserializationContext context) {
        // Any JSON primitive that is not a string, such as a number, is read as milliseconds since
        // the epoch in the default zone. A non-primitive element makes getAsJsonPrimitive throw.
        if(json.getAsJsonPrimitive().isString()) {
            String dateTime = json.getAsJsonPrimitive().getAsString();
            org.joda.time.format.DateTimeFormatter formatter = ISODateTimeFormat.dateTimeParser();
            // parse with the offset of the string kept
            return formatter.withOffsetParsed().parseDateTime(dateTime);
        } else {
            return new DateTime(json.getAsJsonPrimitive().getAsLong());
        }
    }

    @Override
    public JsonElement serialize(final DateTime src, final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        // DateTime.toString emits ISO 8601 with the value's own offset, which the string branch of
        // deserialize reads back with that offset kept.
        return new JsonPrimitive(src.toString());
    }
}

package in.welratro.parent.utils;

import e.d.e.JsonDeserializationContext;
import e.d.e.JsonDeserializer;
import e.d.e.JsonElement;
import e.d.e.JsonPrimitive;
import e.d.e.JsonSerializationContext;
import e.d.e.JsonSerializer;

import java.lang.reflect.Type;

import p.a.a.DateTime;
import p.a.a.z.ISODateTimeFormat;

/**
 * Gson adapter for DateTime. String values are parsed as ISO text, and any other value is passed
 * straight to the DateTime constructor.
 */
public class DateTimeAdapter implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    @Override
    public DateTime deserialize(final JsonElement json, final Type typeOfT,
                                   final JsonDeserializationContext context) {
        if(json.g().b instanceof String) {
            String dateTime = json.g().k();
            p.a.a.z.DateTimeFormatter formatter = ISODateTimeFormat.e0;
            // parse with the offset of the string kept
            return (!formatter.d ? new p.a.a.z.DateTimeFormatter(formatter.a, formatter.b, formatter.c, true,
                    formatter.e, null, formatter.g, formatter.h) : formatter).b(dateTime);
        } else {
            return new DateTime(json.g().j());
        }
    }

    @Override
    public JsonElement serialize(final DateTime src, final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        // Writes the toString() form, so values written here come back through the string branch
        // of deserialize.
        return new JsonPrimitive(src.toString());
    }
}

// Part of the stand-in backend (see BackendServer): the school's albums (api.md §2.2), kept in memory from
// stubs/server/seed/albums.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Albums {

    private static List<JsonObject> albums;

    static void install() throws IOException {
        albums = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("albums").getAsJsonArray("albums")) albums.add(e.getAsJsonObject());
    }

    /** The albums of the student's school for everyone or for the student's class. */
    static JsonArray forStudent(JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonObject o : albums) if (Events.forClass(o, student)) out.add(o.deepCopy());
        return out;
    }

}

// Part of the stand-in backend (see BackendServer): each student's fees (api.md §2.9), kept in memory from
// stubs/server/seed/fees.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Fees {

    private static List<JsonObject> fees;

    static void install() throws IOException {
        fees = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("fees").getAsJsonArray("fees")) fees.add(e.getAsJsonObject());
    }

    /** The student's fees that are not fully paid. */
    static JsonArray forStudent(JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonObject o : fees) if (BackendServer.str(o, "student_id").equals(BackendServer.str(student, "id")) && !"Paid".equals(BackendServer.str(o, "fee_status"))) out.add(o.deepCopy());
        return out;
    }

}

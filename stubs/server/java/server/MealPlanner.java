// Part of the stand-in backend (see BackendServer): the schools' meal plans by day and meal type,
// kept in memory from stubs/server/seed/mealplanner.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class MealPlanner {

    /** One entry per school, day and meal type. */
    private static List<JsonObject> plans;
    /** Meal type key to label, in the order shown. */
    private static JsonObject types;
    /** The body of every meal planner request since start, oldest first. */
    private static List<JsonObject> requests;

    static void install() throws IOException {
        JsonObject seed = BackendServer.seedPart("mealplanner");
        plans = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("plans")) plans.add(e.getAsJsonObject());
        types = seed.getAsJsonObject("types");
        requests = new ArrayList<>();
        BackendServer.route("POST", "/school-admin/mealplanner/filters", MealPlanner::filters);
    }

    /** The bodies of the meal planner requests received since start, oldest first. */
    public static List<JsonObject> requests() {
        synchronized (BackendServer.class) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : requests) list.add(o.deepCopy());
            return list;
        }
    }

    /** The school's plans of the meal type between from_date and to_date (yyyy-MM-dd), by date, with the meal types. */
    private static Reply filters(Call call) {
        JsonObject req = call.json();
        requests.add(req.deepCopy());
        String schoolId = BackendServer.str(req, "school_id");
        boolean ofUser = false;
        for (JsonElement s : BackendServer.studentsOf(call.user)) ofUser |= String.valueOf(schoolId).equals(BackendServer.str(s.getAsJsonObject(), "school_id"));
        if (!ofUser) return BackendServer.failed("school_id", "School not found");
        String from = BackendServer.str(req, "from_date"), to = BackendServer.str(req, "to_date"), type = BackendServer.str(req, "type");
        if (from == null || to == null || !from.matches("\\d{4}-\\d\\d-\\d\\d") || !to.matches("\\d{4}-\\d\\d-\\d\\d"))
            return BackendServer.failed("from_date", "A date range is required");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : plans) {
            String day = BackendServer.str(o, "date").substring(0, 10);
            if (schoolId.equals(BackendServer.str(o, "school_id")) && (type == null || type.equals(BackendServer.str(o, "type")))
                    && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) found.add(o);
        }
        found.sort(Comparator.comparing((JsonObject o) -> BackendServer.str(o, "date")));
        JsonArray list = new JsonArray();
        for (JsonObject o : found) list.add(o.deepCopy());
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("meal_planner_models", list);
        out.add("meal_planner_types", types.deepCopy());
        return new Reply(200, out);
    }
}

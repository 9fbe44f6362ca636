// Part of the stand-in backend (see BackendServer): the older version's kids' events
// from seed/publicevents.json, near a place or not, the parents' interest in them, and the
// tags the screen filters them by. Kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class OldEvents {

    /** Within this many kilometres of the parent's place an event is near. */
    private static final double NEAR_KM = 25;

    private static JsonArray tags;
    private static Map<String, JsonObject> events;
    /** Event id -> (user id -> toContact) of the parents interested in it. */
    private static Map<String, Map<String, Boolean>> interested;

    static void install() throws IOException {
        JsonObject seed = BackendServer.seedPart("publicevents");
        tags = seed.getAsJsonArray("tags");
        events = new LinkedHashMap<>();
        interested = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if (event.has("CoverImage")) event.addProperty("CoverImage", OldServices.servedUrl(BackendServer.str(event, "CoverImage")));
            for (JsonElement a : event.getAsJsonArray("Attachments"))
                a.getAsJsonObject().addProperty("url", OldServices.servedUrl(BackendServer.str(a.getAsJsonObject(), "url")));
            events.put(BackendServer.str(event, "Id"), event);
            interested.put(BackendServer.str(event, "Id"), new LinkedHashMap<>());
        }
        BackendServer.route("GET", "/api/v1/taglistings", OldEvents::tagList);
        BackendServer.route("GET", "/api/v1/users/{userId}/publicEvents", OldEvents::list);
        BackendServer.route("GET", "/api/v1/users/{userId}/publicEvents/{publicEventId}", OldEvents::one);
        BackendServer.route("POST", "/api/v1/users/{userId}/publicEvents/{publicEventId}/markAsInterested", OldEvents::markInterested);
        BackendServer.route("POST", "/api/v1/users/{userId}/publicEvents/{publicEventId}/markAsUninterested", OldEvents::markUninterested);
    }

    /** The parents interested in the event (user id -> whether the vendor may contact them). */
    public static Map<String, Boolean> interested(String eventId) {
        synchronized (BackendServer.class) {
            return new LinkedHashMap<>(interested.get(eventId));
        }
    }

    private static Reply tagList(Call call) {
        return OldServices.array(tags.deepCopy());
    }

    /** The events between FromDate and ToDate (yyyy-MM-dd), those near latitude/longitude first. */
    private static Reply list(Call call) {
        if (!OldTimeline.ownPath(call)) return BackendServer.error(403, call.path, "Not your events");
        Map<String, String> q = call.query();
        LocalDate from = LocalDate.parse(q.get("FromDate")), to = LocalDate.parse(q.get("ToDate"));
        String lat = q.get("latitude"), lng = q.get("longitude");
        JsonArray near = new JsonArray(), others = new JsonArray();
        for (JsonObject e : events.values()) {
            LocalDate start = LocalDate.parse(BackendServer.str(e, "FromDate").substring(0, 10));
            LocalDate end = LocalDate.parse(BackendServer.str(e, "ToDate").substring(0, 10));
            if (end.isBefore(from) || start.isAfter(to)) continue;
            JsonArray c = e.getAsJsonObject("Coordinates").getAsJsonArray("coordinates");
            boolean isNear = lat != null && lng != null
                    && km(Double.parseDouble(lat), Double.parseDouble(lng), c.get(1).getAsDouble(), c.get(0).getAsDouble()) <= NEAR_KM;
            (isNear ? near : others).add(asSeenBy(e, call.user));
        }
        JsonObject out = new JsonObject();
        out.add("NearMe", near);
        out.add("Others", others);
        return new Reply(200, out);
    }

    /** One event. */
    private static Reply one(Call call) {
        JsonObject e = events.get(call.vars.get("publicEventId"));
        if (e == null) return BackendServer.error(404, call.path, "No such event");
        return new Reply(200, asSeenBy(e, call.user));
    }

    /** The parent is interested; toContact says whether the vendor may contact them. */
    private static Reply markInterested(Call call) {
        if (!OldTimeline.ownPath(call)) return BackendServer.error(403, call.path, "Not your events");
        if (!events.containsKey(call.vars.get("publicEventId"))) return BackendServer.error(404, call.path, "No such event");
        interested.get(call.vars.get("publicEventId")).put(BackendServer.str(call.user, "id"),
                Boolean.parseBoolean(OldTimeline.form(call).get("toContact")));
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /** The parent is no longer interested. */
    private static Reply markUninterested(Call call) {
        if (!OldTimeline.ownPath(call)) return BackendServer.error(403, call.path, "Not your events");
        if (!events.containsKey(call.vars.get("publicEventId"))) return BackendServer.error(404, call.path, "No such event");
        interested.get(call.vars.get("publicEventId")).remove(BackendServer.str(call.user, "id"));
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /** The event with the parent's own interest and the count of interested parents added to the seed's. */
    private static JsonObject asSeenBy(JsonObject e, JsonObject user) {
        JsonObject copy = e.deepCopy();
        Map<String, Boolean> parents = interested.get(BackendServer.str(e, "Id"));
        copy.addProperty("IsInterested", parents.containsKey(BackendServer.str(user, "id")));
        copy.addProperty("InterestedUsersCount", e.get("InterestedUsersCount").getAsInt() + parents.size());
        return copy;
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

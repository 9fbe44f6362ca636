// Part of the stand-in backend (see BackendServer): the app's configuration texts,
// read from stubs/server/seed/appconfig.json.
package server;

import com.google.gson.JsonObject;

import java.io.IOException;

import server.BackendServer.Call;
import server.BackendServer.Reply;

class AppConfig {

    /** The sections of each config key (appconfigkey), the same for every sourceType. */
    private static JsonObject config;

    static void install() throws IOException {
        config = BackendServer.seedPart("appconfig");
        BackendServer.route("GET", "/hp-user/dashBoard/get_appconfig", AppConfig::get);
    }

    /** The sections stored under the key, as data.AboutUs[]. */
    private static Reply get(Call call) {
        String key = call.query().get("appconfigkey");
        if (key == null || !config.has(key)) return BackendServer.failed("appconfigkey", "No configuration " + key);
        JsonObject data = new JsonObject();
        data.add("AboutUs", config.get(key).deepCopy());
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", data);
        return new Reply(200, out);
    }
}

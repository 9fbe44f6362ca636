// Part of the stand-in backend (see BackendServer): files the app uploads (profile photos, image requests,
// authorised persons' photos), kept in memory and served at /uploads/{name}.
package server;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Uploads {

    private static Map<String, BackendServer.Part> files;

    static void install() throws IOException {
        files = new HashMap<>();
        BackendServer.openRoute("GET", "/uploads/{name}", Uploads::serve);
    }

    /** Keeps the part's bytes and gives the absolute URL they are served at. */
    static String store(BackendServer.Part part) {
        String name = "up-" + (files.size() + 1) + "-" + (part.fileName == null ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, part);
        return BackendServer.baseUrl + "uploads/" + name;
    }

    /** The bytes stored under this URL, or null. */
    public static byte[] bytes(String url) {
        synchronized (BackendServer.class) {
            BackendServer.Part part = url == null ? null : files.get(url.substring(url.lastIndexOf('/') + 1));
            return part == null ? null : part.bytes;
        }
    }

    /** The first part with this name that carries a file, or null. */
    static BackendServer.Part file(BackendServer.Call call, String name) {
        for (BackendServer.Part p : call.parts()) if (name.equals(p.name) && p.bytes.length > 0) return p;
        return null;
    }

    private static BackendServer.Reply serve(BackendServer.Call call) {
        BackendServer.Part part = files.get(call.vars.get("name"));
        if (part == null) return BackendServer.error(404, call.path, "No file " + call.vars.get("name"));
        return BackendServer.Reply.bytes(part.contentType == null || part.contentType.contains("*") ? "image/jpeg" : part.contentType, part.bytes);
    }
}

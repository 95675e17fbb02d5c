/* Stand-in for the merchant backend (the real server is not available): file uploads. */
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import merchantserver.MerchantServer.Reply;

/**
 * FileService: keeps the multipart "file" parts and answers FileResponse {url, file, frame}; "file" is the
 * stored key the app sends back in later calls, "url" its GET address (no video poster frame is made).
 */
final class FileHandlers {
    static void register(MerchantServer s) {
        s.on("uploadFile", r -> Reply.ok(response(r, save(r, false).get(0))));
        s.on("uploadVideo", r -> Reply.ok(response(r, save(r, true).get(0))));
        s.on("uploadFileArray", r -> {
            JsonArray list = new JsonArray();
            for (String f : save(r, false)) list.add(response(r, f));
            return Reply.ok(list);
        });
    }

    /** Stores every "file" part of a signed-in call and returns their keys; at least one is required. */
    static List<String> save(Req r, boolean video) {
        r.session();
        List<String> keys = new ArrayList<>();
        for (Req.Upload u : r.files) {
            if (!"file".equals(u.name)) continue;
            Req.check(u.bytes.length > 0, "文件为空");
            String n = u.filename.toLowerCase();
            Req.check(!video || n.matches(".*\\.(mp4|3gp|mov|avi|mkv|webm|m4v)") || String.valueOf(u.contentType).startsWith("video/"), "请上传视频文件");
            keys.add(r.store.saveFile(u.filename, u.contentType, u.bytes));
        }
        Req.check(!keys.isEmpty(), "缺少上传文件");
        return keys;
    }

    private static JsonObject response(Req r, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("url", r.url(key));
        o.addProperty("file", key);
        o.addProperty("frame", "");
        return o;
    }
}

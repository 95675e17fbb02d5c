/* Stand-in for the merchant backend (the real server is not available): one parsed API call. */
package merchantserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One API call: the form (or multipart text) fields, the parsed "data" JSON, the uploaded files and the
 * caller's session. The readers throw Fail, which the server answers as {"status":…,"message":…}.
 */
public class Req {
    /** A file part of a multipart call. */
    public static class Upload {
        public final String name, filename, contentType;
        public final byte[] bytes;

        Upload(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String action;
    /** URL prefix the app called, ending with '/', e.g. "http://10.0.2.2:8080/". */
    public final String base;
    public final Store store;
    public final Map<String, String> fields = new HashMap<>();
    public final List<Upload> files = new ArrayList<>();
    public JsonObject data = new JsonObject();

    Req(String action, String base, Store store) {
        this.action = action;
        this.base = base;
        this.store = store;
    }

    /** A data field as text, or null if absent. */
    public String str(String key) {
        return Store.s(data, key);
    }

    /** A data field that must be non-blank (else status 400). */
    public String need(String key) {
        String v = str(key);
        check(v != null && !v.trim().isEmpty(), "缺少参数" + key);
        return v.trim();
    }

    public int num(String key, int def) {
        String v = str(key);
        if (Store.empty(v)) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new MerchantServer.Fail(400, "参数" + key + "不是整数");
        }
    }

    public boolean flag(String key) {
        String v = str(key);
        return "true".equalsIgnoreCase(v) || "Y".equalsIgnoreCase(v);
    }

    /** A money field that must be a non-negative amount. */
    public BigDecimal amount(String key) {
        try {
            BigDecimal v = new BigDecimal(need(key));
            check(v.signum() >= 0, "金额不能为负");
            return v;
        } catch (NumberFormatException e) {
            throw new MerchantServer.Fail(400, "金额格式不正确");
        }
    }

    public String token() {
        String t = fields.get("token");
        return Store.empty(t) ? str("token") : t;
    }

    /** The caller's user record, or null if the token is unknown. */
    public JsonObject user() {
        JsonObject u = store.session(token());
        String selfId = fields.get("selfId");
        return u != null && (Store.empty(selfId) || selfId.equals(Store.s(u, "selfId"))) ? u : null;
    }

    /** The caller's user record; status 403 (the app then logs in again) if there is no valid session. */
    public JsonObject session() {
        JsonObject u = user();
        if (u == null) throw new MerchantServer.Fail(403, "登录已失效，请重新登录");
        return u;
    }

    /** Status 400 with the message unless ok. */
    public static void check(boolean ok, String message) {
        if (!ok) throw new MerchantServer.Fail(400, message);
    }

    /** Full GET URL of a stored file key (Store.saveFile). */
    public String url(String file) {
        return Store.empty(file) || file.startsWith("http") ? file : base + file;
    }

    public String version() {
        return fields.get("version");
    }

    /** A {key, value} object (ValueItem and similar rows). */
    public static JsonObject kv(String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value == null ? null : String.valueOf(value));
        return o;
    }
}

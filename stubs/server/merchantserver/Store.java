/* Stand-in for the merchant backend (the real server is not available): its in-memory data. */
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * All server data, kept in memory. Records are JsonObjects in named tables keyed by their id; keys starting
 * with "_" are private and never sent. Tables: user (selfId), clerk (merchantId/phoneNum), offlineMerchant and
 * onlineMerchant (id, ownerId), offlineOrder (orderId), onlineOrder and reserveOrder (id), payOrder, award,
 * cashOut, feedback, agentApply, productCategory; bookOrder (id), product (productId, web-store products),
 * offlineCategory (id) and offlineProduct (productId) of offline merchants, importProduct (platform catalogue),
 * reserveSetting (merchant id), industry, appVersion, msgReceive. Handlers run one at a time (the server locks the store).
 */
public class Store {
    static final String ONLINE_MERCHANT_FEE = "365.00", TRADING_AREA_FEE = "1000.00", VIP_MERCHANT_FEE = "99.00";
    static final String[][] AWARD_TYPES = {{"MERCHANT_REFERRAL", "门店推广"}, {"MEMBER_REFERRAL", "会员推广"},
            {"TRADING_AREA", "商圈主收益"}, {"AREA_AGENT", "区代收益"}, {"ATTRACT_INVESTMENT", "招商收益"}};
    private static final String AREAS = "110000 北京市,110100 北京市,110101 东城区,110102 西城区,110105 朝阳区,"
            + "110108 海淀区,310000 上海市,310100 上海市,310101 黄浦区,310104 徐汇区,310115 浦东新区,370000 山东省,"
            + "370100 济南市,370102 历下区,370103 市中区,370200 青岛市,370202 市南区,370203 市北区,370212 崂山区,"
            + "440000 广东省,440100 广州市,440103 荔湾区,440104 越秀区,440106 天河区,440300 深圳市,440303 罗湖区,"
            + "440304 福田区,440305 南山区";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private long lastId = 10000;
    /** The prep boards' push socket (set when the server starts). */
    PushServer push;

    Store() {
        String[] names = {"食品生鲜", "服饰鞋包", "美妆个护", "家居日用", "数码家电", "母婴玩具", "运动户外", "其他"};
        for (int i = 0; i < names.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("categoryId", String.valueOf(i + 1));
            c.addProperty("categoryName", names[i]);
            table("productCategory").put(String.valueOf(i + 1), c);
        }
    }

    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public long nextId() {
        return ++lastId;
    }

    /** Adds a record under a new id (stored in idKey) and returns it. */
    public JsonObject insert(String table, String idKey, JsonObject rec) {
        long id = nextId();
        rec.addProperty(idKey, String.valueOf(id));
        rec.addProperty("_createTime", System.currentTimeMillis());
        table(table).put(String.valueOf(id), rec);
        return rec;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) if (p.test(o)) out.add(o);
        return out;
    }

    public JsonObject first(String table, Predicate<JsonObject> p) {
        List<JsonObject> l = where(table, p);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject user(long selfId) {
        return table("user").get(String.valueOf(selfId));
    }

    public JsonObject userByPhone(String phone, String userType) {
        return first("user", u -> phone.equals(s(u, "phoneNum")) && userType.equals(s(u, "userType")));
    }

    JsonObject newUser(String userType, String phone, String openId) {
        long id = nextId();
        JsonObject u = new JsonObject();
        u.addProperty("selfId", id);
        u.addProperty("userType", userType);
        u.addProperty("phoneNum", phone);
        u.addProperty("username", phone != null ? "用户" + phone.substring(phone.length() - 4) : "微信用户" + id);
        u.addProperty("profilePic", "");
        u.addProperty("openId", openId);
        u.addProperty("unionId", openId);
        u.addProperty("bindIdCard", false);
        u.addProperty("_createTime", System.currentTimeMillis());
        table("user").put(String.valueOf(id), u);
        return u;
    }

    void deleteUser(JsonObject u) {
        logout(id(u));
        table("user").remove(s(u, "selfId"));
    }

    /** Starts a fresh session for the user (earlier tokens stop working) and returns its token. */
    public String login(JsonObject u) {
        logout(id(u));
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        sessions.put(t.toString(), id(u));
        return t.toString();
    }

    public void logout(long selfId) {
        sessions.values().removeIf(v -> v == selfId);
    }

    JsonObject session(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? null : user(id);
    }

    /** The User JSON the app reads: the record without private keys, with the session token. */
    public JsonObject userView(JsonObject u, String token) {
        JsonObject v = open(u);
        v.addProperty("token", token);
        v.addProperty("isOfflineUser", !empty(s(u, "offlineMerchantId")));
        v.addProperty("isOnlineUser", !empty(s(u, "onlineMerchantId")));
        return v;
    }

    /** A copy of a record without its private ("_") keys. */
    public static JsonObject open(JsonObject rec) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : rec.entrySet())
            if (!e.getKey().startsWith("_")) v.add(e.getKey(), e.getValue().deepCopy());
        return v;
    }

    String newCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        System.out.println("[sms] verify code for " + phone + ": " + code);
        return code;
    }

    /** True if the code is the last one made for the phone and not expired; a used code is dropped. */
    boolean checkCode(String phone, String code, boolean use) {
        String[] c = codes.get(phone);
        boolean ok = c != null && c[0].equals(code) && System.currentTimeMillis() < Long.parseLong(c[1]);
        if (ok && use) codes.remove(phone);
        return ok;
    }

    String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /** Keeps an uploaded file and returns its key ("files/<name>"), which Req.url turns into a GET URL. */
    public String saveFile(String filename, String contentType, byte[] bytes) {
        String ext = filename == null ? "" : filename.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
        String name = nextId() + ext;
        files.put(name, new Object[]{contentType, bytes});
        return "files/" + name;
    }

    Object[] file(String name) {
        return files.get(name);
    }

    public JsonObject merchant(String id) {
        JsonObject m = table("offlineMerchant").get(id);
        return m != null ? m : table("onlineMerchant").get(id);
    }

    /** True if the user owns the merchant, or is an enabled clerk of it. */
    public boolean canManage(JsonObject u, String merchantId) {
        if (u == null || empty(merchantId)) return false;
        if ("clerk".equals(s(u, "userType"))) {
            JsonObject c = table("clerk").get(merchantId + "/" + s(u, "phoneNum"));
            return c != null && s(u, "_ownerId").equals(s(c, "_ownerId")) && "ENABLE".equals(s(c, "clerkStatus"));
        }
        if (merchantId.equals(s(u, "offlineMerchantId")) || merchantId.equals(s(u, "onlineMerchantId"))) return true;
        JsonObject m = merchant(merchantId);
        return m != null && s(u, "selfId").equals(s(m, "ownerId"));
    }

    /** Adds an order as the customer side places it (no call of this app creates orders; tests use this). */
    public JsonObject addOrder(String table, JsonObject order) {
        long t = created(order);
        insert(table, "offlineOrder".equals(table) ? "orderId" : "id", order);
        if (t > 0) order.addProperty("_createTime", t);
        OrderHandlers.placed(this, table, order);
        return order;
    }

    /** Offline merchants the user manages: those it owns, or the one it serves as an enabled clerk. */
    public List<JsonObject> offlineMerchants(JsonObject u) {
        String me = s(u, "selfId"), own = s(u, "offlineMerchantId");
        return where("offlineMerchant", m -> me.equals(s(m, "ownerId")) || s(m, "id").equals(own) && canManage(u, own));
    }

    /** The user's current offline merchant: the one chosen with selectMerchant, else its own, else null. */
    public JsonObject currentOffline(JsonObject u) {
        List<JsonObject> l = offlineMerchants(u);
        for (String k : new String[]{"_merchantId", "offlineMerchantId"})
            for (JsonObject m : l) if (s(m, "id").equals(s(u, k))) return m;
        return l.isEmpty() ? null : l.get(0);
    }

    /** End (millis) of the merchant's paid VIP time, 0 if never paid: a year per PAID VIP order, back to back. */
    public long vipEnd(String merchantId) {
        List<JsonObject> paid = where("payOrder", o -> "VIP_OFFLINE_MERCHANT".equals(s(o, "kind"))
                && merchantId.equals(s(o, "merchantId")) && "PAID".equals(s(o, "payStatus")));
        paid.sort((a, b) -> Long.compare(created(a), created(b)));
        long end = 0;
        for (JsonObject o : paid) end = Math.max(end, created(o)) + 365L * 24 * 3600 * 1000;
        return end;
    }

    /** Province/city/county tree (AreaEntity list). */
    JsonArray areas() {
        JsonArray out = new JsonArray();
        JsonArray cities = null, counties = null;
        for (String a : AREAS.split(",")) {
            String code = a.substring(0, 6), name = a.substring(7);
            JsonObject o = new JsonObject();
            if (code.endsWith("0000")) {
                o.addProperty("provinceCode", code);
                o.addProperty("provinceName", name);
                o.add("cityList", cities = new JsonArray());
                out.add(o);
            } else if (code.endsWith("00")) {
                o.addProperty("cityCode", code);
                o.addProperty("cityName", name);
                o.add("countyList", counties = new JsonArray());
                cities.add(o);
            } else {
                o.addProperty("countyCode", code);
                o.addProperty("countyName", name);
                counties.add(o);
            }
        }
        return out;
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long id(JsonObject u) {
        return u.get("selfId").getAsLong();
    }

    public static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    public static long created(JsonObject o) {
        return o.has("_createTime") ? o.get("_createTime").getAsLong() : 0;
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The amount in a money field (absent = 0). */
    public static BigDecimal dec(JsonObject o, String k) {
        String v = s(o, k);
        return empty(v) ? BigDecimal.ZERO : new BigDecimal(v);
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String hash(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String random() {
        return Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
    }

    /** One page (page counted from 1) of a list. */
    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}

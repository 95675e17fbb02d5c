/* Stand-in for the merchant backend (the real server is not available): merchant profile, home and identity calls. */
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import merchantserver.MerchantServer.Reply;

/**
 * MerchantService, merchant side: profile edits keep the request fields on the offlineMerchant / onlineMerchant
 * record; home figures come from the stored orders; identity and menu badges from the user's merchants, roles
 * and VIP time (Store.vipEnd); the app version record (table appVersion, key "android"); push tokens (user
 * _registrationId, _pushType, _pushModel); push receipts (table msgReceive). A merchant's audit status is its
 * auditStatus field if set (back office), else AUDIT_SUCCESS once the required fields are filled, else NO_SUBMIT
 * (web store: NO_EDIT). A merchant user's shop record is opened on its first home call; selectMerchant keeps the
 * chosen shop in user _merchantId (see Store.currentOffline). Industries: table industry {id, name, parentId}. A phone
 * checked with checkNewPhone (user _verifiedPhone) may be registered by editIronMerchant; the back office
 * reviews what it submits (IN_AUDIT).
 */
final class MerchantHandlers {
    private static final String INDUSTRIES = "101 餐饮/中餐,102 餐饮/快餐小吃,103 餐饮/火锅烧烤,104 餐饮/饮品甜点,"
            + "201 零售/超市便利,202 零售/生鲜果蔬,203 零售/服饰鞋包,301 生活服务/美容美发,302 生活服务/洗衣家政,"
            + "303 生活服务/维修服务,401 休闲娱乐/KTV,402 休闲娱乐/健身运动,501 酒店住宿/酒店宾馆";
    private static final String[] OFFLINE_KEYS = ("name phoneNum pic pics qualifications industryIdTwo realName contactName"
            + " contactPhone countyCode addressDetail lat lon operateStartTime operateEndTime pointRate introduction featureProduct"
            + " featureLabels addressLabels partnerList pledge reserve delivery commonDelivery fastDelivery deliveryMoneyStr"
            + " fastDeliveryMoneyStr offlinePayAwardType").split(" ");
    private static final String[] ONLINE_KEYS =
            "name pic contactPhone countyCode addressDetail lat lon pointRate introduction qualifications".split(" ");
    private static final String[] OFFLINE_NEED = {"name", "industryIdTwo", "countyCode", "addressDetail", "pic"};
    private static final String[] ONLINE_NEED = {"name", "pic", "contactPhone", "countyCode", "addressDetail"};
    private static final String[] ROLES = {"iron", "areaAgent", "tradingArea", "attractInvestment"};
    private static final long DAY = 24 * 3600 * 1000L;
    /** The settlement agreement, sent as text (the legacy agreement screen shows it in a text view). */
    private static final String AGREEMENT = "一、商户应保证所提交的资料真实、合法、有效。\n二、商户应遵守国家法律法规，诚信经营，"
            + "不得销售违法违禁商品。\n三、平台按公示的费率与规则进行结算，商户可随时申请退出。";

    static void register(MerchantServer s) {
        s.store.table("industry").put("0", industry("0", "全部", null));
        for (String i : INDUSTRIES.split(",")) {
            String[] n = i.substring(4).split("/");
            s.store.table("industry").put(i.substring(0, 1), industry(i.substring(0, 1), n[0], null));
            s.store.table("industry").put(i.substring(0, 3), industry(i.substring(0, 3), n[1], i.substring(0, 1)));
        }
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", 416);
        v.addProperty("versionName", "4.1.6");
        v.addProperty("content", "当前已是最新版本");
        v.addProperty("url", "");
        s.store.table("appVersion").put("android", v);
        s.on("getLastAppVersion", r -> Reply.ok(Store.open(r.store.table("appVersion").get("android"))));
        s.on("getOfflineHomeTabList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : r.store.offlineMerchants(r.session())) {
                JsonObject o = new JsonObject();
                o.addProperty("offlineMerchantId", Store.s(m, "id"));
                o.addProperty("merchantName", name(m));
                a.add(o);
            }
            return Reply.ok(a);
        });
        s.on("getOfflineHome", MerchantHandlers::offlineHome);
        s.on("getOnlineHome", MerchantHandlers::onlineHome);
        s.on("getIndustryInfo", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : r.store.where("industry", c -> c.has("parentId") || !r.flag("notAll") && "0".equals(Store.s(c, "id")))) {
                JsonObject t = new JsonObject();
                t.addProperty("id", Store.s(c, "id"));
                t.addProperty("customeName", c.has("parentId") ? industryName(r.store, Store.s(c, "id")) : Store.s(c, "name"));
                a.add(t);
            }
            return Reply.ok(a);
        });
        s.on("editOfflineMerchant", r -> {
            JsonObject req = json(r), me = r.session(), edit = new JsonObject();
            String id = Store.s(req, "merchantId");
            copy(r, req, edit, OFFLINE_KEYS);
            JsonObject m = Store.empty(id) && r.store.currentOffline(me) == null ? newMerchant(r, "offline") : owned(r, id);
            copy(r, edit, m, OFFLINE_KEYS);
            return Reply.ok(Req.kv("merchantId", Store.s(m, "id")));
        });
        s.on("getOfflineMerchantEditInfo", r -> {
            JsonObject me = r.session();
            String id = r.str("offlineMerchantId");
            JsonObject m = Store.empty(id) ? r.store.currentOffline(me) : r.store.table("offlineMerchant").get(id);
            if (m == null && Store.empty(id)) {
                m = new JsonObject();
                m.addProperty("phoneNum", Store.s(me, "phoneNum"));
            } else {
                Req.check(m != null, "商户不存在");
                Req.check(r.store.canManage(me, id(m)) || Store.s(me, "selfId").equals(Store.s(m, "referrerId")), "无权查看该商户");
            }
            return Reply.ok(settingView(r, m));
        });
        s.on("applyEditMerchant", r -> {
            JsonObject req = json(r), m = owned(r, Store.s(req, "merchantId")), edit = new JsonObject();
            Req.check(!"APPLY_IN".equals(Store.s(m, "editApplyStatus")), "已有修改申请在审核中");
            copy(r, req, edit, OFFLINE_KEYS);
            m.add("_editApply", edit);
            m.addProperty("editApplyStatus", "APPLY_IN");
            return Reply.ok(Req.kv("editApplyStatus", "APPLY_IN"));
        });
        s.on("checkNewPhone", r -> {
            JsonObject me = r.session();
            String phone = UserHandlers.phone(r, "phoneNum");
            JsonObject u = r.store.userByPhone(phone, "merchant");
            Req.check(u == null || r.store.offlineMerchants(u).isEmpty(), "该手机号已入驻");
            Req.check(r.store.checkCode(phone, r.need("verifyCode"), true), "验证码错误或已过期");
            me.addProperty("_verifiedPhone", phone);
            return Reply.ok(null);
        });
        s.on("editIronMerchant", MerchantHandlers::editIronMerchant);
        s.on("getPayQRCode", r -> {
            JsonObject m = offline(r, r.str("offlineMerchantId"));
            JsonObject v2 = Req.kv("payQRCode", r.base + "member/html/pay.html?offlineMerchantId=" + id(m));
            v2.addProperty("merchantName", name(m));
            v2.addProperty("pointRate", Store.empty(Store.s(m, "pointRate")) ? "0" : Store.s(m, "pointRate"));
            return Reply.ok(v2);
        });
        s.on("setRegistrationId", r -> {
            JsonObject me = r.session();
            String id = r.need("registrationId"), type = r.str("type");
            for (JsonObject u : r.store.where("user", u -> id.equals(Store.s(u, "_registrationId")))) u.remove("_registrationId");
            me.addProperty("_registrationId", id);
            me.addProperty("_pushType", Store.empty(type) ? "JPUSH" : type);
            me.addProperty("_pushModel", r.str("typeDetail"));
            return Reply.ok("设置成功");
        });
        s.on("reportMsgReceive", r -> {
            String me = Store.s(r.session(), "selfId"), id = r.need("businessId");
            JsonObject rec = new JsonObject();
            rec.addProperty("businessId", id);
            rec.addProperty("userId", me);
            rec.addProperty("_createTime", System.currentTimeMillis());
            r.store.table("msgReceive").put(id + "/" + me, rec);
            return Reply.ok(Req.kv("businessId", id));
        });
        s.on("getOnlineMerchantEditInfo", r -> {
            JsonObject me = r.session(), m;
            if (Store.empty(Store.s(me, "onlineMerchantId")) && Store.empty(r.str("onlineMerchantId"))) {
                m = new JsonObject();
                m.addProperty("contactPhone", Store.s(me, "phoneNum"));
            } else m = online(r, r.str("onlineMerchantId"));
            JsonObject o = new JsonObject();
            for (String k : ONLINE_KEYS) o.addProperty(k, orEmpty(Store.s(m, k)));
            o.addProperty("areaName", orEmpty(areaName(r.store, Store.s(m, "countyCode"))));
            o.add("pic", file(r, Store.s(m, "pic")));
            o.add("qualifications", files(r, m.get("qualifications")));
            return Reply.ok(o);
        });
        s.on("editOnlineMerchant", MerchantHandlers::editOnlineMerchant);
        s.on("setPlayClerkReceipt", r -> {
            JsonObject v2 = new JsonObject();
            v2.addProperty("value", toggle(offline(r, r.str("offlineMerchantId")), "playClerkReceipt"));
            return Reply.ok(v2);
        });
        s.on("setAutoConfirmReserveOrder", r ->
                Reply.ok(Req.kv("autoConfirm", toggle(offline(r, r.str("offlineMerchantId")), "autoConfirm"))));
        s.on("getMerchantHome", r -> home(r, r.str("queryProductSaleDate")));
        s.on("selectMerchant", r -> {
            JsonObject me = r.session();
            String id = r.need("merchantId");
            Req.check(r.store.offlineMerchants(me).stream().anyMatch(m -> id.equals(id(m))), "无权切换到该商户");
            me.addProperty("_merchantId", id);
            return home(r, null);
        });
        s.on("getUserIdentity", r -> {
            JsonObject me = r.session(), m = r.store.currentOffline(me), p = new JsonObject();
            boolean clerk = "clerk".equals(Store.s(me, "userType"));
            String on = Store.s(me, "onlineMerchantId");
            boolean online = !Store.empty(on) && r.store.canManage(me, on);
            p.addProperty("merchantId", online ? on : m == null ? "" : id(m));
            p.addProperty("offline", !clerk && m != null);
            p.addProperty("online", !clerk && online);
            p.addProperty("offlineClerk", clerk && m != null);
            p.addProperty("onlineClerk", clerk && online);
            for (String role : ROLES) p.addProperty(role, me.has("_" + role));
            if (m != null) p.add("selectMerchantData", tab(r, m, true));
            return Reply.ok(p);
        });
        s.on("getMerchantMenuStatus", r -> {
            JsonObject me = r.session(), m = r.store.currentOffline(me), b = new JsonObject();
            long end = m == null ? 0 : r.store.vipEnd(id(m));
            int pending = 0;
            for (int n : OrderHandlers.pendingCounts(r)) pending += n;
            b.addProperty("homeStatus", "0");
            b.addProperty("orderManage", String.valueOf(pending));
            b.addProperty("manage", m != null && "NO_SUBMIT".equals(audit(m, false)) ? "1" : "0");
            b.addProperty("referral", "0");
            b.addProperty("me", end > 0 && end < System.currentTimeMillis() ? "1" : "0");
            return Reply.ok(b);
        });
        s.on("getActiveMerchantList", r -> referred(r, true));
        s.on("getApplyMerchantList", r -> referred(r, false));
        s.on("getNearMerchantList", MerchantHandlers::near);
    }

    /** The "json" field of the call parsed as an object. */
    static JsonObject json(Req r) {
        try {
            return new JsonParser().parse(r.need("json")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw e instanceof MerchantServer.Fail ? e : new MerchantServer.Fail(400, "json格式不正确");
        }
    }

    /** A non-blank text field of a request object, else status 400. */
    static String need(JsonObject o, String k) {
        String v = Store.s(o, k);
        Req.check(v != null && !v.trim().isEmpty(), "缺少参数" + k);
        return v.trim();
    }

    static boolean bool(JsonObject o, String k) {
        String v = Store.s(o, k);
        return "true".equalsIgnoreCase(v) || "Y".equalsIgnoreCase(v);
    }

    static String id(JsonObject m) {
        return Store.s(m, "id");
    }

    private static String name(JsonObject m) {
        return Store.empty(Store.s(m, "name")) ? "未填写店名" : Store.s(m, "name");
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** FileResponse of a stored file key, or null. */
    static JsonObject file(Req r, String key) {
        if (Store.empty(key)) return null;
        JsonObject f = new JsonObject();
        f.addProperty("file", key);
        f.addProperty("url", r.url(key));
        f.addProperty("frame", "");
        return f;
    }

    static JsonArray files(Req r, JsonElement keys) {
        JsonArray a = new JsonArray();
        if (keys != null && keys.isJsonArray()) for (JsonElement k : keys.getAsJsonArray()) a.add(file(r, k.getAsString()));
        return a;
    }

    /** The offline merchant the call acts on (the given id, else the caller's current one), which the caller manages. */
    static JsonObject offline(Req r, String id) {
        JsonObject me = r.session();
        JsonObject m = Store.empty(id) ? r.store.currentOffline(me) : r.store.table("offlineMerchant").get(id);
        Req.check(m != null, Store.empty(id) ? "请先开通门店" : "商户不存在");
        Req.check(r.store.canManage(me, id(m)), "无权操作该商户");
        return m;
    }

    /** The web store the call acts on: the given one if it is a web store, else the caller's own; the caller manages it. */
    static JsonObject online(Req r, String id) {
        JsonObject me = r.session();
        JsonObject m = Store.empty(id) ? null : r.store.table("onlineMerchant").get(id);
        if (m == null) m = r.store.table("onlineMerchant").get(String.valueOf(Store.s(me, "onlineMerchantId")));
        Req.check(m != null, "请先开通网店");
        Req.check(r.store.canManage(me, id(m)), "无权操作该网店");
        return m;
    }

    /** An offline merchant the caller may edit (owners only, not clerks). */
    private static JsonObject owned(Req r, String id) {
        JsonObject m = offline(r, id);
        Req.check("merchant".equals(Store.s(r.session(), "userType")), "店员不能修改商户资料");
        return m;
    }

    private static JsonObject newMerchant(Req r, String kind) {
        JsonObject me = r.session(), m = new JsonObject();
        Req.check("merchant".equals(Store.s(me, "userType")), "店员不能开店");
        m.addProperty("ownerId", Store.s(me, "selfId"));
        r.store.insert(kind + "Merchant", "id", m);
        if (Store.empty(Store.s(me, kind + "MerchantId"))) me.addProperty(kind + "MerchantId", id(m));
        return m;
    }

    private static boolean toggle(JsonObject m, String k) {
        boolean v = !bool(m, k);
        m.addProperty(k, v);
        return v;
    }

    static String audit(JsonObject m, boolean online) {
        String a = Store.s(m, "auditStatus");
        if (!Store.empty(a)) return a;
        for (String k : online ? ONLINE_NEED : OFFLINE_NEED)
            if (Store.empty(Store.s(m, k))) return online ? "NO_EDIT" : "NO_SUBMIT";
        return "AUDIT_SUCCESS";
    }

    /** Copies the request keys that are present onto the record, refusing (before any change) values the app can get wrong. */
    private static void copy(Req r, JsonObject req, JsonObject m, String[] keys) {
        JsonObject ok = new JsonObject();
        for (String k : keys) {
            JsonElement e = req.get(k);
            if (e == null || e.isJsonNull()) continue;
            String v = e.isJsonPrimitive() ? e.getAsString().trim() : "";
            switch (k) {
                case "name":
                    Req.check(!v.isEmpty() && v.length() <= 30, "店名须为1到30个字");
                    break;
                case "pointRate":
                    Req.check(v.matches("\\d{1,2}(\\.\\d{1,2})?|100"), "红包比例须在0到100之间");
                    break;
                case "phoneNum":
                case "contactPhone":
                    Req.check(v.isEmpty() || v.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}"), "电话号码格式不正确");
                    break;
                case "countyCode":
                    Req.check(v.isEmpty() || v.matches("\\d{6}"), "所在地区不正确");
                    break;
                case "industryIdTwo":
                    Req.check(v.isEmpty() || industryName(r.store, v) != null, "行业不正确");
                    break;
                case "lat":
                case "lon":
                    Req.check(v.isEmpty() || v.matches("-?\\d{1,3}(\\.\\d+)?"), "坐标不正确");
                    break;
                case "deliveryMoneyStr":
                case "fastDeliveryMoneyStr":
                    Req.check(v.isEmpty() || v.matches("\\d+(\\.\\d{1,2})?"), "配送费格式不正确");
                    break;
                default:
            }
            ok.add(k, e.deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : ok.entrySet()) m.add(e.getKey(), e.getValue());
    }

    private static JsonObject industry(String id, String name, String parentId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        if (parentId != null) o.addProperty("parentId", parentId);
        return o;
    }

    /** "parent/child" name of a second-level industry id (table industry), or null. */
    private static String industryName(Store st, String id) {
        JsonObject c = st.table("industry").get(id);
        JsonObject p = c == null ? null : st.table("industry").get(String.valueOf(Store.s(c, "parentId")));
        return p == null ? null : Store.s(p, "name") + "/" + Store.s(c, "name");
    }

    /** Province + city + county names of a county code, or null if the code is unknown. */
    static String areaName(Store st, String code) {
        if (Store.empty(code)) return null;
        for (JsonElement p : st.areas())
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList"))
                for (JsonElement x : c.getAsJsonObject().getAsJsonArray("countyList"))
                    if (code.equals(Store.s(x.getAsJsonObject(), "countyCode")))
                        return Store.s(p.getAsJsonObject(), "provinceName") + Store.s(c.getAsJsonObject(), "cityName")
                                + Store.s(x.getAsJsonObject(), "countyName");
        return null;
    }

    /** MerchantSettingResponse of an offline merchant record. */
    private static JsonObject settingView(Req r, JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("merchantId", id(m));
        for (String k : ("name phoneNum countyCode pointRate lat lon addressDetail realName contactName contactPhone"
                + " operateStartTime operateEndTime introduction featureProduct offlinePayAwardType").split(" "))
            o.addProperty(k, Store.s(m, k));
        o.addProperty("areaName", orEmpty(areaName(r.store, Store.s(m, "countyCode"))));
        o.add("pic", file(r, Store.s(m, "pic")));
        o.add("pics", files(r, m.get("pics")));
        o.add("qualifications", files(r, m.get("qualifications")));
        String ind = Store.s(m, "industryIdTwo"), name = Store.empty(ind) ? null : industryName(r.store, ind);
        if (name != null) {
            o.addProperty("industryId", Integer.parseInt(ind) / 100);
            o.addProperty("industryIdTwo", Integer.parseInt(ind));
            o.addProperty("industryName", name.split("/")[0]);
            o.addProperty("industryNameTwo", name.split("/")[1]);
        }
        o.addProperty("isPledge", bool(m, "pledge"));
        o.addProperty("pledge", bool(m, "pledge"));
        for (String k : new String[]{"Delivery", "Reserve", "CommonDelivery", "FastDelivery"})
            o.addProperty("is" + k, bool(m, Character.toLowerCase(k.charAt(0)) + k.substring(1)));
        o.addProperty("deliveryMoney", Store.s(m, "deliveryMoneyStr"));
        o.addProperty("fastDeliveryMoney", Store.s(m, "fastDeliveryMoneyStr"));
        for (String k : new String[]{"featureLabels", "addressLabels", "partnerList"})
            o.add(k, m.has(k) ? m.get(k).deepCopy() : new JsonArray());
        String award = Store.s(m, "offlinePayAwardType");
        o.addProperty("offlinePayAwardName", m.has("offlinePayAwardName") ? Store.s(m, "offlinePayAwardName")
                : "GIFT".equals(award) ? "爆款" : "LOTTERY".equals(award) ? "抽奖" : null);
        JsonObject area = tradingArea(r.store, m);
        if (area != null) {
            o.addProperty("tradingAreaId", Store.s(area, "selfId"));
            o.addProperty("tradingArea", Store.s(area, "username"));
        }
        return o;
    }

    /** The trading-area owner a merchant belongs to: its referrer, or its owner's recommender, if that user has the role. */
    private static JsonObject tradingArea(Store st, JsonObject m) {
        JsonObject owner = st.table("user").get(String.valueOf(Store.s(m, "ownerId")));
        for (String id : new String[]{Store.s(m, "referrerId"), Store.s(owner, "pid")}) {
            JsonObject u = id == null ? null : st.table("user").get(id);
            if (u != null && u.has("_tradingArea")) return u;
        }
        return null;
    }

    /** Registers (or, for its referrer, resubmits) a merchant for the phone verified with checkNewPhone. */
    private static Reply editIronMerchant(Req r) {
        JsonObject req = json(r), me = r.session(), m = null;
        String id = Store.s(req, "merchantId"), myId = Store.s(me, "selfId");
        if (!Store.empty(id)) {
            m = r.store.table("offlineMerchant").get(id);
            Req.check(m != null, "商户不存在");
            Req.check(myId.equals(Store.s(m, "referrerId")) || r.store.canManage(me, id), "无权修改该商户");
        } else {
            Req.check(need(req, "phoneNum").equals(Store.s(me, "_verifiedPhone")), "请先验证商户手机号");
        }
        JsonObject next = m == null ? new JsonObject() : m.deepCopy();
        copy(r, req, next, OFFLINE_KEYS);
        for (String k : OFFLINE_NEED) Req.check(!Store.empty(Store.s(next, k)), "请完善商户资料：" + k);
        if (m != null) {
            copy(r, req, m, OFFLINE_KEYS);
            if ("AUDIT_FAIL".equals(Store.s(m, "auditStatus"))) m.addProperty("auditStatus", "IN_AUDIT");
        } else {
            m = next;
            String phone = Store.s(m, "phoneNum");
            JsonObject owner = r.store.userByPhone(phone, "merchant");
            if (owner == null) owner = r.store.newUser("merchant", phone, null);
            if (Store.empty(Store.s(owner, "pid")) && owner != me) owner.addProperty("pid", myId);
            m.addProperty("ownerId", Store.s(owner, "selfId"));
            m.addProperty("referrerId", myId);
            m.addProperty("auditStatus", "IN_AUDIT");
            r.store.insert("offlineMerchant", "id", m);
            if (Store.empty(Store.s(owner, "offlineMerchantId"))) owner.addProperty("offlineMerchantId", id(m));
            me.remove("_verifiedPhone");
        }
        return Reply.ok(Req.kv("offlineMerchantId", id(m)));
    }

    /** Edits the caller's web store; the first edit after the settlement fee is PAID creates it. */
    private static Reply editOnlineMerchant(Req r) {
        JsonObject req = json(r), me = r.session(), m;
        String id = Store.s(req, "onlineMerchantId");
        copy(r, req, new JsonObject(), ONLINE_KEYS);
        if (Store.empty(id) && Store.empty(Store.s(me, "onlineMerchantId"))) {
            String uid = Store.s(me, "selfId");
            Req.check(r.store.first("payOrder", o -> "ONLINE_MERCHANT".equals(Store.s(o, "kind")) && uid.equals(Store.s(o, "userId"))
                    && "PAID".equals(Store.s(o, "payStatus"))) != null, "请先支付网店入驻费");
            m = newMerchant(r, "online");
        } else {
            m = online(r, id);
            Req.check("merchant".equals(Store.s(me, "userType")), "店员不能修改网店资料");
        }
        copy(r, req, m, ONLINE_KEYS);
        return Reply.ok(Req.kv("onlineMerchantId", id(m)));
    }

    private static Reply offlineHome(Req r) {
        JsonObject me = r.session(), b = new JsonObject();
        String id = r.str("offlineMerchantId");
        if (Store.empty(id) && r.store.currentOffline(me) == null) {
            b.addProperty("type", "NO_CREATE");
            b.addProperty("msg", "开通门店后即可扫码收款、接受预定");
            b.addProperty("protocol", AGREEMENT);
            return Reply.ok(b);
        }
        JsonObject m = offline(r, id);
        String mid = id(m), audit = audit(m, false);
        b.addProperty("type", audit);
        b.addProperty("reason", Store.s(m, "auditReason"));
        List<JsonObject> orders = OrderHandlers.orders(r.store, "offlineOrder", mid);
        List<JsonObject> reserve = OrderHandlers.orders(r.store, "reserveOrder", mid);
        JsonObject d = new JsonObject();
        d.addProperty("offlineClerkNum", OrderHandlers.clerks(r.store, mid).size());
        String[][] ranges = {{"today", "TODAY"}, {"month", "MONTH"}, {"", null}};
        for (String[] x : ranges) {
            BigDecimal[] t = OrderHandlers.totals(r.store, orders, x[1]);
            d.addProperty(x[0].isEmpty() ? "orderNum" : x[0] + "OrderNum", t[0].intValue());
            d.addProperty(x[0].isEmpty() ? "orderMoney" : x[0] + "OrderMoney", Store.money(t[1]));
            d.addProperty(x[0].isEmpty() ? "receiveMoney" : x[0] + "ReceiveMoney", Store.money(t[2]));
        }
        d.addProperty("editApplyStatus", Store.empty(Store.s(m, "editApplyStatus")) ? "APPLY_NO" : Store.s(m, "editApplyStatus"));
        d.addProperty("canEdit", "merchant".equals(Store.s(me, "userType")));
        d.addProperty("isPledge", bool(m, "pledge"));
        d.addProperty("canReserve", bool(m, "reserve"));
        d.addProperty("canDelivery", bool(m, "delivery"));
        List<JsonObject> dishes = r.store.where("offlineProduct", p -> mid.equals(Store.s(p, "offlineMerchantId")));
        d.addProperty("dishesNum", dishes.size());
        d.addProperty("availableDishesNum", dishes.stream().filter(p -> "AVAILABLE".equals(Store.s(p, "shelfStatus"))).count());
        String[][] counts = {{"noConfirmNum", "PAY_SUCCESS"}, {"confirmNum", "CONFIRM"}, {"successNum", "SUCCESS"}};
        for (String[] c : counts) d.addProperty(c[0], reserve.stream().filter(o -> c[1].equals(Store.s(o, "reserveStatus"))).count());
        d.addProperty("autoConfirm", bool(m, "autoConfirm"));
        d.addProperty("playClerkReceipt", bool(m, "playClerkReceipt"));
        b.add("data", d);
        return Reply.ok(b);
    }

    private static Reply onlineHome(Req r) {
        JsonObject me = r.session(), b = new JsonObject();
        b.addProperty("cost", Store.ONLINE_MERCHANT_FEE);
        b.addProperty("protocol", AGREEMENT);
        if (Store.empty(Store.s(me, "onlineMerchantId")) && Store.empty(r.str("onlineMerchantId"))) {
            String uid = Store.s(me, "selfId");
            boolean paid = r.store.first("payOrder", o -> "ONLINE_MERCHANT".equals(Store.s(o, "kind"))
                    && uid.equals(Store.s(o, "userId")) && "PAID".equals(Store.s(o, "payStatus"))) != null;
            b.addProperty("type", paid ? "NO_EDIT" : "NO_CREATE");
            b.addProperty("msg", "开通网店，年费" + Store.ONLINE_MERCHANT_FEE + "元");
            return Reply.ok(b);
        }
        JsonObject m = online(r, r.str("onlineMerchantId"));
        String mid = id(m);
        b.addProperty("type", audit(m, true));
        b.addProperty("reason", Store.s(m, "auditReason"));
        List<JsonObject> orders = OrderHandlers.orders(r.store, "onlineOrder", mid), finished = new ArrayList<>();
        List<JsonObject> returned = new ArrayList<>();
        JsonObject d = new JsonObject();
        Map<String, Integer> byType = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            String t = Store.s(o, "orderType");
            byType.merge(t, 1, Integer::sum);
            if ("FINISHED".equals(t)) (String.valueOf(Store.s(o, "orderTypeName")).contains("退") ? returned : finished).add(o);
            if ("NO_RETURN".equals(t) || "NO_CONFIRM_RETURN".equals(t)) returned.add(o);
        }
        List<JsonObject> products = r.store.where("product", p -> mid.equals(Store.s(p, "onlineMerchantId")));
        d.addProperty("productNum", products.size());
        d.addProperty("availableProductNum", products.stream().filter(p -> "AVAILABLE".equals(Store.s(p, "shelfStatus"))).count());
        d.addProperty("noDealOrderNum", OrderHandlers.pendingCount("onlineOrder", orders));
        String[][] nums = {{"noDeliveredNum", "NO_DELIVERED"}, {"noReceiptNum", "NO_RECEIPT"}, {"noCommentNum", "NO_COMMENT"},
                {"noConfirmReturnNum", "NO_CONFIRM_RETURN"}};
        for (String[] n : nums) d.addProperty(n[0], byType.getOrDefault(n[1], 0));
        for (String[] x : new String[][]{{"today", "TODAY"}, {"month", "MONTH"}, {"", null}}) {
            String p = x[0];
            BigDecimal[] add = OrderHandlers.totals(r.store, orders, x[1]), fin = OrderHandlers.totals(r.store, finished, x[1]),
                    ret = OrderHandlers.totals(r.store, returned, x[1]);
            d.addProperty(camel(p, "AddOrderNum"), add[0].intValue());
            d.addProperty(camel(p, "AddOrderMoney"), Store.money(add[1]));
            d.addProperty(camel(p, "FinishOrderNum"), fin[0].intValue());
            d.addProperty(camel(p, "FinishOrderMoney"), Store.money(fin[1]));
            d.addProperty(camel(p, "ReceiveMoney"), Store.money(fin[2]));
            d.addProperty(camel(p, "ReturnOrderNum"), ret[0].intValue());
            d.addProperty(camel(p, "ReturnOrderMoney"), Store.money(ret[1]));
        }
        d.addProperty("onlineClerkNum", OrderHandlers.clerks(r.store, mid).size());
        d.addProperty("canEdit", "merchant".equals(Store.s(me, "userType")));
        d.addProperty("editApplyStatus", Store.empty(Store.s(m, "editApplyStatus")) ? "APPLY_NO" : Store.s(m, "editApplyStatus"));
        b.add("data", d);
        return Reply.ok(b);
    }

    /** prefix + Key with the prefix's case rule: "" + "AddOrderNum" gives "addOrderNum". */
    private static String camel(String prefix, String key) {
        return prefix.isEmpty() ? Character.toLowerCase(key.charAt(0)) + key.substring(1) : prefix + key;
    }

    /** TabListBean of an offline merchant with its VIP state. */
    static JsonObject tab(Req r, JsonObject m, boolean checked) {
        JsonObject t = new JsonObject();
        long end = r.store.vipEnd(id(m)), now = System.currentTimeMillis();
        t.addProperty("merchantType", "offline");
        t.addProperty("merchantId", id(m));
        t.addProperty("checked", checked);
        t.addProperty("merchantName", name(m));
        t.addProperty("auditStatus", audit(m, false));
        t.addProperty("vipRemainTime", String.valueOf(Math.max(0, (end - now + DAY - 1) / DAY)));
        t.addProperty("vip", end > 0);
        t.addProperty("validVip", end > now);
        return t;
    }

    /** IndexTabMsgEntity of the caller's current offline merchant; range picks the product-sales period. */
    private static Reply home(Req r, String range) {
        JsonObject me = r.session(), h = new JsonObject();
        if (r.store.currentOffline(me) == null && "merchant".equals(Store.s(me, "userType"))) newMerchant(r, "offline");
        JsonObject m = r.store.currentOffline(me);
        List<JsonObject> orders = m == null ? new ArrayList<>() : OrderHandlers.orders(r.store, "offlineOrder", id(m));
        BigDecimal[] all = OrderHandlers.totals(r.store, orders, null), today = OrderHandlers.totals(r.store, orders, "TODAY");
        h.addProperty("merchantId", m == null ? "" : id(m));
        h.addProperty("merchantName", m == null ? "未开通门店" : name(m));
        int[] pending = OrderHandlers.pendingCounts(r);
        h.addProperty("msgNum", pending[0] + pending[1]);
        h.addProperty("orderMoney", Store.money(all[1]));
        h.addProperty("todayOrderMoney", Store.money(today[1]));
        h.addProperty("todayOrderNum", String.valueOf(today[0].intValue()));
        h.addProperty("vipMerchantPrice", Store.VIP_MERCHANT_FEE);
        h.addProperty("originVipMerchantPrice", "");
        JsonArray cat = new JsonArray(), amount = new JsonArray();
        for (int i = 6; i >= 1; i--) {
            LocalDate d = LocalDate.now().minusDays(i);
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject o : orders) if (OrderHandlers.day(Store.created(o)).equals(d)) sum = sum.add(Store.dec(o, "totalMoney"));
            cat.add(d.format(DateTimeFormatter.ofPattern("MM-dd")));
            amount.add(sum.floatValue());
        }
        h.add("category", cat);
        h.add("amountValue", amount);
        h.add("offlineProductSaleData", m == null ? new JsonArray() : sales(r, id(m), Store.empty(range) ? "TODAY" : range));
        JsonArray tabs = new JsonArray();
        for (JsonObject x : r.store.offlineMerchants(me)) tabs.add(tab(r, x, x == m));
        h.add("tabList", tabs);
        if (m != null) h.add("selectMerchantData", tab(r, m, true));
        h.add("yearMonthDayList", OrderHandlers.options(OrderHandlers.RANGES));
        return Reply.ok(h);
    }

    /** Products sold through the merchant's reserve orders in the range, most sold first. */
    private static JsonArray sales(Req r, String mid, String range) {
        Map<String, BigDecimal[]> byName = new LinkedHashMap<>();
        for (JsonObject o : OrderHandlers.orders(r.store, "reserveOrder", mid)) {
            String st = Store.s(o, "reserveStatus");
            if (!OrderHandlers.inRange(range, Store.created(o)) || "CANCELED".equals(st) || "REFUND".equals(st)
                    || !o.has("productList")) continue;
            for (JsonElement e : o.getAsJsonArray("productList")) {
                JsonObject p = e.getAsJsonObject();
                BigDecimal[] v = byName.computeIfAbsent(Store.s(p, "productName"), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                BigDecimal num = Store.empty(Store.s(p, "num")) ? BigDecimal.ONE : new BigDecimal(Store.s(p, "num"));
                v[0] = v[0].add(num);
                v[1] = v[1].add(Store.dec(p, "price").multiply(num));
            }
        }
        JsonArray a = new JsonArray();
        byName.entrySet().stream().sorted((x, y) -> y.getValue()[0].compareTo(x.getValue()[0])).forEach(e -> {
            JsonObject o = new JsonObject();
            o.addProperty("productName", e.getKey());
            o.addProperty("money", Store.money(e.getValue()[1]));
            o.addProperty("num", e.getValue()[0].toPlainString());
            a.add(o);
        });
        return a;
    }

    /** Merchants the caller brought in: live ones with yesterday's figures, or all with their audit state. */
    private static Reply referred(Req r, boolean active) {
        List<JsonObject> l = MemberHandlers.referredMerchants(r, r.session());
        l.removeIf(m -> active != "AUDIT_SUCCESS".equals(audit(m, false)));
        l.sort((a, b) -> Long.compare(Store.created(b), Store.created(a)));
        JsonArray out = new JsonArray();
        for (JsonObject m : Store.page(l, r.num("page", 1), r.num("limit", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("merchantId", id(m));
            o.addProperty("merchantName", name(m));
            if (active) {
                o.addProperty("time", Store.time(Store.created(m)));
                List<JsonObject> orders = OrderHandlers.orders(r.store, "offlineOrder", id(m));
                BigDecimal[] y = dayFigures(orders, 1), before = dayFigures(orders, 2);
                o.addProperty("yamount", Store.money(y[0]));
                o.addProperty("ymember", y[1].intValue());
                rate(o, "yamount", y[0], before[0]);
                rate(o, "ymember", y[1], before[1]);
            } else {
                String a = audit(m, false);
                o.addProperty("submitTime", Store.time(Store.created(m)));
                o.addProperty("auditStatus", a);
                o.addProperty("auditStatusShow", "AUDIT_SUCCESS".equals(a) ? "已入驻" : "AUDIT_FAIL".equals(a) ? "审核失败"
                        : "IN_AUDIT".equals(a) ? "审核中" : "NO_SUBMIT".equals(a) ? "资料未完善" : a);
            }
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** {money, paying members} of the orders made daysAgo days before today. */
    private static BigDecimal[] dayFigures(List<JsonObject> orders, int daysAgo) {
        LocalDate d = LocalDate.now().minusDays(daysAgo);
        BigDecimal sum = BigDecimal.ZERO;
        Set<String> users = new HashSet<>();
        for (JsonObject o : orders) {
            if (!OrderHandlers.day(Store.created(o)).equals(d)) continue;
            sum = sum.add(Store.dec(o, "totalMoney"));
            if (o.has("userId")) users.add(Store.s(o, "userId"));
        }
        return new BigDecimal[]{sum, BigDecimal.valueOf(users.size())};
    }

    private static void rate(JsonObject o, String k, BigDecimal now, BigDecimal before) {
        int c = now.compareTo(before);
        o.addProperty(k + "Symbol", c > 0 ? "+" : c < 0 ? "-" : "");
        o.addProperty(k + "Rate", before.signum() == 0 ? "" : now.subtract(before).abs().multiply(BigDecimal.valueOf(100))
                .divide(before, 1, RoundingMode.HALF_UP).toPlainString());
    }

    /** Other live offline merchants, nearest to the caller's current merchant first (FrindBussEntity). */
    private static Reply near(Req r) {
        JsonObject me = r.session(), cur = r.store.currentOffline(me);
        double[] here = cur == null ? null : point(cur);
        List<JsonObject> l = r.store.where("offlineMerchant", m -> m != cur && "AUDIT_SUCCESS".equals(audit(m, false)));
        l.sort((a, b) -> Double.compare(distance(here, a), distance(here, b)));
        JsonArray data = new JsonArray();
        for (JsonObject m : Store.page(l, r.num("page", 1), r.num("limit", 20))) {
            JsonObject o = new JsonObject(), view = settingView(r, m);
            for (String k : new String[]{"name", "addressDetail", "industryName", "industryNameTwo", "featureLabels"})
                o.add(k, view.get(k));
            List<JsonObject> orders = OrderHandlers.orders(r.store, "offlineOrder", id(m));
            orders.addAll(OrderHandlers.orders(r.store, "reserveOrder", id(m)));
            o.addProperty("tradeNum", String.valueOf(orders.size()));
            o.addProperty("score", OrderHandlers.score(orders));
            JsonArray functions = new JsonArray();
            JsonObject set = r.store.table("reserveSetting").get(id(m));
            String[][] fs = {{"reserve", "预定"}, {"delivery", "外卖配送"}, {"pledge", "押金"}};
            for (String[] f : fs) if (bool(m, f[0])) functions.add(f[1]);
            if (bool(set, "reserveFetch")) functions.add("到店自提");
            if (bool(set, "reserveDelivery")) functions.add("预定配送");
            o.add("functionList", functions);
            o.add("activityListList", new JsonArray());
            double dist = distance(here, m);
            o.addProperty("distanceStr", Double.isInfinite(dist) ? "" : dist < 1000 ? Math.round(dist) + "m"
                    : String.format("%.1fkm", dist / 1000));
            o.addProperty("pic", r.url(Store.s(m, "pic")));
            data.add(o);
        }
        JsonObject b = new JsonObject();
        b.add("data", data);
        return Reply.ok(b);
    }

    private static double[] point(JsonObject m) {
        try {
            return new double[]{Double.parseDouble(Store.s(m, "lat")), Double.parseDouble(Store.s(m, "lon"))};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Metres between the point and the merchant (haversine), infinite if either has no position. */
    private static double distance(double[] here, JsonObject m) {
        double[] p = point(m);
        if (here == null || p == null) return Double.POSITIVE_INFINITY;
        double la1 = Math.toRadians(here[0]), la2 = Math.toRadians(p[0]), dLa = la2 - la1, dLo = Math.toRadians(p[1] - here[1]);
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}

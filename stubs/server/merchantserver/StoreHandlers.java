/* Stand-in for the merchant backend (the real server is not available): store owner's tools of MerchantTwoModel. */
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Reply;

/**
 * MerchantService calls of the store-info wizard and trade settings, customers (members) and member tiers, group
 * messages, lottery and trading-area leagues. They act on the caller's current offline merchant (shop). Customers
 * are users that paid the merchant (offlineOrder.userId) or were linked to it (table customer, key
 * merchantId/userId); tables memberSetting and prizeSetting (key merchantId), msgPush (recordId), lotteryWin (id),
 * league (leagueId) and leagueMember (key leagueId/merchantId, shelfStatusType AVAILABLE = joined). Customers and
 * lottery wins come from the customer side; tests add them with customer() and lotteryWin(), payments with
 * Store.addOrder("offlineOrder", {offlineMerchantId, userId or phoneNum, totalMoney, payType}). Tier one's payment
 * count is 1 until set (the app shows it and has no field to edit it).
 */
public final class StoreHandlers {
    private static final String[] TIERS = {"one", "two", "three"}, LEVELS = {"普通顾客", "普通会员", "二级会员", "三级会员"};
    private static final String[][] PUSH_TYPES = {{"vip", "本店会员"}, {"customer", "本店顾客"}, {"league", "联盟会员"}};
    private static final int VIP_PUSH_LIMIT = 30, LEAGUE_PUSH_LIMIT = 10;
    private static final String LOTTERY_RATE = "2";
    /** Wizard text fields: key, pattern the value must match, message otherwise. */
    private static final String[][] FIELDS = {{"name", ".{1,30}", "请输入店铺名称"}, {"phoneNum", "1\\d{10}", "商家主手机号格式不正确"},
            {"contactName", ".{1,20}", "请输入联系人"}, {"contactPhone", "[\\d-]{5,20}", "联系人电话格式不正确"},
            {"industryIdTwo", "\\d+", "请选择分类"}, {"countyCode", "\\d{6}", "请选择地区"},
            {"addressDetail", ".{1,100}", "请填写详细地址及门牌号"}, {"lat", "-?\\d{1,2}(\\.\\d+)?", "请在地图上选择位置"},
            {"lon", "-?\\d{1,3}(\\.\\d+)?", "请在地图上选择位置"}, {"operateStartTime", "([01]\\d|2[0-3]):[0-5]\\d|24:00", "营业时间不正确"},
            {"operateEndTime", "([01]\\d|2[0-3]):[0-5]\\d|24:00", "营业时间不正确"}, {"featureProduct", "(?s).{1,50}", "请输入特色推荐(50字以内)"},
            {"introduction", "(?s).{1,80}", "请输入商家介绍(80字以内)"}, {"pic", ".+", "请上传商家Logo图片"}};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    static void register(MerchantServer s) {
        s.on("submitMerchantByMerchant", StoreHandlers::submit);
        s.on("getOfflineMerchantTradeInfo", r -> {
            JsonObject m = shop(r, true), o = new JsonObject();
            o.addProperty("merchantId", Store.s(m, "id"));
            o.addProperty("pointRate", Store.empty(Store.s(m, "pointRate")) ? "0" : Store.s(m, "pointRate"));
            o.addProperty("pledge", MerchantHandlers.bool(m, "pledge"));
            o.addProperty("offlinePayAwardType", Store.s(m, "offlinePayAwardType"));
            return Reply.ok(o);
        });
        s.on("editOfflineMerchantTrade", r -> {
            JsonObject m = shop(r, true);
            trade(m, r.need("pointRate"), r.flag("isPledge"), r.str("offlinePayAwardType"));
            return Reply.ok(Req.kv("merchantId", Store.s(m, "id")));
        });
        s.on("getMerchantMemberInfo", StoreHandlers::memberInfo);
        s.on("getMerchantMemberDetail", r -> {
            JsonObject m = shop(r, true);
            List<JsonObject> orders = customers(r, Store.s(m, "id")).get(r.need("id"));
            Req.check(orders != null, "客户不存在");
            String[] u = who(r, r.need("id"), orders), rows = {"昵称", u[0], "手机号", u[1],
                    "会员等级", LEVELS[level(r, m, orders)], "消费次数", String.valueOf(orders.size()),
                    "下单金额", Store.money(sum(orders)), "首次消费", orders.isEmpty() ? "" : Store.time(Store.created(orders.get(0))),
                    "最近消费", orders.isEmpty() ? "" : Store.time(Store.created(orders.get(orders.size() - 1)))};
            JsonObject o = new JsonObject();
            o.addProperty("id", r.need("id"));
            o.add("userDetail", kvs(rows));
            o.add("rechargeDetail", new JsonArray());
            return Reply.ok(o);
        });
        s.on("getMerchantMemberPayList", r -> {
            List<JsonObject> orders = customers(r, Store.s(shop(r, true), "id")).get(r.need("id"));
            Req.check(orders != null, "客户不存在");
            List<JsonObject> l = new ArrayList<>(orders);
            l.sort((a, b) -> Long.compare(Store.created(b), Store.created(a)));
            JsonArray data = new JsonArray();
            for (JsonObject o : Store.page(l, r.num("page", 1), r.num("limit", 20))) {
                JsonObject p = new JsonObject();
                p.addProperty("payTypeName", payTypeName(Store.s(o, "payType")));
                p.addProperty("totalMoney", Store.money(Store.dec(o, "totalMoney")));
                p.addProperty("orderAt", Store.time(Store.created(o)));
                data.add(p);
            }
            return Reply.ok(wrap(data));
        });
        s.on("getMemberEditInfo", r -> {
            JsonObject c = conf(r, "memberSetting", shop(r, true)), o = new JsonObject();
            for (String t : TIERS) {
                String cond = Store.empty(Store.s(c, t + "Condition")) ? "or" : Store.s(c, t + "Condition");
                o.addProperty(t + "Used", MerchantHandlers.bool(c, t + "Used"));
                String time = Store.s(c, t + "Time");
                o.addProperty(t + "Time", t.equals("one") && Store.empty(time) ? "1" : time);
                o.addProperty(t + "Money", Store.s(c, t + "Money"));
                o.addProperty(t + "Condition", cond);
                o.addProperty(t + "ConditionShow", cond.equals("and") ? "且" : "或");
            }
            o.add("conditionList", kvs(new String[]{"and", "且", "or", "或"}));
            return Reply.ok(o);
        });
        s.on("saveMemberEditInfo", r -> {
            JsonObject m = shop(r, true), q = MerchantHandlers.json(r), c = new JsonObject();
            for (int i = 0; i < TIERS.length; i++) {
                String t = TIERS[i], time = Store.s(q, t + "Time"), money = Store.s(q, t + "Money"), cond = Store.s(q, t + "Condition");
                boolean used = MerchantHandlers.bool(q, t + "Used");
                if (used) {
                    Req.check(i == 0 || MerchantHandlers.bool(c, TIERS[i - 1] + "Used"), i == 1 ? "请设定普通会员" : "请设定二级会员");
                    Req.check(time != null && time.trim().matches("[1-9]\\d{0,3}"), "请输入正确的消费次数");
                    Req.check(money != null && money.trim().matches("\\d{1,8}(\\.\\d{1,2})?"), "请输入正确的消费金额");
                    Req.check("and".equals(cond) || "or".equals(cond), "请选择会员条件");
                }
                c.addProperty(t + "Used", used);
                c.addProperty(t + "Time", time == null ? "" : time.trim());
                c.addProperty(t + "Money", money == null ? "" : money.trim());
                c.addProperty(t + "Condition", "and".equals(cond) ? "and" : "or");
            }
            r.store.table("memberSetting").put(Store.s(m, "id"), c);
            return Reply.ok(Req.kv("merchantId", Store.s(m, "id")));
        });
        s.on("getMsgPushEditInfo", r -> {
            JsonObject m = shop(r, true), o = new JsonObject();
            JsonArray types = new JsonArray(), dates = new JsonArray(), times = new JsonArray();
            for (String[] t : PUSH_TYPES) types.add(Req.kv(t[0], t[1]));
            LocalDateTime now = LocalDateTime.now();
            for (int d = 0; d < 7; d++) {
                JsonArray hours = new JsonArray();
                for (int h = 8; h <= 22; h++) if (d > 0 || h > now.getHour()) hours.add(String.format("%02d:00", h));
                if (hours.size() == 0) continue;
                dates.add(now.toLocalDate().plusDays(d).format(DAY));
                times.add(hours);
            }
            o.add("pushTypeList", types);
            o.add("dateLimitList", dates);
            o.add("timeLimitList", times);
            o.add("selectMerchantData", MerchantHandlers.tab(r, m, true));
            return Reply.ok(o);
        });
        s.on("getMsgPushList", StoreHandlers::msgList);
        s.on("addMsgPush", StoreHandlers::addMsg);
        s.on("cancelMsgPush", r -> {
            String mid = Store.s(shop(r, true), "id");
            JsonObject p = r.store.table("msgPush").get(r.need("recordId"));
            Req.check(p != null && mid.equals(Store.s(p, "offlineMerchantId")), "消息不存在");
            Req.check(p.get("_pushAt").getAsLong() > System.currentTimeMillis(), "消息已发送，不能取消");
            r.store.table("msgPush").remove(Store.s(p, "recordId"));
            return Reply.ok(Req.kv("recordId", Store.s(p, "recordId")));
        });
        s.on("getOfflineMerchantPrizeInfo", r -> {
            JsonObject m = shop(r, true), c = conf(r, "prizeSetting", m), o = new JsonObject();
            BigDecimal pool = pool(r, m), won = BigDecimal.ZERO;
            for (JsonObject w : wins(r, Store.s(m, "id"))) won = won.add(Store.dec(w, "value"));
            o.addProperty("prize", MerchantHandlers.bool(c, "prize"));
            // The app offers no choice of type: it shows the one set, the area lottery until another is.
            o.addProperty("prizeType", c.has("prizeType") ? Store.s(c, "prizeType") : "COUNTY");
            o.addProperty("extractRate", LOTTERY_RATE);
            o.addProperty("lotteryPrize", Store.money(pool));
            o.addProperty("currentPrize", Store.money(pool.subtract(won).max(BigDecimal.ZERO)));
            return Reply.ok(o);
        });
        s.on("editOfflineMerchantPrize", r -> {
            JsonObject m = shop(r, true), c = conf(r, "prizeSetting", m);
            boolean on = r.flag("prize");
            String type = r.str("prizeType");
            if (on) {
                Req.check("COUNTY".equals(type) || "MERCHANT".equals(type) || "LEAGUE".equals(type), "请选择抽奖类型");
                Req.check(!"LEAGUE".equals(type) || !leagues(r, m, true).isEmpty(), "请先加入异业联盟");
                Req.check(!"COUNTY".equals(type) || !Store.empty(Store.s(m, "countyCode")), "请先设置店铺位置");
                c.addProperty("prizeType", type);
            }
            if (on != MerchantHandlers.bool(c, "prize")) {
                c.addProperty("_pool", Store.money(pool(r, m)));
                c.addProperty("_since", System.currentTimeMillis());
                c.addProperty("prize", on);
            }
            return Reply.ok(Req.kv("prize", on));
        });
        s.on("getLotteryPrizeList", r -> {
            JsonObject m = shop(r, true);
            List<JsonObject> l = wins(r, Store.s(m, "id"));
            l.sort((a, b) -> Long.compare(Store.created(b), Store.created(a)));
            JsonArray data = new JsonArray();
            for (JsonObject w : Store.page(l, r.num("page", 1), r.num("limit", 20))) {
                JsonObject u = r.store.table("user").get(Store.s(w, "userId")), o = new JsonObject();
                String phone = Store.s(u, "phoneNum");
                o.addProperty("username", Store.s(u, "username"));
                o.addProperty("phoneNum", phone == null ? "" : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                o.addProperty("lotteryAt", Store.time(Store.created(w)));
                o.addProperty("value", Store.money(Store.dec(w, "value")));
                o.addProperty("merchantName", Store.s(m, "name"));
                data.add(o);
            }
            return Reply.ok(wrap(data));
        });
        s.on("getReserveProductList", r -> {
            String mid = Store.s(shop(r, r.need("merchantId"), false), "id");
            JsonObject c = r.store.table("reserveSetting").get(mid), o = new JsonObject();
            JsonArray data = new JsonArray();
            for (JsonObject cat : categories(r, mid)) {
                JsonArray list = new JsonArray();
                for (JsonObject p : products(r, mid, Store.s(cat, "id"), true)) {
                    JsonObject v = new JsonObject();
                    v.addProperty("productId", Store.s(p, "productId"));
                    v.addProperty("productName", Store.s(p, "productName"));
                    v.addProperty("pic", r.url(Store.s(p, "pic")));
                    list.add(v);
                }
                if (list.size() == 0) continue;
                JsonObject g = new JsonObject();
                g.addProperty("key", Store.s(cat, "name"));
                g.add("value", list);
                data.add(g);
            }
            o.addProperty("reserveFetch", MerchantHandlers.bool(c, "reserveFetch"));
            o.addProperty("reserveDelivery", MerchantHandlers.bool(c, "reserveDelivery"));
            o.add("data", data);
            return Reply.ok(o);
        });
        s.on("getTradingAreaLeagueList", r -> {
            JsonObject m = shop(r, true);
            JsonArray data = new JsonArray();
            for (JsonObject l : leagues(r, m, false)) {
                JsonObject o = new JsonObject(), creator = r.store.table("offlineMerchant").get(Store.s(l, "_merchantId"));
                int[] n = {0, 0, 0};
                for (JsonObject x : members(r, l)) {
                    if (!"AVAILABLE".equals(Store.s(x, "shelfStatusType"))) continue;
                    int[] c = counts(r, Store.s(x, "merchantId"));
                    n[0]++;
                    n[1] += c[0];
                    n[2] += c[1];
                }
                o.addProperty("leagueId", Store.s(l, "leagueId"));
                o.addProperty("leagueName", Store.s(l, "leagueName"));
                o.addProperty("createName", Store.s(creator, "name"));
                o.addProperty("merchantNum", String.valueOf(n[0]));
                o.addProperty("productNum", String.valueOf(n[1]));
                o.addProperty("vipNum", String.valueOf(n[2]));
                o.addProperty("shelfStatusType", Store.s(member(r, l, m), "shelfStatusType"));
                o.addProperty("canEdit", Store.s(m, "id").equals(Store.s(l, "_merchantId")));
                data.add(o);
            }
            return Reply.ok(wrap(data));
        });
        s.on("addTradingAreaLeague", r -> {
            JsonObject m = shop(r, true), l = new JsonObject();
            l.addProperty("leagueName", leagueName(r));
            l.addProperty("_merchantId", Store.s(m, "id"));
            r.store.insert("league", "leagueId", l);
            join(r, l, Store.s(m, "id"), "AVAILABLE");
            return Reply.ok(Req.kv("leagueId", Store.s(l, "leagueId")));
        });
        s.on("editTradingAreaLeague", r -> {
            JsonObject l = league(r, true);
            l.addProperty("leagueName", leagueName(r));
            return Reply.ok(Req.kv("leagueId", Store.s(l, "leagueId")));
        });
        s.on("delTradingAreaLeague", r -> {
            JsonObject l = league(r, true);
            String id = Store.s(l, "leagueId");
            r.store.table("league").remove(id);
            r.store.table("leagueMember").values().removeIf(x -> id.equals(Store.s(x, "leagueId")));
            return Reply.ok(Req.kv("leagueId", id));
        });
        s.on("getTradingAreaLeagueDetail", r -> {
            JsonObject l = league(r, false), me = shop(r, true), o = new JsonObject();
            JsonArray data = new JsonArray();
            for (JsonObject x : members(r, l)) {
                JsonObject m = r.store.table("offlineMerchant").get(Store.s(x, "merchantId"));
                if (m == null || m == me) continue;
                JsonObject row = brief(r, m);
                row.addProperty("shelfStatusType", Store.s(x, "shelfStatusType"));
                data.add(row);
            }
            o.addProperty("leagueName", Store.s(l, "leagueName"));
            o.addProperty("shelfStatusType", Store.s(member(r, l, me), "shelfStatusType"));
            o.add("data", data);
            return Reply.ok(o);
        });
        s.on("turnoverTradingAreaLeague", r -> {
            JsonObject l = league(r, false), m = shop(r, true), x = member(r, l, m);
            Req.check(!Store.s(m, "id").equals(Store.s(l, "_merchantId")), "创建者不能退出联盟");
            x.addProperty("shelfStatusType", "AVAILABLE".equals(Store.s(x, "shelfStatusType")) ? "UNAVAILABLE" : "AVAILABLE");
            return Reply.ok(Req.kv("shelfStatusType", Store.s(x, "shelfStatusType")));
        });
        s.on("toAddLeagueMerchant", r -> {
            JsonObject l = league(r, true);
            String name = r.str("name") == null ? "" : r.str("name").trim();
            JsonArray data = new JsonArray();
            for (JsonObject m : r.store.table("offlineMerchant").values()) {
                if (entry(r, l, Store.s(m, "id")) != null || !String.valueOf(Store.s(m, "name")).contains(name)) continue;
                JsonObject row = brief(r, m);
                row.addProperty("select", false);
                data.add(row);
            }
            return Reply.ok(wrap(data));
        });
        s.on("addLeagueMerchant", r -> {
            JsonObject q = MerchantHandlers.json(r);
            r.data.addProperty("leagueId", Store.s(q, "leagueId"));
            JsonObject l = league(r, true);
            JsonElement ids = q.get("merchantIds");
            Req.check(ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0, "请选择商家");
            for (JsonElement e : ids.getAsJsonArray())
                Req.check(r.store.table("offlineMerchant").containsKey(e.getAsString()), "商家不存在");
            for (JsonElement e : ids.getAsJsonArray()) if (entry(r, l, e.getAsString()) == null) join(r, l, e.getAsString(), "UNAVAILABLE");
            return Reply.ok(Req.kv("leagueId", Store.s(l, "leagueId")));
        });
        s.on("delLeagueMerchant", r -> {
            JsonObject l = league(r, true);
            String mid = r.need("merchantId");
            Req.check(!mid.equals(Store.s(l, "_merchantId")), "不能移除联盟创建者");
            Req.check(r.store.table("leagueMember").remove(Store.s(l, "leagueId") + "/" + mid) != null, "该商家不在联盟中");
            return Reply.ok(Req.kv("merchantId", mid));
        });
    }

    /** The caller's current offline merchant (owner only if owner is set), else status 400. */
    static JsonObject shop(Req r, boolean owner) {
        return shop(r, null, owner);
    }

    /** The offline merchant of the id (else the caller's current one) that the caller manages (owns, if owner). */
    private static JsonObject shop(Req r, String id, boolean owner) {
        JsonObject m = MerchantHandlers.offline(r, id);
        Req.check(!owner || "merchant".equals(Store.s(r.session(), "userType")), "店员无权进行此操作");
        return m;
    }

    /** The settings record of the merchant in a table keyed by merchant id (made empty on first use). */
    static JsonObject conf(Req r, String table, JsonObject m) {
        return r.store.table(table).computeIfAbsent(Store.s(m, "id"), k -> new JsonObject());
    }

    /** {"data": list}, the shape of the paged list entities. */
    static JsonObject wrap(JsonArray data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonArray kvs(String[] pairs) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) a.add(Req.kv(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]));
        return a;
    }

    /** Saves one step of the store-info wizard: only the fields sent; pledge only together with the trade fields. */
    private static Reply submit(Req r) {
        JsonObject q = MerchantHandlers.json(r), m = shop(r, Store.s(q, "merchantId"), true), set = new JsonObject();
        for (String[] f : FIELDS) {
            if (!q.has(f[0]) || q.get(f[0]).isJsonNull()) continue;
            String v = Store.s(q, f[0]).trim();
            Req.check(v.matches(f[1]), f[2]);
            set.addProperty(f[0], v);
        }
        Req.check(!set.has("industryIdTwo") || industry(r, Store.s(set, "industryIdTwo")) != null, "请选择分类");
        String[][] lists = {{"pics", "5", ".+", "最多上传5张图片"}, {"qualifications", "9", ".+", "请上传资质照片"},
                {"featureLabels", "3", ".{1,12}", "最多设置三个标签，每个不超过12字"}, {"partnerList", "5", "1\\d{10}", "手机号格式不正确"}};
        for (String[] f : lists) {
            JsonElement e = q.get(f[0]);
            if (e == null || e.isJsonNull()) continue;
            Req.check(e.isJsonArray() && e.getAsJsonArray().size() <= Integer.parseInt(f[1]), f[3]);
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                Req.check(!x.isJsonNull() && x.getAsString().trim().matches(f[2]), f[3]);
                a.add(x.getAsString().trim());
            }
            set.add(f[0], a);
        }
        if (q.has("pointRate") || q.has("offlinePayAwardType")) {
            String rate = Store.s(q, "pointRate");
            trade(m, rate == null ? String.valueOf(Store.s(m, "pointRate")) : rate, MerchantHandlers.bool(q, "pledge"), Store.s(q, "offlinePayAwardType"));
        }
        for (Map.Entry<String, JsonElement> e : set.entrySet()) m.add(e.getKey(), e.getValue());
        return Reply.ok(Req.kv("merchantId", Store.s(m, "id")));
    }

    private static void trade(JsonObject m, String rate, boolean pledge, String award) {
        Req.check(rate.trim().matches("\\d{1,2}(\\.\\d{1,2})?|100"), "红包比例须在0到100之间");
        String a = Store.empty(award) ? "NULL" : award, name = a.equals("LOTTERY") ? "抽奖" : a.equals("GIFT") ? "爆款" : "无";
        Req.check(a.matches("LOTTERY|GIFT|NULL"), "奖励类型不正确");
        m.addProperty("pointRate", rate.trim());
        m.addProperty("pledge", pledge);
        m.addProperty("offlinePayAwardType", a);
        m.addProperty("offlinePayAwardName", name);
    }

    /** {parent, child} of a second-level industry id (table industry), or null. */
    private static JsonObject[] industry(Req r, String id) {
        JsonObject c = id == null ? null : r.store.table("industry").get(id);
        JsonObject p = c == null ? null : r.store.table("industry").get(String.valueOf(Store.s(c, "parentId")));
        return p == null ? null : new JsonObject[]{p, c};
    }

    /** Offline product categories of the merchant. */
    static List<JsonObject> categories(Req r, String mid) {
        return r.store.where("offlineCategory", c -> mid.equals(Store.s(c, "offlineMerchantId")));
    }

    /** Products of the merchant (of one category if categoryId is set; on shelf only if onShelf). */
    static List<JsonObject> products(Req r, String mid, String categoryId, boolean onShelf) {
        return r.store.where("offlineProduct", p -> mid.equals(Store.s(p, "offlineMerchantId"))
                && (categoryId == null || categoryId.equals(Store.s(p, "categoryId")))
                && (!onShelf || "AVAILABLE".equals(Store.s(p, "shelfStatus"))));
    }

    /** A member user with the phone, linked to the merchant as its customer (no call of this app does it; tests use this). */
    public static JsonObject customer(Store s, String offlineMerchantId, String phone, String username) {
        JsonObject u = s.userByPhone(phone, "member");
        if (u == null) u = s.newUser("member", phone, null);
        if (username != null) u.addProperty("username", username);
        JsonObject c = new JsonObject();
        c.addProperty("offlineMerchantId", offlineMerchantId);
        c.addProperty("userId", Store.s(u, "selfId"));
        s.table("customer").putIfAbsent(offlineMerchantId + "/" + Store.s(u, "selfId"), c);
        return u;
    }

    /** A lottery prize won by a customer at the merchant (drawn on the customer side; tests use this). */
    public static JsonObject lotteryWin(Store s, String offlineMerchantId, String userId, String value) {
        JsonObject w = new JsonObject();
        w.addProperty("offlineMerchantId", offlineMerchantId);
        w.addProperty("userId", userId);
        w.addProperty("value", value);
        return s.insert("lotteryWin", "id", w);
    }

    /** Customer userId to their payments (offline orders) at the merchant, oldest first. */
    private static Map<String, List<JsonObject>> customers(Req r, String mid) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject c : r.store.where("customer", c -> mid.equals(Store.s(c, "offlineMerchantId"))))
            out.put(Store.s(c, "userId"), new ArrayList<>());
        List<JsonObject> orders = r.store.where("offlineOrder", o -> mid.equals(Store.s(o, "offlineMerchantId")) && key(o) != null);
        orders.sort((a, b) -> Long.compare(Store.created(a), Store.created(b)));
        for (JsonObject o : orders) out.computeIfAbsent(key(o), k -> new ArrayList<>()).add(o);
        return out;
    }

    /** Who paid an order: its userId, else its phoneNum, else null (anonymous). */
    private static String key(JsonObject o) {
        return !Store.empty(Store.s(o, "userId")) ? Store.s(o, "userId") : Store.empty(Store.s(o, "phoneNum")) ? null : Store.s(o, "phoneNum");
    }

    /** {username, phoneNum} of a customer: its user record, else its latest order. */
    private static String[] who(Req r, String key, List<JsonObject> orders) {
        JsonObject u = r.store.table("user").get(key);
        if (u == null && !orders.isEmpty()) u = orders.get(orders.size() - 1);
        String phone = Store.s(u, "phoneNum");
        return new String[]{Store.empty(Store.s(u, "username")) ? phone : Store.s(u, "username"), phone};
    }

    private static BigDecimal sum(List<JsonObject> orders) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject o : orders) t = t.add(Store.dec(o, "totalMoney"));
        return t;
    }

    /** Member tier (0 = plain customer) reached by the payments under the merchant's tier settings. */
    private static int level(Req r, JsonObject m, List<JsonObject> orders) {
        JsonObject c = conf(r, "memberSetting", m);
        BigDecimal total = sum(orders);
        int level = 0;
        for (int i = 0; i < TIERS.length && MerchantHandlers.bool(c, TIERS[i] + "Used"); i++) {
            String t = TIERS[i];
            boolean times = orders.size() >= Integer.parseInt(Store.s(c, t + "Time")), money = total.compareTo(Store.dec(c, t + "Money")) >= 0;
            if ("and".equals(Store.s(c, t + "Condition")) ? times && money : times || money) level = i + 1;
        }
        return level;
    }

    private static Reply memberInfo(Req r) {
        JsonObject m = shop(r, true);
        String ts = r.str("graphTimestamp"), name = r.str("username"), money = r.str("moneyOrder"), payAt = r.str("payAtOrder");
        Req.check(Store.empty(ts) || ts.trim().matches("\\d{1,12}"), "graphTimestamp不正确");
        YearMonth month = YearMonth.from(Store.empty(ts) ? LocalDate.now() : OrderHandlers.day(Long.parseLong(ts.trim()) * 1000));
        int fresh = 0, old = 0, other = 0, vip = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : customers(r, Store.s(m, "id")).entrySet()) {
            List<JsonObject> orders = e.getValue();
            boolean before = false, in = false;
            for (JsonObject o : orders) {
                YearMonth om = YearMonth.from(OrderHandlers.day(Store.created(o)));
                before |= om.isBefore(month);
                in |= om.equals(month);
            }
            if (in && before) old++;
            else if (in) fresh++;
            else other++;
            JsonObject o = new JsonObject();
            String user = who(r, e.getKey(), orders)[0];
            boolean isVip = level(r, m, orders) > 0;
            if (isVip) vip++;
            if (Store.empty(name) || String.valueOf(user).contains(name.trim())) {
                if (r.flag("isVip") && !isVip) continue;
                o.addProperty("id", e.getKey());
                o.addProperty("username", user);
                o.addProperty("isVip", isVip);
                o.addProperty("lastPayAt", orders.isEmpty() ? "" : Store.time(Store.created(orders.get(orders.size() - 1))));
                o.addProperty("orderTotalMoney", Store.money(sum(orders)));
                o.addProperty("_last", orders.isEmpty() ? 0 : Store.created(orders.get(orders.size() - 1)));
                rows.add(o);
            }
        }
        String order = Store.empty(payAt) ? money : payAt, key = Store.empty(payAt) ? "orderTotalMoney" : "_last";
        if (!Store.empty(order)) rows.sort((a, b) -> ("desc".equals(order) ? -1 : 1) * new BigDecimal(Store.s(a, key)).compareTo(new BigDecimal(Store.s(b, key))));
        JsonArray list = new JsonArray();
        for (JsonObject o : Store.page(rows, r.num("page", 1), r.num("limit", 20))) list.add(Store.open(o));
        int all = fresh + old + other;
        JsonArray parts = new JsonArray();
        String[][] types = {{"NewCustomer", "新客户", "" + fresh}, {"OldCustomer", "老客户", "" + old}, {"OtherCustomer", "其他客户", "" + other}};
        for (String[] t : types) {
            JsonObject p = new JsonObject();
            p.addProperty("type", t[0]);
            p.addProperty("typeName", t[1]);
            p.addProperty("value", t[2]);
            p.addProperty("rateValue", (all == 0 ? 0 : Math.round(Integer.parseInt(t[2]) * 100.0 / all)) + "%");
            parts.add(p);
        }
        JsonObject g = new JsonObject(), b = new JsonObject();
        g.addProperty("all", String.valueOf(all));
        g.addProperty("graphTimestamp", String.valueOf(month.atDay(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
        g.addProperty("graphTimestampShow", month.format(DateTimeFormatter.ofPattern("yyyy年MM月")));
        g.addProperty("customerCount", String.valueOf(all));
        g.addProperty("memberCount", String.valueOf(vip));
        g.add("data", parts);
        b.add("graph", g);
        b.add("data", wrap(list));
        return Reply.ok(b);
    }

    private static String payTypeName(String t) {
        return "WX".equals(t) ? "微信支付" : "ALI".equals(t) ? "支付宝" : "CASH".equals(t) ? "现金" : t == null ? "其他" : t;
    }

    /** {used, remaining} messages of the quota group (league or the merchant's own customers) this month. */
    private static int[] quota(Req r, String mid, boolean league) {
        YearMonth now = YearMonth.now();
        int used = r.store.where("msgPush", p -> mid.equals(Store.s(p, "offlineMerchantId"))
                && "league".equals(Store.s(p, "pushType")) == league && YearMonth.from(OrderHandlers.day(Store.created(p))).equals(now)).size();
        int limit = league ? LEAGUE_PUSH_LIMIT : VIP_PUSH_LIMIT;
        return new int[]{used, Math.max(0, limit - used)};
    }

    private static Reply msgList(Req r) {
        String mid = Store.s(shop(r, true), "id");
        List<JsonObject> l = r.store.where("msgPush", p -> mid.equals(Store.s(p, "offlineMerchantId")));
        l.sort((a, b) -> Long.compare(Store.created(b), Store.created(a)));
        JsonArray data = new JsonArray();
        for (JsonObject p : l) {
            JsonObject o = Store.open(p);
            boolean sent = p.get("_pushAt").getAsLong() <= System.currentTimeMillis();
            for (String[] t : PUSH_TYPES) if (t[0].equals(Store.s(p, "pushType"))) o.addProperty("pushTypeName", t[1]);
            o.addProperty("pushStatus", sent ? "pushed" : "noPush");
            o.addProperty("pushStatusName", sent ? "已发送" : "待发送");
            o.addProperty("createAt", Store.time(Store.created(p)));
            o.addProperty("pushAt", Store.time(p.get("_pushAt").getAsLong()));
            data.add(o);
        }
        int[] vip = quota(r, mid, false), league = quota(r, mid, true);
        JsonObject b = wrap(data);
        b.addProperty("vipSendNum", String.valueOf(vip[0]));
        b.addProperty("vipSendRemain", String.valueOf(vip[1]));
        b.addProperty("leagueSendNum", String.valueOf(league[0]));
        b.addProperty("leagueSendRemain", String.valueOf(league[1]));
        b.addProperty("league", !leagues(r, shop(r, true), true).isEmpty());
        return Reply.ok(b);
    }

    private static Reply addMsg(Req r) {
        JsonObject m = shop(r, true);
        String mid = Store.s(m, "id"), type = r.need("pushType"), msg = r.need("msg"), date = r.str("pushDate"), time = r.str("pushTime"), pid = r.str("productId");
        Req.check(type.matches("vip|customer|league"), "请选择发送对象");
        Req.check(!type.equals("league") || !leagues(r, m, true).isEmpty(), "请先加入异业联盟");
        Req.check(msg.length() <= 50, "消息内容不能超过50字");
        Req.check(quota(r, mid, type.equals("league"))[1] > 0, "本月发送次数已用完");
        long now = System.currentTimeMillis(), at = now;
        boolean once = Store.empty(date) && Store.empty(time);
        if (!once) {
            try {
                at = LocalDateTime.parse(date.trim() + "T" + time.trim()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (RuntimeException e) {
                throw new MerchantServer.Fail(400, "请选择定时发送时间");
            }
            Req.check(at > now && at <= now + 7L * 24 * 3600 * 1000, "定时发送时间须在未来7天内");
        }
        if (!Store.empty(pid)) {
            JsonObject p = r.store.table("offlineProduct").get(pid);
            Req.check(p != null && mid.equals(Store.s(p, "offlineMerchantId")), "商品不存在");
        }
        JsonObject p = new JsonObject();
        p.addProperty("offlineMerchantId", mid);
        p.addProperty("pushType", type);
        p.addProperty("msg", msg);
        p.addProperty("productId", Store.empty(pid) ? "" : pid);
        p.addProperty("atOnce", once);
        p.addProperty("_pushAt", at);
        r.store.insert("msgPush", "recordId", p);
        return Reply.ok(Req.kv("recordId", Store.s(p, "recordId")));
    }

    private static List<JsonObject> wins(Req r, String mid) {
        return r.store.where("lotteryWin", w -> mid.equals(Store.s(w, "offlineMerchantId")));
    }

    /** Money put into the prize pool: the extract rate of the merchant's payments while the lottery was on. */
    private static BigDecimal pool(Req r, JsonObject m) {
        JsonObject c = conf(r, "prizeSetting", m);
        BigDecimal pool = Store.dec(c, "_pool");
        if (!MerchantHandlers.bool(c, "prize")) return pool;
        long since = c.get("_since").getAsLong();
        String mid = Store.s(m, "id");
        BigDecimal turnover = sum(r.store.where("offlineOrder", o -> mid.equals(Store.s(o, "offlineMerchantId")) && Store.created(o) >= since));
        return pool.add(turnover.multiply(new BigDecimal(LOTTERY_RATE)).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN));
    }

    /** {products, VIP customers} of a merchant. */
    private static int[] counts(Req r, String mid) {
        JsonObject m = r.store.table("offlineMerchant").get(mid);
        int vip = 0;
        for (List<JsonObject> orders : customers(r, mid).values()) if (level(r, m, orders) > 0) vip++;
        return new int[]{products(r, mid, null, true).size(), vip};
    }

    /** A merchant row of the league screens. */
    private static JsonObject brief(Req r, JsonObject m) {
        JsonObject o = new JsonObject();
        String mid = Store.s(m, "id");
        int[] c = counts(r, mid);
        o.addProperty("merchantId", mid);
        o.addProperty("merchantName", Store.s(m, "name"));
        o.addProperty("pic", r.url(Store.s(m, "pic")));
        JsonObject[] ind = industry(r, Store.s(m, "industryIdTwo"));
        o.addProperty("industryName", ind == null ? "" : Store.s(ind[0], "name"));
        o.addProperty("industryNameTwo", ind == null ? "" : Store.s(ind[1], "name"));
        o.addProperty("productNum", String.valueOf(c[0]));
        o.addProperty("vipNum", String.valueOf(c[1]));
        return o;
    }

    private static String leagueName(Req r) {
        String n = r.need("leagueName");
        Req.check(n.length() <= 20, "联盟名称不能超过20字");
        return n;
    }

    /** Leagues the merchant belongs to (joined only, if joined is set). */
    private static List<JsonObject> leagues(Req r, JsonObject m, boolean joined) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : r.store.table("league").values()) {
            JsonObject x = entry(r, l, Store.s(m, "id"));
            if (x != null && (!joined || "AVAILABLE".equals(Store.s(x, "shelfStatusType")))) out.add(l);
        }
        return out;
    }

    private static List<JsonObject> members(Req r, JsonObject l) {
        return r.store.where("leagueMember", x -> Store.s(l, "leagueId").equals(Store.s(x, "leagueId")));
    }

    /** The merchant's membership record of the league, or null. */
    private static JsonObject entry(Req r, JsonObject l, String mid) {
        return r.store.table("leagueMember").get(Store.s(l, "leagueId") + "/" + mid);
    }

    /** The merchant's membership record of the league; status 400 if it is not a member. */
    private static JsonObject member(Req r, JsonObject l, JsonObject m) {
        JsonObject x = entry(r, l, Store.s(m, "id"));
        Req.check(x != null, "您不在该联盟中");
        return x;
    }

    private static void join(Req r, JsonObject l, String mid, String status) {
        JsonObject x = new JsonObject();
        x.addProperty("leagueId", Store.s(l, "leagueId"));
        x.addProperty("merchantId", mid);
        x.addProperty("shelfStatusType", status);
        r.store.table("leagueMember").put(Store.s(l, "leagueId") + "/" + mid, x);
    }

    /** The league named by leagueId, of which the caller's merchant is a member (its creator, if creator is set). */
    private static JsonObject league(Req r, boolean creator) {
        JsonObject m = shop(r, true), l = r.store.table("league").get(r.need("leagueId"));
        Req.check(l != null, "联盟不存在");
        member(r, l, m);
        Req.check(!creator || Store.s(m, "id").equals(Store.s(l, "_merchantId")), "只有联盟创建者可以操作");
        return l;
    }
}

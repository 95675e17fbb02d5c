/* Stand-in for the merchant backend (the real server is not available): order lists, details and order steps. */
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import merchantserver.MerchantServer.Reply;

/**
 * MerchantService order calls. Customers place the orders (Store.addOrder): offlineOrder (orderId; direct payments,
 * optional pledge / pledgeStatus, payMoney, clerkPhone), reserveOrder (id; offlineType DELIVERY|RESERVE,
 * reserveStatus, productList [{productId, productName, pic, price, unit, num}], address {name, phoneNum,
 * addressDetail}, dinerNum, dineAt, deliverTime, remark, comment), bookOrder (id; table bookings: reserveStatus,
 * dinerNum, dineAt, deskNo, remark) and onlineOrder (id; orderType, products, address, logistics*). Any may carry
 * username, phoneNum, userId, orderNum, payType (WX|ALI), totalMoney, merchantReceiveMoney (else totalMoney less
 * the merchant's pointRate %) and score. The steps move reserveStatus / orderType and refuse a step the current
 * state does not allow; _updateTime records the last step.
 */
final class OrderHandlers {
    static final String[][] RANGES = {{"TODAY", "今日"}, {"YESTERDAY", "昨日"}, {"WEEK", "近7日"}, {"MONTH", "本月"}};
    private static final String[][] PAY_TYPES = {{"WX", "微信支付"}, {"ALI", "支付宝支付"}};
    private static final String[][] RESERVE = {{"PAY_SUCCESS", "待确认"}, {"CONFIRM", "待配送"}, {"NO_PREPARE", "待备货"},
            {"NO_RECEIPT", "配送中"}, {"NO_USE", "待提货"}, {"NO_COMMENT", "待评价"}, {"SUCCESS", "已完成"}, {"CANCELED", "已拒单"},
            {"REFUND", "已退款"}};
    private static final String[][] BOOK = {{"PAY_SUCCESS", "待确认"}, {"CONFIRM", "已确认"}, {"REFUND", "已退款"}, {"SUCCESS", "已完成"}};
    private static final String[][] ONLINE = {{"NO_DELIVERED", "待发货"}, {"NO_RECEIPT", "待收货"}, {"NO_COMMENT", "待评价"},
            {"NO_RETURN", "待退货"}, {"NO_CONFIRM_RETURN", "退货寄回"}, {"NO_CHANGE", "待换货"}, {"NO_CONFIRM_CHANGE", "换货寄回"},
            {"FINISHED", "已完成"}};
    private static final String[][] PLEDGE = {{"PAID", "押金待退"}, {"REFUNDED", "押金已退"}};
    private static final String[][] SERVE = {{"DELIVERY", "配送"}, {"RESERVE", "到店"}};
    /** Courier code, name and the tracking-number form that identifies it. */
    private static final String[][] COMPANIES = {{"SF", "顺丰速运", "SF\\d{12,13}"}, {"JD", "京东物流", "JD[0-9A-Z]{10,15}"},
            {"YTO", "圆通速递", "YT\\d{13,15}"}, {"EMS", "中国邮政EMS", "E[A-Z]\\d{9}CN|1\\d{12}"}, {"ZTO", "中通快递", "7[0-5]\\d{10}"},
            {"STO", "申通快递", "77\\d{11}"}, {"YD", "韵达快递", "(31|43)\\d{11}"}};
    private static final String[] REJECT_REASONS = {"商品已售完", "超出配送范围", "店铺已打烊", "无法满足订单要求"};
    private static final String[] TABLES = {"reserveOrder", "bookOrder", "offlineOrder", "onlineOrder"};

    static void register(MerchantServer s) {
        s.on("getMerchantOrderTabList", r -> {
            int[] n = pendingCounts(r);
            JsonObject b = new JsonObject();
            for (int i = 0; i < 4; i++) b.addProperty(TABLES[i] + "Count", n[i]);
            return Reply.ok(b);
        });
        s.on("getMerchantReserveOrderList", r -> list(r, "reserveOrder"));
        s.on("getMerchantBookOrderList", r -> list(r, "bookOrder"));
        s.on("getMerchantOfflineOrderList", r -> list(r, "offlineOrder"));
        s.on("getMerchantOnlineOrderList", r -> list(r, "onlineOrder"));
        s.on("getMerchantReserveOrderDetail", OrderHandlers::reserveInfo);
        s.on("getReserveOrderDetail", OrderHandlers::reserveDetail);
        s.on("getReserveOrderList", r -> {
            JsonObject m = MerchantHandlers.offline(r, r.str("offlineMerchantId"));
            String st = r.str("reserveStatus");
            List<JsonObject> l = orders(r.store, "reserveOrder", MerchantHandlers.id(m));
            if (!Store.empty(st) && !"ALL".equals(st)) l.removeIf(o -> !st.equals(Store.s(o, "reserveStatus")));
            JsonArray data = new JsonArray();
            for (JsonObject o : Store.page(l, r.num("page", 1), r.num("limit", 20))) data.add(bookItem(r, o));
            JsonObject b = new JsonObject();
            b.add("data", data);
            return Reply.ok(b);
        });
        // The old screen's call (common parameters 1.0) knows no preparing step: it accepts to CONFIRM.
        s.on("confirmReserveOrder", r -> done(step(r, "reserveOrder", "1.0".equals(r.version()) ? "CONFIRM" : null, "PAY_SUCCESS"), "reserveStatus"));
        s.on("rejectReserveOrder", r -> {
            String reason = r.need("rejectReason");
            JsonObject o = step(r, "reserveOrder", "CANCELED", "PAY_SUCCESS");
            o.addProperty("rejectReason", reason);
            return done(o, "reserveStatus");
        });
        s.on("prepareReserveOrder", r -> done(step(r, "reserveOrder", "NO_USE", "NO_PREPARE"), "reserveStatus"));
        s.on("receiptMerchantReserveOrder", r -> done(step(r, "reserveOrder", "NO_COMMENT", "NO_RECEIPT", "NO_USE"), "reserveStatus"));
        s.on("deliverReserveOrder", r -> {
            JsonObject o = order(r, "reserveOrder", r.need("id"));
            String phone = r.need("phoneNum");
            JsonObject man = null;
            for (JsonElement c : couriers(r.store, Store.s(o, "offlineMerchantId")))
                if (phone.equals(Store.s(c.getAsJsonObject(), "phoneNum"))) man = c.getAsJsonObject();
            Req.check(man != null, "配送人员不是本店店员");
            step(r, "reserveOrder", "NO_RECEIPT", "CONFIRM");
            o.addProperty("deliveryPhone", phone);
            o.addProperty("deliveryName", Store.s(man, "name"));
            return done(o, "reserveStatus");
        });
        s.on("getMerchantBookOrderDetail", r -> {
            JsonObject o = order(r, "bookOrder", r.need("id")), b = new JsonObject();
            b.addProperty("type", Store.s(o, "reserveStatus"));
            b.addProperty("typeName", Store.s(o, "reserveStatusName"));
            b.add("orderDetail", rows("订单编号", orderNum(o, "id"), "预订人", Store.s(o, "username"), "手机号", Store.s(o, "phoneNum"),
                    "就餐人数", Store.s(o, "dinerNum"), "就餐时间", Store.s(o, "dineAt"), "桌号", Store.s(o, "deskNo"),
                    "订金", Store.money(Store.dec(o, "totalMoney")), "支付方式", name(PAY_TYPES, Store.s(o, "payType")),
                    "下单时间", Store.time(Store.created(o)), "备注", Store.s(o, "remark"), "退款原因", Store.s(o, "rejectReason")));
            return Reply.ok(b);
        });
        s.on("confirmBookOrder", r -> done(step(r, "bookOrder", "CONFIRM", "PAY_SUCCESS"), "reserveStatus"));
        s.on("refundBookOrder", r -> {
            String reason = r.need("rejectReason");
            JsonObject o = step(r, "bookOrder", "REFUND", "PAY_SUCCESS", "CONFIRM");
            o.addProperty("rejectReason", reason);
            return done(o, "reserveStatus");
        });
        s.on("getMerchantOfflineOrderDetail", r -> {
            JsonObject o = order(r, "offlineOrder", r.need("id")), b = new JsonObject();
            b.addProperty("merchantReceiveMoney", Store.money(receive(r.store, o)));
            b.addProperty("pledgeStatus", Store.s(o, "pledgeStatus"));
            b.add("orderDetail", offlineRows(r.store, o));
            return Reply.ok(b);
        });
        s.on("getOffOrderList", OrderHandlers::offOrderList);
        s.on("getOffOrderDetail", r -> {
            JsonObject o = order(r, "offlineOrder", r.need("orderId")), b = new JsonObject();
            b.addProperty("orderId", Store.s(o, "orderId"));
            b.addProperty("pledgeStatus", Store.s(o, "pledgeStatus"));
            b.add("data", offlineRows(r.store, o));
            return Reply.ok(b);
        });
        s.on("getOffOrderInfo", r -> {
            JsonObject o = order(r, "offlineOrder", r.need("orderId")), b = new JsonObject();
            JsonObject m = r.store.merchant(Store.s(o, "offlineMerchantId"));
            b.addProperty("orderId", Store.s(o, "orderId"));
            b.addProperty("updateAt", Store.time(updated(o)));
            b.addProperty("totalMoney", Store.money(Store.dec(o, "totalMoney")));
            b.addProperty("pointRate", Store.empty(Store.s(m, "pointRate")) ? "0" : Store.s(m, "pointRate"));
            b.addProperty("merchantReceiveMoney", Store.money(receive(r.store, o)));
            b.addProperty("userName", Store.s(o, "username"));
            b.addProperty("userPhone", Store.s(o, "phoneNum"));
            b.addProperty("clerkPhone", Store.s(o, "clerkPhone"));
            return Reply.ok(b);
        });
        s.on("getOnlineOrderList", r -> {
            JsonObject m = MerchantHandlers.online(r, r.str("onlineMerchantId"));
            String type = r.str("orderType"), text = r.str("delivery");
            List<JsonObject> l = orders(r.store, "onlineOrder", MerchantHandlers.id(m));
            l.removeIf(o -> !Store.empty(type) && !"ALL".equals(type) && !type.equals(Store.s(o, "orderType")) || !like(o, text));
            JsonArray a = new JsonArray();
            for (JsonObject o : Store.page(l, r.num("page", 1), r.num("limit", 20))) a.add(webOrder(r, o, false));
            return Reply.ok(a);
        });
        s.on("getOnlineOrderDetail", r -> Reply.ok(webOrder(r, order(r, "onlineOrder", r.need("id")), true)));
        s.on("deliveryOnlineOrder", r -> {
            String code = r.str("logisticsCode"), no = r.need("logisticsId"), company = Store.empty(code) ? code : name(COMPANIES, code);
            // A courier not in the list ("other", or a name kept from an earlier shipment) is given by name only.
            if (Store.empty(code) || company.equals(code)) company = r.need("logisticsName");
            Req.check(no.matches("[0-9A-Za-z]{8,20}"), "物流单号不正确");
            JsonObject o = step(r, "onlineOrder", "NO_RECEIPT", "NO_DELIVERED", "NO_CONFIRM_CHANGE");
            o.addProperty("logisticsCode", Store.empty(code) ? "other" : code);
            o.addProperty("logisticsName", company);
            o.addProperty("logisticsId", no);
            return done(o, "orderType");
        });
        s.on("getOnlineOrderDeliveryInfo", r -> {
            JsonObject o = order(r, "onlineOrder", r.need("id")), b = new JsonObject();
            b.add("address", o.has("address") ? o.get("address").deepCopy() : new JsonObject());
            b.add("companyList", options(COMPANIES));
            return Reply.ok(b);
        });
        s.on("getDeliveryCompanyInfo", r -> {
            String no = r.need("logisticsId").trim().toUpperCase();
            JsonObject b = new JsonObject();
            b.addProperty("search", false);
            for (String[] c : COMPANIES)
                if (no.matches(c[2])) {
                    b.addProperty("search", true);
                    b.addProperty("logisticsCode", c[0]);
                    b.addProperty("logisticsName", c[1]);
                    break;
                }
            return Reply.ok(b);
        });
        s.on("getMerchantProfitList", r -> {
            String range = r.str("timeInterval"), pay = r.str("payType");
            List<JsonObject> l = mine(r, "offlineOrder");
            l.removeIf(o -> !inRange(range, Store.created(o)) || !Store.empty(pay) && !"ALL".equals(pay) && !pay.equals(Store.s(o, "payType")));
            JsonArray data = new JsonArray();
            for (JsonObject o : Store.page(l, r.num("page", 1), r.num("limit", 20))) {
                JsonObject d = new JsonObject();
                d.addProperty("orderNum", orderNum(o, "orderId"));
                d.addProperty("payTime", Store.time(Store.created(o)));
                d.addProperty("totalMoney", Store.money(Store.dec(o, "totalMoney")));
                d.addProperty("merchantReceiveMoney", Store.money(receive(r.store, o)));
                d.addProperty("payType", Store.s(o, "payType"));
                data.add(d);
            }
            JsonObject b = new JsonObject();
            b.addProperty("receiveMoney", Store.money(totals(r.store, l, null)[2]));
            b.add("timeIntervalList", withAll(RANGES));
            b.add("payTypeList", withAll(PAY_TYPES));
            b.add("data", data);
            return Reply.ok(b);
        });
    }

    /** Gives a new order its first state; a reserve order of an auto-confirming merchant is confirmed at once. */
    static void placed(Store st, String table, JsonObject o) {
        if (table.equals("onlineOrder") && !o.has("orderType")) state(o, table, "NO_DELIVERED");
        if (!table.equals("reserveOrder") && !table.equals("bookOrder")) return;
        if (!o.has("reserveStatus")) state(o, table, "PAY_SUCCESS");
        if (table.equals("reserveOrder") && "PAY_SUCCESS".equals(Store.s(o, "reserveStatus"))
                && MerchantHandlers.bool(st.merchant(Store.s(o, "offlineMerchantId")), "autoConfirm")) state(o, table, confirmed(o));
    }

    private static String confirmed(JsonObject o) {
        return "DELIVERY".equals(Store.s(o, "offlineType")) ? "CONFIRM" : "NO_PREPARE";
    }

    private static String field(String table) {
        return table.equals("onlineOrder") ? "orderType" : table.equals("offlineOrder") ? "pledgeStatus" : "reserveStatus";
    }

    private static String[][] states(String table) {
        return table.equals("onlineOrder") ? ONLINE : table.equals("offlineOrder") ? PLEDGE : table.equals("bookOrder") ? BOOK : RESERVE;
    }

    /** States in which the order waits for the merchant. */
    private static List<String> pending(String table) {
        return Arrays.asList(table.equals("onlineOrder") ? new String[]{"NO_DELIVERED", "NO_CONFIRM_RETURN", "NO_CONFIRM_CHANGE"}
                : table.equals("offlineOrder") ? new String[]{"PAID"} : table.equals("bookOrder") ? new String[]{"PAY_SUCCESS"}
                : new String[]{"PAY_SUCCESS", "CONFIRM", "NO_PREPARE"});
    }

    static int pendingCount(String table, List<JsonObject> orders) {
        int n = 0;
        for (JsonObject o : orders) if (pending(table).contains(Store.s(o, field(table)))) n++;
        return n;
    }

    /** Orders waiting for the caller, per table in TABLES order (reserve, book, offline, online). */
    static int[] pendingCounts(Req r) {
        int[] n = new int[TABLES.length];
        for (int i = 0; i < n.length; i++) n[i] = pendingCount(TABLES[i], mine(r, TABLES[i]));
        return n;
    }

    private static void state(JsonObject o, String table, String to) {
        o.addProperty(field(table), to);
        o.addProperty(field(table) + "Name", name(states(table), to));
        o.addProperty("_updateTime", System.currentTimeMillis());
    }

    /** Moves the order named by "id" to the state `to` (null: the confirmed state) if it is in one of `from`. */
    private static JsonObject step(Req r, String table, String to, String... from) {
        JsonObject o = order(r, table, r.need("id"));
        Req.check(Arrays.asList(from).contains(Store.s(o, field(table))), "订单当前状态不能进行此操作");
        state(o, table, to == null ? confirmed(o) : to);
        return o;
    }

    private static Reply done(JsonObject o, String field) {
        return Reply.ok(Req.kv(field, Store.s(o, field)));
    }

    /** An order of a merchant the caller manages. */
    static JsonObject order(Req r, String table, String id) {
        JsonObject o = r.store.table(table).get(id);
        Req.check(o != null, "订单不存在");
        Req.check(r.store.canManage(r.session(), Store.s(o, merchantKey(table))), "无权操作该订单");
        return o;
    }

    private static String merchantKey(String table) {
        return table.equals("onlineOrder") ? "onlineMerchantId" : "offlineMerchantId";
    }

    /** The merchant's orders of the table, newest first. */
    static List<JsonObject> orders(Store st, String table, String merchantId) {
        List<JsonObject> l = st.where(table, o -> merchantId != null && merchantId.equals(Store.s(o, merchantKey(table))));
        l.sort((a, b) -> Long.compare(Store.created(b), Store.created(a)));
        return l;
    }

    /** Orders of the caller's web store or current offline merchant (none if it has no such merchant). */
    private static List<JsonObject> mine(Req r, String table) {
        JsonObject me = r.session();
        String mid = table.equals("onlineOrder") ? Store.s(me, "onlineMerchantId") : MerchantHandlers.id(r.store.currentOffline(me));
        return mid != null && r.store.canManage(me, mid) ? orders(r.store, table, mid) : new ArrayList<>();
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long updated(JsonObject o) {
        return o.has("_updateTime") ? o.get("_updateTime").getAsLong() : Store.created(o);
    }

    /** True if the time falls in the range (a RANGES key; empty or ALL: any time). */
    static boolean inRange(String range, long millis) {
        if (Store.empty(range) || "ALL".equals(range)) return true;
        LocalDate d = day(millis), now = LocalDate.now();
        switch (range) {
            case "TODAY":
                return d.equals(now);
            case "YESTERDAY":
                return d.equals(now.minusDays(1));
            case "WEEK":
                return !d.isBefore(now.minusDays(6));
            case "MONTH":
                return d.getYear() == now.getYear() && d.getMonth() == now.getMonth();
            default:
                throw new MerchantServer.Fail(400, "时间范围不正确");
        }
    }

    /** {count, money, merchant's receipts} of the orders made in the range. */
    static BigDecimal[] totals(Store st, List<JsonObject> orders, String range) {
        BigDecimal[] t = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject o : orders) {
            if (!inRange(range, Store.created(o))) continue;
            t[0] = t[0].add(BigDecimal.ONE);
            t[1] = t[1].add(Store.dec(o, "totalMoney"));
            t[2] = t[2].add(receive(st, o));
        }
        return t;
    }

    /** What the merchant gets: merchantReceiveMoney, else totalMoney less the merchant's pointRate %. */
    static BigDecimal receive(Store st, JsonObject o) {
        if (o.has("merchantReceiveMoney")) return Store.dec(o, "merchantReceiveMoney");
        JsonObject m = st.merchant(Store.s(o, o.has("onlineMerchantId") ? "onlineMerchantId" : "offlineMerchantId"));
        BigDecimal total = Store.dec(o, "totalMoney"), rate = m == null ? BigDecimal.ZERO : Store.dec(m, "pointRate");
        return total.subtract(total.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
    }

    /** Average of the orders' "score" marks, "5.0" if none is rated. */
    static String score(List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (JsonObject o : orders)
            if (!Store.empty(Store.s(o, "score"))) {
                sum = sum.add(Store.dec(o, "score"));
                n++;
            }
        return n == 0 ? "5.0" : sum.divide(BigDecimal.valueOf(n), 1, RoundingMode.HALF_UP).toPlainString();
    }

    /** The options after an "ALL" one: the app shows the first option for a filter not yet picked, which asks for all. */
    private static JsonArray withAll(String[][] opts) {
        JsonArray a = new JsonArray();
        a.add(Req.kv("ALL", "全部"));
        a.addAll(options(opts));
        return a;
    }

    /** {key, value} rows of the options. */
    static JsonArray options(String[][] opts) {
        JsonArray a = new JsonArray();
        for (String[] o : opts) a.add(Req.kv(o[0], o[1]));
        return a;
    }

    static String name(String[][] opts, String key) {
        for (String[] o : opts) if (o[0].equals(key)) return o[1];
        return key;
    }

    /** {key: label, value} rows of the label/value pairs that have a value. */
    private static JsonArray rows(String... kv) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < kv.length; i += 2) if (!Store.empty(kv[i + 1])) a.add(Req.kv(kv[i], kv[i + 1]));
        return a;
    }

    private static String orderNum(JsonObject o, String idKey) {
        return Store.empty(Store.s(o, "orderNum")) ? Store.s(o, idKey) : Store.s(o, "orderNum");
    }

    /** True if the text is empty or part of the order's number, buyer or receiver. */
    private static boolean like(JsonObject o, String text) {
        if (Store.empty(text)) return true;
        JsonObject a = o.has("address") ? o.getAsJsonObject("address") : null;
        for (String v : new String[]{Store.s(o, "id"), Store.s(o, "orderId"), Store.s(o, "orderNum"), Store.s(o, "username"),
                Store.s(o, "phoneNum"), Store.s(a, "name"), Store.s(a, "phoneNum")})
            if (v != null && v.contains(text.trim())) return true;
        return false;
    }

    /** OrderListEntity of the caller's orders of the table; without "more" only today's are listed. */
    private static Reply list(Req r, String table) {
        List<JsonObject> all = mine(r, table), l = new ArrayList<>();
        boolean more = r.flag("more");
        String range = more ? r.str("timeRange") : "TODAY", pay = r.str("payType"), state = r.str("reserveStatus");
        String serve = r.str("reserveType");
        for (JsonObject o : all)
            if (inRange(range, Store.created(o)) && (!more || like(o, r.str("username")) && eq(pay, o, "payType")
                    && eq(state, o, field(table)) && eq(serve, o, "offlineType"))) l.add(o);
        JsonObject b = new JsonObject();
        b.addProperty("todayNum", String.valueOf(totals(r.store, all, "TODAY")[0].intValue()));
        b.addProperty("noHandleNum", String.valueOf(pendingCount(table, all)));
        b.addProperty("receiveMoney", Store.money(totals(r.store, l, null)[2]));
        b.add("timeRangeList", options(RANGES));
        b.add("payTypeList", options(PAY_TYPES));
        b.add("reserveTypeList", options(SERVE));
        b.add("reserveStatusList", options(states(table)));
        JsonArray data = new JsonArray();
        for (JsonObject o : Store.page(l, r.num("page", 1), r.num("limit", 20))) {
            JsonObject d = new JsonObject();
            boolean offline = table.equals("offlineOrder");
            String p = Store.s(o, "pledgeStatus");
            d.addProperty("id", Store.s(o, offline ? "orderId" : "id"));
            d.addProperty("username", Store.empty(Store.s(o, "username")) ? Store.s(o, "phoneNum") : Store.s(o, "username"));
            d.addProperty("totalMoney", Store.money(Store.dec(o, "totalMoney")));
            d.addProperty("updateAt", Store.time(updated(o)));
            d.addProperty("type", offline ? ("REFUNDED".equals(p) ? p : "PAID") : Store.s(o, field(table)));
            d.addProperty("typeName", offline ? ("PAID".equals(p) || "REFUNDED".equals(p) ? name(PLEDGE, p) : "已支付")
                    : Store.s(o, field(table) + "Name"));
            d.addProperty("comment", MerchantHandlers.bool(o, "comment"));
            d.addProperty("deliver", "DELIVERY".equals(Store.s(o, "offlineType")));
            data.add(d);
        }
        b.add("data", data);
        return Reply.ok(b);
    }

    private static boolean eq(String want, JsonObject o, String k) {
        return Store.empty(want) || "ALL".equals(want) || want.equals(Store.s(o, k));
    }

    /** Who may deliver for the merchant: its owner and enabled clerks ({name, phoneNum}). */
    private static JsonArray couriers(Store st, String mid) {
        JsonArray a = new JsonArray();
        JsonObject m = st.merchant(mid), owner = m == null ? null : st.table("user").get(String.valueOf(Store.s(m, "ownerId")));
        if (owner != null && !Store.empty(Store.s(owner, "phoneNum")))
            a.add(courier(Store.s(owner, "username"), Store.s(owner, "phoneNum")));
        for (JsonObject c : clerks(st, mid)) a.add(courier("店员" + Store.s(c, "phoneNum").substring(7), Store.s(c, "phoneNum")));
        return a;
    }

    /** Enabled clerk records of the merchant. */
    static List<JsonObject> clerks(Store st, String mid) {
        return st.where("clerk", c -> mid.equals(Store.s(c, "merchantId")) && "ENABLE".equals(Store.s(c, "clerkStatus")));
    }

    private static JsonObject courier(String name, String phone) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("phoneNum", phone);
        return c;
    }

    /** Product rows of an order with picture URLs (key "products" or "productList"). */
    private static JsonArray products(Req r, JsonObject o) {
        JsonArray a = new JsonArray();
        JsonElement l = o.has("products") ? o.get("products") : o.get("productList");
        if (l != null && l.isJsonArray())
            for (JsonElement e : l.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("pic", r.url(Store.s(p, "pic")));
                if (!p.has("num")) p.addProperty("num", 1);
                a.add(p);
            }
        return a;
    }

    private static int count(JsonArray products) {
        int n = 0;
        for (JsonElement p : products) n += p.getAsJsonObject().get("num").getAsInt();
        return n;
    }

    private static JsonObject address(JsonObject o) {
        return o.has("address") ? o.getAsJsonObject("address") : new JsonObject();
    }

    /** BookOrderInfoEntity of a reserve order. */
    private static Reply reserveInfo(Req r) {
        JsonObject o = order(r, "reserveOrder", r.need("id")), b = new JsonObject(), a = address(o);
        boolean deliver = "DELIVERY".equals(Store.s(o, "offlineType"));
        b.addProperty("orderNum", orderNum(o, "id"));
        b.addProperty("type", Store.s(o, "reserveStatus"));
        b.addProperty("typeName", Store.s(o, "reserveStatusName"));
        b.addProperty("payAt", Store.time(Store.created(o)));
        b.addProperty("username", Store.s(o, "username"));
        b.addProperty("phoneNum", Store.s(o, "phoneNum"));
        b.addProperty("remark", Store.s(o, "remark"));
        JsonArray ps = products(r, o);
        for (JsonElement p : ps) p.getAsJsonObject().addProperty("num", p.getAsJsonObject().get("num").getAsString());
        b.add("productList", ps);
        b.add("payDetail", rows("商品数量", String.valueOf(count(ps)), "订单金额", Store.money(Store.dec(o, "totalMoney")),
                "商家实收", Store.money(receive(r.store, o)), "支付方式", name(PAY_TYPES, Store.s(o, "payType"))));
        b.add("orderDetail", rows("订单编号", orderNum(o, "id"), "下单时间", Store.time(Store.created(o)),
                "服务方式", name(SERVE, Store.s(o, "offlineType")), "预定时间", Store.s(o, deliver ? "deliverTime" : "dineAt"),
                "拒单原因", Store.s(o, "rejectReason")));
        b.add("deliverDetail", deliver ? rows("收货人", Store.s(a, "name"), "收货人手机号", Store.s(a, "phoneNum"),
                "收货地址", Store.s(a, "addressDetail"), "配送员", Store.s(o, "deliveryName"),
                "配送员手机号", Store.s(o, "deliveryPhone")) : new JsonArray());
        JsonArray reasons = new JsonArray();
        for (String x : REJECT_REASONS) reasons.add(x);
        b.add("rejectReasonList", reasons);
        b.add("clerkList", couriers(r.store, Store.s(o, "offlineMerchantId")));
        return Reply.ok(b);
    }

    /** BookOrderDetail of a reserve order (dish / market screens). */
    private static Reply reserveDetail(Req r) {
        JsonObject o = order(r, "reserveOrder", r.need("id")), b = new JsonObject(), a = address(o);
        b.addProperty("orderNum", orderNum(o, "id"));
        b.addProperty("reserveStatusName", Store.s(o, "reserveStatusName"));
        b.addProperty("phoneNum", Store.s(o, "phoneNum"));
        b.addProperty("offlineType", Store.s(o, "offlineType"));
        b.addProperty("dinerNum", Store.empty(Store.s(o, "dinerNum")) ? 0 : o.get("dinerNum").getAsInt());
        b.addProperty("dineAt", Store.s(o, "dineAt"));
        b.addProperty("deliveryName", Store.s(a, "name"));
        b.addProperty("deliveryAddress", Store.s(a, "addressDetail"));
        b.addProperty("deliveryPhone", Store.s(a, "phoneNum"));
        b.addProperty("deliverType", Store.empty(Store.s(o, "deliveryPhone")) ? "商家配送" : "店员配送");
        b.addProperty("deliverTime", Store.s(o, "deliverTime"));
        b.add("productList", products(r, o));
        b.add("detail", rows("订单金额", Store.money(Store.dec(o, "totalMoney")), "商家实收", Store.money(receive(r.store, o)),
                "支付方式", name(PAY_TYPES, Store.s(o, "payType")), "下单时间", Store.time(Store.created(o)), "备注", Store.s(o, "remark")));
        return Reply.ok(b);
    }

    /** BookOrderItem of a reserve order. */
    private static JsonObject bookItem(Req r, JsonObject o) {
        JsonObject b = new JsonObject(), a = address(o);
        JsonArray ps = products(r, o), pics = new JsonArray();
        for (JsonElement p : ps) if (!Store.empty(Store.s(p.getAsJsonObject(), "pic"))) pics.add(Store.s(p.getAsJsonObject(), "pic"));
        b.addProperty("id", Long.parseLong(Store.s(o, "id")));
        for (String k : new String[]{"offlineType", "phoneNum", "dineAt", "deliverTime", "reserveStatus", "reserveStatusName"})
            b.addProperty(k, Store.s(o, k));
        b.addProperty("orderNum", orderNum(o, "id"));
        b.addProperty("dinerNum", Store.empty(Store.s(o, "dinerNum")) ? 0 : o.get("dinerNum").getAsInt());
        b.addProperty("productTotal", count(ps));
        b.addProperty("totalMoney", Store.money(Store.dec(o, "totalMoney")));
        b.addProperty("merchantReceiveMoney", Store.money(receive(r.store, o)));
        b.addProperty("deliverAddress", Store.s(a, "addressDetail"));
        b.add("pics", pics);
        return b;
    }

    /** Label/value rows of an offline (direct-pay) order. */
    private static JsonArray offlineRows(Store st, JsonObject o) {
        String p = Store.s(o, "pledgeStatus");
        return rows("订单编号", orderNum(o, "orderId"), "付款人", Store.s(o, "username"), "联系电话", Store.s(o, "phoneNum"),
                "消费金额", Store.money(Store.dec(o, "totalMoney")), "实付金额", Store.money(payMoney(o)),
                "商家实收", Store.money(receive(st, o)), "支付方式", name(PAY_TYPES, Store.s(o, "payType")),
                "支付时间", Store.time(Store.created(o)), "收款店员", Store.s(o, "clerkPhone"),
                "押金", o.has("pledge") ? Store.money(Store.dec(o, "pledge")) : null, "押金状态", p == null ? null : name(PLEDGE, p),
                "额外消费", o.has("otherPledge") ? Store.s(o, "otherPledge") : null, "退还押金", Store.s(o, "refundPledge"));
    }

    private static BigDecimal payMoney(JsonObject o) {
        return o.has("payMoney") ? Store.dec(o, "payMoney") : Store.dec(o, "totalMoney");
    }

    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.trim().substring(0, Math.min(10, s.trim().length())));
        } catch (DateTimeParseException e) {
            throw new MerchantServer.Fail(400, "日期格式不正确");
        }
    }

    /** OrderResponse: the merchant's direct-pay orders of a day or a date span, with money and pledge sums. */
    private static Reply offOrderList(Req r) {
        JsonObject m = MerchantHandlers.offline(r, r.str("offlineMerchantId")), me = r.session();
        boolean span = r.flag("customize"), self = r.flag("isSelf"), noRefund = r.flag("noRefund");
        String day = r.str("dayTime");
        LocalDate from = span ? date(r.need("startTime")) : Store.empty(day) ? LocalDate.now() : date(day);
        LocalDate to = span ? date(r.need("endTime")) : from;
        Req.check(!to.isBefore(from), "结束日期不能早于开始日期");
        String pay = r.str("payType"), phone = Store.s(me, "phoneNum");
        List<JsonObject> l = orders(r.store, "offlineOrder", MerchantHandlers.id(m));
        l.removeIf(o -> day(Store.created(o)).isBefore(from) || day(Store.created(o)).isAfter(to) || !eq(pay, o, "payType")
                || self && !String.valueOf(phone).equals(Store.s(o, "clerkPhone"))
                || noRefund && !"PAID".equals(Store.s(o, "pledgeStatus")));
        BigDecimal[] sum = new BigDecimal[5];
        Arrays.fill(sum, BigDecimal.ZERO);
        String[] keys = {"totalMoney", "payMoney", "pledge", "refundPledge", "otherPledge"};
        for (JsonObject o : l)
            for (int i = 0; i < 5; i++) sum[i] = sum[i].add(i == 1 ? payMoney(o) : Store.dec(o, keys[i]));
        JsonObject b = new JsonObject();
        for (int i = 0; i < 5; i++) b.addProperty(keys[i], Store.money(sum[i]));
        b.addProperty("time", span ? from + "至" + to : from.toString());
        JsonArray list = new JsonArray();
        for (JsonObject o : Store.page(l, r.num("page", 1), r.num("limit", 20))) {
            JsonObject i = new JsonObject();
            i.addProperty("orderId", Store.s(o, "orderId"));
            i.addProperty("userName", Store.empty(Store.s(o, "username")) ? Store.s(o, "phoneNum") : Store.s(o, "username"));
            i.addProperty("totalMoney", Store.money(Store.dec(o, "totalMoney")));
            i.addProperty("payMoney", Store.money(payMoney(o)));
            i.addProperty("payType", Store.s(o, "payType"));
            i.addProperty("time", Store.time(Store.created(o)));
            i.addProperty("pledge", o.has("pledge") ? Store.money(Store.dec(o, "pledge")) : null);
            i.addProperty("refundPledge", Store.s(o, "refundPledge"));
            list.add(i);
        }
        b.add("offOrderList", list);
        return Reply.ok(b);
    }

    /** WebstoreOrder (list row) or WebstoreOrderDetail of a web-store order. */
    private static JsonObject webOrder(Req r, JsonObject o, boolean detail) {
        JsonObject b = new JsonObject(), a = address(o);
        JsonArray ps = products(r, o);
        b.addProperty("id", Store.s(o, "id"));
        b.addProperty("orderType", Store.s(o, "orderType"));
        b.addProperty("orderTypeName", Store.s(o, "orderTypeName"));
        if (!detail) {
            b.addProperty("deliveryName", Store.s(a, "name"));
            b.addProperty("deliveryPhone", Store.s(a, "phoneNum"));
            b.add("products", ps);
            b.addProperty("productTotal", count(ps));
            b.addProperty("totalMoney", Store.money(Store.dec(o, "totalMoney")));
            return b;
        }
        b.addProperty("orderNum", orderNum(o, "id"));
        b.addProperty("phoneNum", Store.s(o, "phoneNum"));
        b.add("address", a.deepCopy());
        b.add("productList", ps);
        b.add("detail", rows("订单编号", orderNum(o, "id"), "下单时间", Store.time(Store.created(o)), "商品数量", String.valueOf(count(ps)),
                "订单金额", Store.money(Store.dec(o, "totalMoney")), "支付方式", name(PAY_TYPES, Store.s(o, "payType")),
                "物流公司", Store.s(o, "logisticsName"), "物流单号", Store.s(o, "logisticsId")));
        b.addProperty("logisticsName", Store.s(o, "logisticsName"));
        b.addProperty("logisticsId", Store.s(o, "logisticsId"));
        b.addProperty("canFinish", !o.has("canFinish") || o.get("canFinish").getAsBoolean());
        return b;
    }
}

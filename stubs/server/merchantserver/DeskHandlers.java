/* Stand-in for the merchant backend (the real server is not available): scan-to-order (desk) calls. */
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Reply;

/**
 * Scan-to-order calls of MerchantService for the caller's current offline merchant. Tables: desk (deskId),
 * deskSetting (merchantId), deskCart (merchantId/deskId/orderNum: seatNum and items {productId, specification, num}),
 * deskOrder (orderNum; offlineDeskStatus NO_PAID, PAID or CANCEL) and deskBatch (orderItemId: one confirmed round of
 * an order; its items carry itemId, price and status 0 ordered, 1 finished, 2 refunded). A confirmed round is
 * pushed to the merchant's prep boards (PushServer).
 */
final class DeskHandlers {
    static void register(MerchantServer s) {
        s.on("getMerchantDeskSettingInfo", r -> Reply.ok(setting(r, StoreHandlers.shop(r, true))));
        s.on("saveMerchantDeskSettingInfo", r -> {
            JsonObject m = StoreHandlers.shop(r, true), c = StoreHandlers.conf(r, "deskSetting", m);
            String type = r.need("seatPayType"), unit = r.need("seatPayUnit");
            Req.check(type.matches("EAT_ADVANCE|PAY_ADVANCE"), "付费方式不正确");
            Req.check(unit.matches("DESK|PERSON"), "收费单位不正确");
            boolean has = r.flag("hasSeatPrice");
            if (has) {
                BigDecimal p = r.amount("seatPrice");
                Req.check(p.signum() > 0, "请输入餐位费");
                c.addProperty("seatPrice", Store.money(p));
            }
            c.addProperty("seatPayType", type);
            c.addProperty("seatPayUnit", unit);
            c.addProperty("hasSeatPrice", has);
            return Reply.ok(setting(r, m));
        });
        s.on("addDesk", r -> {
            JsonObject m = StoreHandlers.shop(r, true), d = new JsonObject();
            String no = r.need("deskNo"), seats = r.need("seatNum"), type = r.need("offlineDeskType"), mid = Store.s(m, "id");
            Req.check(no.length() <= 10, "桌号不能超过10个字");
            Req.check(seats.matches("[1-9]\\d?"), "桌位数须为1-99");
            Req.check(type.matches("PUBLIC|PRIVATE"), "请选择桌位类型");
            Req.check(r.store.first("desk", x -> mid.equals(Store.s(x, "offlineMerchantId")) && no.equals(Store.s(x, "deskNo"))) == null, "桌号已存在");
            d.addProperty("offlineMerchantId", mid);
            d.addProperty("deskNo", no);
            d.addProperty("seatNum", seats);
            d.addProperty("offlineDeskType", type);
            return Reply.ok(Req.kv("deskId", Store.s(r.store.insert("desk", "deskId", d), "deskId")));
        });
        s.on("delDesk", r -> {
            JsonObject m = StoreHandlers.shop(r, true), d = desk(r, m);
            Req.check(open(r, d) == null, "该桌位有未结账订单，不能删除");
            String id = Store.s(d, "deskId");
            r.store.table("desk").remove(id);
            r.store.table("deskCart").values().removeIf(c -> id.equals(Store.s(c, "deskId")));
            return Reply.ok("删除成功");
        });
        s.on("getDeskQRCode", r -> {
            JsonObject m = StoreHandlers.shop(r, false), d = desk(r, m), o = new JsonObject();
            o.addProperty("deskNo", Store.s(d, "deskNo"));
            o.addProperty("offlineDeskType", Store.s(d, "offlineDeskType"));
            o.addProperty("value", r.base + "member/html/desk.html?deskId=" + Store.s(d, "deskId"));
            o.addProperty("merchantName", Store.s(m, "name"));
            o.addProperty("merchantPic", r.url(Store.s(m, "pic")));
            return Reply.ok(o);
        });
        s.on("getMerchantDeskList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject d : desks(r, StoreHandlers.shop(r, false))) {
                JsonObject o = Store.open(d);
                o.remove("offlineMerchantId");
                o.addProperty("canOrder", open(r, d) == null);
                data.add(o);
            }
            return Reply.ok(StoreHandlers.wrap(data));
        });
        s.on("setSeatNumOfCart", r -> {
            JsonObject m = StoreHandlers.shop(r, false), d = desk(r, m), c = cart(r, m, d);
            c.addProperty("seatNum", seats(r, d, c));
            return Reply.ok(Req.kv("seatNum", Store.s(c, "seatNum")));
        });
        s.on("editDeskCart", r -> {
            JsonObject m = StoreHandlers.shop(r, false), d = desk(r, m), c = cart(r, m, d), p = product(r, m, r.need("productId"));
            String spec = r.str("specification") == null ? "" : r.str("specification"), n = r.need("num");
            price(p, spec);
            Req.check(n.matches("\\d{1,3}"), "数量不正确");
            JsonArray items = c.getAsJsonArray("items");
            for (int i = items.size() - 1; i >= 0; i--) {
                JsonObject x = items.get(i).getAsJsonObject();
                if (Store.s(x, "productId").equals(Store.s(p, "productId")) && spec.equals(Store.s(x, "specification"))) items.remove(i);
            }
            if (Integer.parseInt(n) > 0) {
                JsonObject x = new JsonObject();
                x.addProperty("productId", Store.s(p, "productId"));
                x.addProperty("specification", spec);
                x.addProperty("num", Integer.parseInt(n));
                items.add(x);
            }
            return Reply.ok(Req.kv("num", Integer.parseInt(n)));
        });
        s.on("clearDeskCart", r -> {
            JsonObject m = StoreHandlers.shop(r, false), c = cart(r, m, desk(r, m));
            c.add("items", new JsonArray());
            return Reply.ok(Req.kv("deskId", Store.s(c, "deskId")));
        });
        s.on("getDeskProductList", DeskHandlers::menu);
        s.on("getDeskCart", r -> {
            JsonObject m = StoreHandlers.shop(r, false), o = new JsonObject();
            JsonArray list = new JsonArray();
            int n = 0;
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject x : lines(r, m, cart(r, m, desk(r, m)))) {
                JsonObject b = bean(r, r.store.table("offlineProduct").get(Store.s(x, "productId")), Store.s(x, "specification"));
                b.add("num", x.get("num"));
                list.add(b);
                n += x.get("num").getAsInt();
                sum = sum.add(money(x));
            }
            o.add("productItems", list);
            o.addProperty("totalNum", n);
            o.addProperty("totalMoney", Store.money(sum));
            o.addProperty("discountMoney", "0.00");
            return Reply.ok(o);
        });
        s.on("getConfirmDeskOrderInfo", DeskHandlers::confirmInfo);
        s.on("confirmDeskOrderInfo", DeskHandlers::confirm);
        s.on("getMerchantDeskData", r -> {
            String mid = Store.s(StoreHandlers.shop(r, false), "id");
            List<JsonObject> l = r.store.where("deskOrder", o -> mid.equals(Store.s(o, "offlineMerchantId")));
            l.sort((a, b) -> Long.compare(Store.created(b), Store.created(a)));
            JsonArray data = new JsonArray();
            for (JsonObject o : Store.page(l, r.num("page", 1), r.num("limit", 20))) {
                JsonObject v = view(r, o);
                boolean open = "NO_PAID".equals(Store.s(o, "offlineDeskStatus")), done = false;
                for (JsonObject b : batches(r, o)) for (JsonElement x : b.getAsJsonArray("items")) done |= "1".equals(Store.s(x.getAsJsonObject(), "status"));
                v.addProperty("canCancel", open);
                v.addProperty("canAdd", open);
                v.addProperty("canPay", open && total(r, o).signum() > 0);
                v.addProperty("cancelWarn", done ? "已有菜品制作完成，确定取消该订单吗？" : "确定取消该订单吗？");
                data.add(v);
            }
            return Reply.ok(StoreHandlers.wrap(data));
        });
        s.on("getDeskOrderPayInfo", r -> {
            JsonObject o = unpaid(r), v = view(r, o);
            v.addProperty("payQRCode", r.base + "member/html/pay.html?orderNum=" + Store.s(o, "orderNum"));
            return Reply.ok(v);
        });
        s.on("deskPayByCash", r -> {
            JsonObject o = unpaid(r);
            Req.check(total(r, o).signum() > 0, "订单金额为0，无需收款");
            o.addProperty("offlineDeskStatus", "PAID");
            o.addProperty("payType", "CASH");
            o.addProperty("_paidTime", System.currentTimeMillis());
            return Reply.ok(serial(o));
        });
        s.on("cancelDeskPay", r -> {
            JsonObject o = unpaid(r);
            o.addProperty("offlineDeskStatus", "CANCEL");
            r.store.table("deskCart").values().removeIf(c -> Store.s(o, "orderNum").equals(Store.s(c, "orderNum")));
            return Reply.ok(Req.kv("orderNum", Store.s(o, "orderNum")));
        });
        s.on("getDeskOrderDetail", r -> {
            JsonObject m = StoreHandlers.shop(r, false), o = order(r, m, r.need("orderNum")), v = view(r, o);
            JsonArray list = new JsonArray();
            for (JsonObject b : batches(r, o)) {
                JsonObject x = batch(r, o, b, true);
                x.addProperty("orderItemId", Store.s(b, "orderItemId"));
                list.add(x);
            }
            List<JsonObject> bs = batches(r, o);
            v.addProperty("username", bs.isEmpty() ? "" : Store.s(bs.get(0), "operator"));
            v.add("orderItemList", list);
            return Reply.ok(v);
        });
        s.on("getMerchantDeskOrderList", r -> {
            JsonObject m = StoreHandlers.shop(r, false), o = new JsonObject();
            String mid = Store.s(m, "id");
            JsonArray data = new JsonArray();
            for (JsonObject b : r.store.table("deskBatch").values()) {
                JsonObject ord = r.store.table("deskOrder").get(Store.s(b, "orderNum"));
                if (!mid.equals(Store.s(ord, "offlineMerchantId")) || "CANCEL".equals(Store.s(ord, "offlineDeskStatus"))) continue;
                JsonObject x = batch(r, ord, b, false);
                if (x.get("finishNum").getAsInt() == x.get("allNum").getAsInt()) continue;
                x.addProperty("serialNo", Store.s(ord, "serialNo"));
                x.addProperty("deskNo", Store.s(ord, "deskNo"));
                x.addProperty("orderTime", Store.time(Store.created(b)));
                data.add(x);
            }
            o.addProperty("print", Store.s(r.session(), "selfId").equals(Store.s(StoreHandlers.conf(r, "deskSetting", m), "_printUserId")));
            o.add("data", data);
            return Reply.ok(o);
        });
        s.on("setMerchantDeskPrintUser", r -> {
            JsonObject c = StoreHandlers.conf(r, "deskSetting", StoreHandlers.shop(r, false));
            String me = Store.s(r.session(), "selfId");
            if (r.flag("print")) c.addProperty("_printUserId", me);
            else if (me.equals(Store.s(c, "_printUserId"))) c.remove("_printUserId");
            return Reply.ok(Req.kv("print", r.flag("print")));
        });
        s.on("finishMerchantDeskOrder", r -> {
            JsonObject[] l = line(r);
            Req.check(!"CANCEL".equals(Store.s(l[2], "offlineDeskStatus")), "订单已取消");
            Req.check("0".equals(Store.s(l[0], "status")), "1".equals(Store.s(l[0], "status")) ? "该菜品已完成" : "该菜品已退");
            l[0].addProperty("status", "1");
            return Reply.ok(Req.kv("itemId", Store.s(l[0], "itemId")));
        });
        s.on("refundMerchantDeskProduct", r -> {
            JsonObject[] l = line(r);
            Req.check("NO_PAID".equals(Store.s(l[2], "offlineDeskStatus")), "订单已结束，不能退菜");
            Req.check("0".equals(Store.s(l[0], "status")), "1".equals(Store.s(l[0], "status")) ? "该菜品已完成，不能退菜" : "该菜品已退");
            l[0].addProperty("status", "2");
            return Reply.ok(Req.kv("itemId", Store.s(l[0], "itemId")));
        });
        s.on("getMerchantDeskOrderDetail", r -> {
            JsonObject m = StoreHandlers.shop(r, false), b = r.store.table("deskBatch").get(r.need("orderItemId"));
            JsonObject o = b == null ? null : r.store.table("deskOrder").get(Store.s(b, "orderNum")), v = new JsonObject();
            Req.check(o != null && Store.s(m, "id").equals(Store.s(o, "offlineMerchantId")), "订单不存在");
            v.addProperty("merchantName", Store.s(m, "name"));
            v.addProperty("orderIndex", b.get("orderIndex").getAsInt());
            v.addProperty("orderTime", Store.time(Store.created(b)));
            v.addProperty("deskNo", Store.s(o, "deskNo"));
            v.addProperty("serialNo", Store.s(o, "serialNo"));
            v.add("orderItemDTO", batch(r, o, b, false));
            return Reply.ok(v);
        });
    }

    private static List<JsonObject> desks(Req r, JsonObject m) {
        return r.store.where("desk", d -> Store.s(m, "id").equals(Store.s(d, "offlineMerchantId")));
    }

    private static JsonObject setting(Req r, JsonObject m) {
        JsonObject c = StoreHandlers.conf(r, "deskSetting", m), o = new JsonObject();
        JsonArray data = new JsonArray();
        for (JsonObject d : desks(r, m)) {
            JsonObject x = Store.open(d);
            x.remove("offlineMerchantId");
            data.add(x);
        }
        o.addProperty("seatQRCodeListUrl", r.base + "member/html/desk.html?offlineMerchant=" + Store.s(m, "id"));
        o.addProperty("seatPayType", c.has("seatPayType") ? Store.s(c, "seatPayType") : "EAT_ADVANCE");
        o.addProperty("seatPayUnit", c.has("seatPayUnit") ? Store.s(c, "seatPayUnit") : "DESK");
        o.addProperty("hasSeatPrice", MerchantHandlers.bool(c, "hasSeatPrice"));
        o.addProperty("seatPrice", c.has("seatPrice") ? Store.s(c, "seatPrice") : "");
        o.add("data", data);
        return o;
    }

    private static JsonObject desk(Req r, JsonObject m) {
        JsonObject d = r.store.table("desk").get(r.need("deskId"));
        Req.check(d != null && Store.s(m, "id").equals(Store.s(d, "offlineMerchantId")), "桌位不存在");
        return d;
    }

    /** The unpaid order of the desk, or null. */
    private static JsonObject open(Req r, JsonObject d) {
        return r.store.first("deskOrder", o -> Store.s(d, "deskId").equals(Store.s(o, "deskId")) && "NO_PAID".equals(Store.s(o, "offlineDeskStatus")));
    }

    private static JsonObject order(Req r, JsonObject m, String orderNum) {
        JsonObject o = r.store.table("deskOrder").get(orderNum);
        Req.check(o != null && Store.s(m, "id").equals(Store.s(o, "offlineMerchantId")), "订单不存在");
        return o;
    }

    /** The order named by orderNum, which must still be unpaid. */
    private static JsonObject unpaid(Req r) {
        JsonObject o = order(r, StoreHandlers.shop(r, false), r.need("orderNum"));
        Req.check("NO_PAID".equals(Store.s(o, "offlineDeskStatus")), "订单已结束");
        return o;
    }

    /** The order being added to (orderNum sent; unpaid, of this desk), or null for a new order (the desk must be free). */
    private static JsonObject adding(Req r, JsonObject m, JsonObject d) {
        String on = r.str("orderNum");
        if (Store.empty(on)) {
            Req.check(open(r, d) == null, "该桌位有未结账订单，请在订单中加菜");
            return null;
        }
        JsonObject o = order(r, m, on);
        Req.check(Store.s(d, "deskId").equals(Store.s(o, "deskId")), "订单与桌位不符");
        Req.check("NO_PAID".equals(Store.s(o, "offlineDeskStatus")), "订单已结束，不能加菜");
        return o;
    }

    private static JsonObject cart(Req r, JsonObject m, JsonObject d) {
        JsonObject o = adding(r, m, d);
        String on = o == null ? "" : Store.s(o, "orderNum");
        return r.store.table("deskCart").computeIfAbsent(Store.s(m, "id") + "/" + Store.s(d, "deskId") + "/" + on, k -> {
            JsonObject c = new JsonObject();
            c.addProperty("deskId", Store.s(d, "deskId"));
            c.addProperty("orderNum", on);
            c.addProperty("seatNum", 0);
            c.add("items", new JsonArray());
            return c;
        });
    }

    /** The seatNum sent, checked against the seats left at the desk (a new order needs at least one). */
    private static int seats(Req r, JsonObject d, JsonObject c) {
        String n = r.need("seatNum");
        Req.check(n.matches("\\d{1,2}"), "就餐人数不正确");
        JsonObject o = r.store.table("deskOrder").get(Store.s(c, "orderNum"));
        Req.check(o != null || Integer.parseInt(n) > 0, "请选择就餐人数");
        Req.check(Integer.parseInt(n) <= maxSeats(r, d, o), "就餐人数超过桌位数");
        return Integer.parseInt(n);
    }

    private static int maxSeats(Req r, JsonObject d, JsonObject o) {
        int n = Integer.parseInt(Store.s(d, "seatNum"));
        if (o != null) for (JsonObject b : batches(r, o)) n -= b.get("seatNum").getAsInt();
        return Math.max(0, n);
    }

    private static JsonObject product(Req r, JsonObject m, String id) {
        JsonObject p = r.store.table("offlineProduct").get(id);
        Req.check(p != null && Store.s(m, "id").equals(Store.s(p, "offlineMerchantId")) && "AVAILABLE".equals(Store.s(p, "shelfStatus")), "商品不存在或已下架");
        return p;
    }

    /** Specification name to price of a product (its specifications as a JSON object or its text). */
    private static Map<String, String> specs(JsonObject p) {
        Map<String, String> out = new LinkedHashMap<>();
        JsonElement e = p.get("specifications");
        if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) e = new JsonParser().parse(e.getAsString());
        if (e != null && e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.put(x.getKey(), x.getValue().getAsString());
        return out;
    }

    /** Unit price of the product in the specification ("" when the product has none). */
    private static BigDecimal price(JsonObject p, String spec) {
        Map<String, String> sp = specs(p);
        Req.check(sp.isEmpty() ? spec.isEmpty() : sp.containsKey(spec), "请选择规格");
        return new BigDecimal(sp.isEmpty() ? Store.s(p, "price") : sp.get(spec));
    }

    /** The cart's items whose product is still on sale (others are dropped), each with its price. */
    private static List<JsonObject> lines(Req r, JsonObject m, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray keep = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject x = e.getAsJsonObject(), p = r.store.table("offlineProduct").get(Store.s(x, "productId"));
            if (p == null || !Store.s(m, "id").equals(Store.s(p, "offlineMerchantId")) || !"AVAILABLE".equals(Store.s(p, "shelfStatus"))
                    || !(specs(p).isEmpty() ? Store.s(x, "specification").isEmpty() : specs(p).containsKey(Store.s(x, "specification")))) continue;
            x.addProperty("productName", Store.s(p, "productName"));
            x.addProperty("price", Store.money(price(p, Store.s(x, "specification"))));
            keep.add(x);
            out.add(x);
        }
        c.add("items", keep);
        return out;
    }

    private static BigDecimal money(JsonObject line) {
        return Store.dec(line, "price").multiply(BigDecimal.valueOf(line.get("num").getAsInt()));
    }

    /** A ProductItemsBean of the product in the specification. */
    private static JsonObject bean(Req r, JsonObject p, String spec) {
        JsonObject b = new JsonObject();
        String price = Store.money(price(p, spec));
        b.addProperty("productId", Store.s(p, "productId"));
        b.addProperty("productName", Store.s(p, "productName"));
        b.addProperty("pic", r.url(Store.s(p, "pic")));
        b.addProperty("price", price);
        b.addProperty("originPrice", price);
        b.addProperty("unit", Store.s(p, "unit"));
        b.addProperty("specification", spec);
        return b;
    }

    /** The merchant's menu by category, with the quantities in the cart and the numbers sold. */
    private static Reply menu(Req r) {
        JsonObject m = StoreHandlers.shop(r, false);
        String mid = Store.s(m, "id");
        Map<String, Integer> inCart = new HashMap<>(), sold = new HashMap<>();
        for (JsonObject x : lines(r, m, cart(r, m, desk(r, m))))
            inCart.merge(Store.s(x, "productId") + "/" + Store.s(x, "specification"), x.get("num").getAsInt(), Integer::sum);
        for (JsonObject b : r.store.table("deskBatch").values())
            for (JsonElement e : b.getAsJsonArray("items"))
                if (!"2".equals(Store.s(e.getAsJsonObject(), "status")))
                    sold.merge(Store.s(e.getAsJsonObject(), "productId"), e.getAsJsonObject().get("num").getAsInt(), Integer::sum);
        JsonArray data = new JsonArray();
        for (JsonObject cat : StoreHandlers.categories(r, mid)) {
            JsonArray list = new JsonArray();
            int catNum = 0;
            for (JsonObject p : StoreHandlers.products(r, mid, Store.s(cat, "id"), true)) {
                String pid = Store.s(p, "productId");
                Map<String, String> sp = specs(p);
                JsonObject b = bean(r, p, sp.isEmpty() ? "" : sp.keySet().iterator().next());
                JsonArray specList = new JsonArray();
                int num = sp.isEmpty() ? inCart.getOrDefault(pid + "/", 0) : 0;
                for (Map.Entry<String, String> e : sp.entrySet()) {
                    JsonObject k = Req.kv(e.getKey(), e.getValue());
                    int n = inCart.getOrDefault(pid + "/" + e.getKey(), 0);
                    k.addProperty("num", n);
                    specList.add(k);
                    num += n;
                }
                if (!sp.isEmpty()) b.addProperty("specification", "");
                b.add("specifications", specList);
                b.addProperty("num", num);
                b.addProperty("salesVolume", sold.getOrDefault(pid, 0));
                list.add(b);
                catNum += num;
            }
            if (list.size() == 0) continue;
            JsonObject c = new JsonObject();
            c.addProperty("categoryName", Store.s(cat, "name"));
            c.addProperty("num", String.valueOf(catNum));
            c.add("productList", list);
            data.add(c);
        }
        return Reply.ok(StoreHandlers.wrap(data));
    }

    private static List<JsonObject> batches(Req r, JsonObject o) {
        List<JsonObject> l = r.store.where("deskBatch", b -> Store.s(o, "orderNum").equals(Store.s(b, "orderNum")));
        l.sort((a, b) -> Integer.compare(a.get("orderIndex").getAsInt(), b.get("orderIndex").getAsInt()));
        return l;
    }

    /** Seat fee of a round with the given seats under the merchant's desk settings. */
    private static BigDecimal seatFee(Req r, String mid, int seats, boolean first) {
        JsonObject c = r.store.table("deskSetting").get(mid);
        if (!MerchantHandlers.bool(c, "hasSeatPrice")) return BigDecimal.ZERO;
        return Store.dec(c, "seatPrice").multiply(BigDecimal.valueOf("PERSON".equals(Store.s(c, "seatPayUnit")) ? seats : first ? 1 : 0));
    }

    /** Money of a round: its items not refunded and its seat fee. */
    private static BigDecimal batchMoney(JsonObject b) {
        BigDecimal t = Store.dec(b, "seatFee");
        for (JsonElement e : b.getAsJsonArray("items")) if (!"2".equals(Store.s(e.getAsJsonObject(), "status"))) t = t.add(money(e.getAsJsonObject()));
        return t;
    }

    private static BigDecimal total(Req r, JsonObject o) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject b : batches(r, o)) t = t.add(batchMoney(b));
        return t;
    }

    /** A round of an order as the app's OrderItemList beans read it (items refunded are left out unless all is set). */
    private static JsonObject batch(Req r, JsonObject o, JsonObject b, boolean all) {
        JsonObject x = new JsonObject();
        JsonArray items = new JsonArray();
        int n = 0, done = 0;
        for (JsonElement e : b.getAsJsonArray("items")) {
            JsonObject l = e.getAsJsonObject(), v = new JsonObject();
            String st = Store.s(l, "status");
            if (!all && "2".equals(st)) continue;
            v.addProperty("itemId", Store.s(l, "itemId"));
            v.addProperty("productName", Store.s(l, "productName"));
            v.addProperty("specification", Store.s(l, "specification"));
            v.addProperty("originPrice", Store.s(l, "price"));
            v.add("num", l.get("num"));
            v.addProperty("operator", Store.s(b, "operator"));
            v.addProperty("status", st);
            v.addProperty("finish", "1".equals(st));
            if (!"2".equals(st)) n++;
            if ("1".equals(st)) done++;
            items.add(v);
        }
        x.addProperty("name", roundName(o, b.get("orderIndex").getAsInt()));
        x.addProperty("remark", Store.s(b, "remark"));
        x.addProperty("seatNum", Store.s(b, "seatNum"));
        x.addProperty("originMoney", Store.money(batchMoney(b)));
        x.addProperty("allNum", n);
        x.addProperty("finishNum", done);
        x.addProperty("submit", true);
        x.add("productItemList", items);
        return x;
    }

    /** "3号桌" for the first round of an order at desk (or order) x, "3号桌 第1次加菜" for the next. */
    private static String roundName(JsonObject x, int index) {
        return Store.s(x, "deskNo") + (index == 1 ? "号桌" : "号桌 第" + (index - 1) + "次加菜");
    }

    /** {line, round, order} of the order item named by itemId at the caller's merchant. */
    private static JsonObject[] line(Req r) {
        String mid = Store.s(StoreHandlers.shop(r, false), "id"), id = r.need("itemId");
        for (JsonObject b : r.store.table("deskBatch").values()) {
            JsonObject o = r.store.table("deskOrder").get(Store.s(b, "orderNum"));
            if (mid.equals(Store.s(o, "offlineMerchantId")))
                for (JsonElement e : b.getAsJsonArray("items")) if (id.equals(Store.s(e.getAsJsonObject(), "itemId"))) return new JsonObject[]{e.getAsJsonObject(), b, o};
        }
        throw new MerchantServer.Fail(400, "菜品不存在");
    }

    /** SureDeskInfoEntity: the order's serial number. */
    private static JsonObject serial(JsonObject o) {
        JsonObject v = new JsonObject();
        v.addProperty("serialNo", Store.s(o, "serialNo"));
        return v;
    }

    private static String statusName(String st) {
        return "PAID".equals(st) ? "已支付" : "CANCEL".equals(st) ? "已取消" : "未支付";
    }

    /** The fields of an order shared by the list, pay and detail answers. */
    private static JsonObject view(Req r, JsonObject o) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"orderNum", "deskId", "deskNo", "serialNo", "offlineDeskStatus"}) v.addProperty(k, Store.s(o, k));
        v.addProperty("deskNoShow", Store.s(o, "deskNo") + ("PRIVATE".equals(Store.s(o, "offlineDeskType")) ? "包间" : "号桌"));
        v.addProperty("serialNoShow", "编号" + Store.s(o, "serialNo"));
        v.addProperty("offlineDeskTypeShow", statusName(Store.s(o, "offlineDeskStatus")));
        v.addProperty("orderTime", Store.time(Store.created(o)));
        v.addProperty("totalMoney", Store.money(total(r, o)));
        return v;
    }

    /** The order as it will be after confirming the cart: its rounds so far and the cart as the unsubmitted one. */
    private static Reply confirmInfo(Req r) {
        JsonObject m = StoreHandlers.shop(r, false), d = desk(r, m), c = cart(r, m, d), o = adding(r, m, d), v = new JsonObject();
        JsonArray list = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        if (o != null) for (JsonObject b : batches(r, o)) {
            JsonObject x = batch(r, o, b, false);
            list.add(x);
            sum = sum.add(batchMoney(b));
            n += x.get("allNum").getAsInt();
        }
        JsonObject x = new JsonObject();
        JsonArray items = new JsonArray();
        int seats = c.get("seatNum").getAsInt();
        for (JsonObject l : lines(r, m, c)) {
            JsonObject i = new JsonObject();
            i.addProperty("productName", Store.s(l, "productName"));
            i.addProperty("specification", Store.s(l, "specification"));
            i.addProperty("originPrice", Store.s(l, "price"));
            i.addProperty("num", Store.s(l, "num"));
            i.addProperty("operator", Store.s(r.session(), "username"));
            items.add(i);
            sum = sum.add(money(l));
            n += l.get("num").getAsInt();
        }
        sum = sum.add(seatFee(r, Store.s(m, "id"), seats, o == null));
        x.addProperty("name", roundName(d, o == null ? 1 : batches(r, o).size() + 1));
        x.addProperty("remark", "");
        x.addProperty("seatNum", String.valueOf(seats));
        x.addProperty("submit", false);
        x.add("productItemList", items);
        list.add(x);
        v.addProperty("maxSeatNum", String.valueOf(maxSeats(r, d, o)));
        v.addProperty("num", String.valueOf(n));
        v.addProperty("originMoney", Store.money(sum));
        v.addProperty("discountMoney", "0.00");
        v.addProperty("offlineDeskStatus", o == null ? "NO_CONFIRM" : "ADD_NO_CONFIRM");
        v.add("orderItemList", list);
        return Reply.ok(v);
    }

    /** Turns the cart into a new round of the order (a new order with the next serial number if none is named). */
    private static Reply confirm(Req r) {
        JsonObject m = StoreHandlers.shop(r, false), d = desk(r, m), c = cart(r, m, d), o = adding(r, m, d);
        String mid = Store.s(m, "id"), remark = r.str("remark") == null ? "" : r.str("remark").trim();
        int seats = seats(r, d, c);
        List<JsonObject> lines = lines(r, m, c);
        Req.check(!lines.isEmpty() || o != null && seats > 0, "请先选择菜品");
        Req.check(remark.length() <= 50, "备注不能超过50字");
        if (o == null) {
            LocalDate today = LocalDate.now();
            int serial = 1 + r.store.where("deskOrder", x -> mid.equals(Store.s(x, "offlineMerchantId"))
                    && Store.time(Store.created(x)).startsWith(today.toString())).size();
            o = new JsonObject();
            o.addProperty("offlineMerchantId", mid);
            o.addProperty("deskId", Store.s(d, "deskId"));
            o.addProperty("deskNo", Store.s(d, "deskNo"));
            o.addProperty("offlineDeskType", Store.s(d, "offlineDeskType"));
            o.addProperty("serialNo", String.valueOf(serial));
            o.addProperty("offlineDeskStatus", "NO_PAID");
            r.store.insert("deskOrder", "orderNum", o);
        }
        JsonObject b = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject i = new JsonObject();
            i.addProperty("itemId", String.valueOf(r.store.nextId()));
            for (String k : new String[]{"productId", "productName", "specification", "price"}) i.addProperty(k, Store.s(l, k));
            i.add("num", l.get("num"));
            i.addProperty("status", "0");
            items.add(i);
        }
        int index = batches(r, o).size() + 1;
        b.addProperty("orderNum", Store.s(o, "orderNum"));
        b.addProperty("orderIndex", index);
        b.addProperty("seatNum", seats);
        b.addProperty("remark", remark);
        b.addProperty("operator", Store.s(r.session(), "username"));
        b.addProperty("seatFee", Store.money(seatFee(r, mid, seats, index == 1)));
        b.add("items", items);
        r.store.insert("deskBatch", "orderItemId", b);
        r.store.table("deskCart").values().removeIf(x -> x == c);
        if (r.store.push != null) r.store.push.orderItem(mid, Store.s(b, "orderItemId"));
        return Reply.ok(serial(o));
    }
}

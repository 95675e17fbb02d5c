/* Stand-in for the merchant backend (the real server is not available): web-store and offline product calls. */
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Reply;

/**
 * MerchantService product calls. Web-store products: table product (productId; onlineMerchantId, productName,
 * categoryId of productCategory, deliverTime, guarantee, labels, pics (file keys), specifications {name: price},
 * introduction, productVideo (file key), productDetails, shelfStatus AVAILABLE|UNAVAILABLE). Offline products:
 * offlineCategory (id; offlineMerchantId, name) and offlineProduct (productId; offlineMerchantId, categoryId,
 * category (its name), productName, price, unit, pic, pics, introduction, shelfStatus, specifications, oneRate,
 * twoRate, threeRate, leagueRate; kind RESTAURANT|SUPERMARKET for the dish / market screens, importId if taken from
 * the platform catalogue importProduct). The pickup / delivery settings: table reserveSetting (key merchant id).
 */
final class ProductHandlers {
    private static final String[] RESTAURANT_CATEGORIES = {"热菜", "凉菜", "主食", "汤羹", "小吃", "酒水饮料"};
    private static final String[] MARKET_CATEGORIES = {"休闲零食", "酒水饮料", "粮油调味", "生鲜果蔬", "日用百货"};
    private static final String[] UNITS = {"个", "件", "份", "斤", "袋", "瓶", "盒", "箱", "提"};
    private static final String[] RATES = {"oneRate", "twoRate", "threeRate", "leagueRate"};
    private static final String[][] TIME_LIMIT = {{"0", "随时"}, {"30", "提前30分钟"}, {"60", "提前1小时"}, {"120", "提前2小时"},
            {"1440", "提前1天"}};
    private static final String[][] TIME_RANGE = {{"1", "1天内"}, {"3", "3天内"}, {"7", "7天内"}};
    private static final String[][] DISTANCE = {{"3", "3公里内"}, {"5", "5公里内"}, {"10", "10公里内"}};
    /** Pickup / delivery settings: key, its options (null: an amount), the switch it belongs to, its label. */
    private static final Object[][] SETTINGS = {{"fetchTimeLimit", TIME_LIMIT, "reserveFetch", "自取预定时间"},
            {"fetchTimeRange", TIME_RANGE, "reserveFetch", "自取时段"}, {"fetchEachPrice", null, "reserveFetch", "自取订金"},
            {"deliveryTimeLimit", TIME_LIMIT, "reserveDelivery", "配送预定时间"}, {"deliveryTimeRange", TIME_RANGE, "reserveDelivery", "配送时段"},
            {"deliveryDistanceRange", DISTANCE, "reserveDelivery", "配送范围"}, {"deliveryPrice", null, "reserveDelivery", "配送费"},
            {"minDeliveryPrice", null, "reserveDelivery", "起送价"}, {"deliveryEachPrice", null, "reserveDelivery", "配送订金"},
            {"deliveryMinOrderMoney", null, "reserveDelivery", "起送金额"}};

    static void register(MerchantServer s) {
        String[] catalogue = {"休闲零食 原味薯片 6.50 袋", "休闲零食 苏打饼干 8.00 盒", "酒水饮料 矿泉水550ml 2.00 瓶",
                "酒水饮料 可乐330ml 3.00 瓶", "粮油调味 东北大米5kg 39.90 袋", "日用百货 抽纸 12.90 提"};
        String goods = s.store.saveFile("goods.png", "image/png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        for (String c : catalogue) {
            String[] f = c.split(" ");
            JsonObject p = new JsonObject();
            p.addProperty("pic", goods);
            p.addProperty("category", f[0]);
            p.addProperty("productName", f[1]);
            p.addProperty("price", f[2]);
            p.addProperty("unit", f[3]);
            s.store.insert("importProduct", "productId", p);
        }
        s.on("editProduct", ProductHandlers::editProduct);
        s.on("getProductEditInfo", r -> {
            JsonObject p = product(r, MerchantHandlers.online(r, r.str("onlineMerchantId")), r.need("productId")), o = new JsonObject();
            for (String k : new String[]{"productName", "categoryId", "deliverTime", "guarantee", "introduction"})
                o.addProperty(k, Store.s(p, k));
            JsonObject cat = r.store.table("productCategory").get(String.valueOf(Store.s(p, "categoryId")));
            o.addProperty("categoryName", Store.s(cat, "categoryName"));
            o.add("labels", array(p, "labels"));
            o.add("pics", MerchantHandlers.files(r, p.get("pics")));
            o.add("specifications", OrderHandlers.options(specRows(p)));
            o.add("productDetails", details(r, p));
            o.add("productVideo", MerchantHandlers.file(r, Store.s(p, "productVideo")));
            return Reply.ok(o);
        });
        s.on("getProductList", r -> {
            String mid = MerchantHandlers.id(MerchantHandlers.online(r, r.str("onlineMerchantId")));
            List<JsonObject> l = r.store.where("product", p -> mid.equals(Store.s(p, "onlineMerchantId")));
            l.sort((a, b) -> Long.compare(Store.created(b), Store.created(a)));
            List<JsonObject> orders = OrderHandlers.orders(r.store, "onlineOrder", mid);
            JsonArray out = new JsonArray();
            for (JsonObject p : Store.page(l, r.num("page", 1), r.num("limit", 20))) out.add(productRow(r, p, orders));
            return Reply.ok(out);
        });
        s.on("editShelfStatus", r -> {
            JsonObject p = product(r, MerchantHandlers.online(r, r.str("onlineMerchantId")), r.need("productId"));
            return Reply.ok(Req.kv("shelfStatus", toggleShelf(p)));
        });
        s.on("editProductDetails", r -> {
            JsonObject req = MerchantHandlers.json(r);
            JsonObject store = MerchantHandlers.online(r, Store.s(req, "onlineMerchantId"));
            JsonObject p = product(r, store, MerchantHandlers.need(req, "productId"));
            JsonArray d = array(req, "productDetails");
            for (JsonElement e : d) {
                String type = Store.s(e.getAsJsonObject(), "type");
                Req.check(("text".equals(type) || "pic".equals(type)) && !Store.empty(Store.s(e.getAsJsonObject(), "value")), "商品详情内容不能为空");
            }
            p.add("productDetails", d);
            return Reply.ok(Req.kv("productId", Store.s(p, "productId")));
        });
        s.on("getReserveConstants", r -> {
            JsonObject b = new JsonObject();
            b.add("restaurantProductCategory", strings(RESTAURANT_CATEGORIES));
            b.add("supermarketProductCategory", strings(MARKET_CATEGORIES));
            b.add("supermarketProductUnit", strings(UNITS));
            return Reply.ok(b);
        });
        s.on("getRestaurantProductList", r -> Reply.ok(dishes(r, offlineProducts(r, r.str("offlineMerchantId"), "RESTAURANT"))));
        s.on("getSupermarketProductList", r -> Reply.ok(dishes(r, offlineProducts(r, r.str("offlineMerchantId"), "SUPERMARKET"))));
        s.on("getImportSupermarketProductList", r -> {
            r.session();
            JsonObject b = new JsonObject();
            b.add("data", dishes(r, r.store.where("importProduct", p -> true)));
            return Reply.ok(b);
        });
        s.on("importProduct", r -> {
            JsonObject m = MerchantHandlers.offline(r, r.str("offlineMerchantId")), req = MerchantHandlers.json(r);
            String mid = MerchantHandlers.id(m);
            JsonArray ids = array(req, "productIds");
            Req.check(ids.size() > 0, "请选择要导入的商品");
            for (JsonElement id : ids) Req.check(r.store.table("importProduct").containsKey(id.getAsString()), "商品不存在");
            int n = 0;
            for (JsonElement id : ids) {
                String iid = id.getAsString();
                if (r.store.first("offlineProduct", p -> mid.equals(Store.s(p, "offlineMerchantId"))
                        && iid.equals(Store.s(p, "importId"))) != null) continue;
                JsonObject c = r.store.table("importProduct").get(iid), p = new JsonObject();
                for (String k : new String[]{"productName", "price", "unit", "pic"}) if (c.has(k)) p.add(k, c.get(k).deepCopy());
                p.addProperty("importId", iid);
                p.addProperty("kind", "SUPERMARKET");
                p.addProperty("shelfStatus", "AVAILABLE");
                place(r, mid, p, Store.s(c, "category"));
                r.store.insert("offlineProduct", "productId", p);
                n++;
            }
            return Reply.ok(Req.kv("num", n));
        });
        s.on("editOfflineShelfStatus", r -> Reply.ok(Req.kv("shelfStatus",
                toggleShelf(offlineProduct(r, MerchantHandlers.offline(r, r.str("offlineMerchantId")), r.need("productId"))))));
        s.on("editRestaurantProduct", r -> editDish(r, "RESTAURANT"));
        s.on("editSupermarketProduct", r -> editDish(r, "SUPERMARKET"));
        s.on("delReserveProduct", r -> {
            JsonObject p = offlineProduct(r, MerchantHandlers.offline(r, r.str("offlineMerchantId")), r.need("productId"));
            r.store.table("offlineProduct").remove(Store.s(p, "productId"));
            return Reply.ok(Req.kv("productId", Store.s(p, "productId")));
        });
        s.on("addOfflineProductCategory", r -> {
            JsonObject m = MerchantHandlers.offline(r, null), c = new JsonObject();
            c.addProperty("offlineMerchantId", MerchantHandlers.id(m));
            c.addProperty("name", categoryName(r, MerchantHandlers.id(m), null));
            return Reply.ok(Req.kv("categoryId", Store.s(r.store.insert("offlineCategory", "id", c), "id")));
        });
        s.on("editOfflineProductCategory", r -> {
            JsonObject c = category(r, r.need("categoryId"));
            String name = categoryName(r, Store.s(c, "offlineMerchantId"), Store.s(c, "id"));
            c.addProperty("name", name);
            for (JsonObject p : products(r, Store.s(c, "id"))) p.addProperty("category", name);
            return Reply.ok(Req.kv("categoryId", Store.s(c, "id")));
        });
        s.on("delOfflineProductCategory", r -> {
            JsonObject c = category(r, r.need("categoryId"));
            Req.check(products(r, Store.s(c, "id")).isEmpty(), "分类下还有商品，不能删除");
            r.store.table("offlineCategory").remove(Store.s(c, "id"));
            return Reply.ok(Req.kv("categoryId", Store.s(c, "id")));
        });
        s.on("getReserveInfo", r -> {
            JsonObject m = MerchantHandlers.offline(r, null), b = new JsonObject();
            String mid = MerchantHandlers.id(m);
            JsonArray data = new JsonArray();
            for (JsonObject c : r.store.where("offlineCategory", c -> mid.equals(Store.s(c, "offlineMerchantId")))) {
                JsonObject d = new JsonObject();
                d.addProperty("id", Store.s(c, "id"));
                d.addProperty("name", Store.s(c, "name"));
                d.addProperty("productNum", String.valueOf(products(r, Store.s(c, "id")).size()));
                data.add(d);
            }
            b.addProperty("categoryNum", String.valueOf(data.size()));
            b.addProperty("productNum", String.valueOf(offlineProducts(r, mid, null).size()));
            b.addProperty("mailUsed", MerchantHandlers.bool(m, "commonDelivery"));
            JsonObject set = r.store.table("reserveSetting").get(mid);
            b.addProperty("reserveDelivery", MerchantHandlers.bool(set, "reserveDelivery"));
            b.addProperty("reserveFetch", MerchantHandlers.bool(set, "reserveFetch"));
            b.add("data", data);
            return Reply.ok(b);
        });
        s.on("getOfflineProductCategory", r -> {
            JsonObject c = category(r, r.need("categoryId")), b = new JsonObject();
            List<JsonObject> l = products(r, Store.s(c, "id"));
            b.addProperty("productNum", String.valueOf(l.size()));
            b.addProperty("productAllNum", String.valueOf(offlineProducts(r, Store.s(c, "offlineMerchantId"), null).size()));
            JsonArray data = new JsonArray();
            for (JsonObject p : Store.page(l, r.num("page", 1), r.num("limit", 20))) {
                JsonObject d = new JsonObject(), list = new JsonObject();
                d.addProperty("productId", Store.s(p, "productId"));
                d.addProperty("createAt", Store.time(Store.created(p)));
                d.addProperty("shelfStatusName", "AVAILABLE".equals(Store.s(p, "shelfStatus")) ? "出售中" : "已下架");
                d.addProperty("pic", r.url(Store.s(p, "pic")));
                for (String k : new String[]{"productName", "introduction", "price", "unit"}) d.addProperty(k, Store.s(p, k));
                JsonArray discounts = new JsonArray();
                String[] labels = {"一级会员", "二级会员", "三级会员", "异业联盟"};
                for (int i = 0; i < RATES.length; i++)
                    if (!Store.empty(Store.s(p, RATES[i]))) discounts.add(labels[i] + Store.s(p, RATES[i]) + "%");
                d.add("discountList", discounts);
                data.add(d);
            }
            b.add("data", data);
            return Reply.ok(b);
        });
        s.on("addOfflineProduct", r -> saveOffline(r, true));
        s.on("editOfflineProduct", r -> saveOffline(r, false));
        s.on("getOfflineProductEditInfo", r -> {
            JsonObject m = MerchantHandlers.offline(r, null), o = new JsonObject();
            String id = r.str("productId");
            JsonObject p = Store.empty(id) ? new JsonObject() : offlineProduct(r, m, id);
            for (String k : new String[]{"productName", "price", "introduction", "unit", "oneRate", "twoRate", "threeRate", "leagueRate"})
                o.addProperty(k, Store.s(p, k));
            o.addProperty("shelfStatus", Store.empty(id) ? "AVAILABLE" : Store.s(p, "shelfStatus"));
            JsonObject pic = MerchantHandlers.file(r, Store.s(p, "pic"));
            if (pic == null) {
                pic = new JsonObject();
                pic.addProperty("file", "");
                pic.addProperty("url", "");
            }
            o.add("pic", pic);
            o.add("pics", MerchantHandlers.files(r, p.get("pics")));
            o.add("specifications", OrderHandlers.options(specRows(p)));
            return Reply.ok(o);
        });
        s.on("saveReserveEditInfo", r -> {
            JsonObject m = MerchantHandlers.offline(r, null), out = new JsonObject();
            out.addProperty("reserveFetch", r.flag("reserveFetch"));
            out.addProperty("reserveDelivery", r.flag("reserveDelivery"));
            for (Object[] f : SETTINGS) {
                String k = (String) f[0], v = r.str(k) == null ? "" : r.str(k).trim();
                boolean on = out.get((String) f[2]).getAsBoolean();
                if (f[1] != null) {
                    v = optionKey((String[][]) f[1], v);
                    Req.check(!on || !v.isEmpty(), "请选择" + f[3]);
                } else if (!v.isEmpty()) v = amount(v);
                out.addProperty(k, on ? v : "");
            }
            r.store.table("reserveSetting").put(MerchantHandlers.id(m), out.deepCopy());
            return Reply.ok(out);
        });
        s.on("getReserveEditInfo", r -> {
            JsonObject m = r.store.table("reserveSetting").get(MerchantHandlers.id(MerchantHandlers.offline(r, null)));
            JsonObject o = new JsonObject();
            o.addProperty("reserveFetch", MerchantHandlers.bool(m, "reserveFetch"));
            o.addProperty("reserveDelivery", MerchantHandlers.bool(m, "reserveDelivery"));
            for (Object[] f : SETTINGS) {
                String k = (String) f[0], v = Store.s(m, k);
                o.addProperty(k, v == null ? "" : v);
                if (f[1] == null) continue;
                o.addProperty(k + "Show", Store.empty(v) ? "" : OrderHandlers.name((String[][]) f[1], v));
                o.add(k + "List", OrderHandlers.options((String[][]) f[1]));
            }
            return Reply.ok(o);
        });
    }

    /** A copy of the array under k, or an empty array. */
    private static JsonArray array(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k).deepCopy() : new JsonArray();
    }

    private static JsonArray strings(String[] a) {
        JsonArray out = new JsonArray();
        for (String x : a) out.add(x);
        return out;
    }

    /** A money amount with at most two decimals, as "0.00" text; else status 400. */
    private static String amount(String v) {
        Req.check(v != null && v.trim().matches("\\d{1,8}(\\.\\d{1,2})?"), "金额格式不正确");
        return Store.money(new BigDecimal(v.trim()));
    }

    /** The option key named by its key or its shown value ("" stays ""); else status 400. */
    private static String optionKey(String[][] opts, String v) {
        if (v.isEmpty()) return v;
        for (String[] o : opts) if (o[0].equals(v) || o[1].equals(v)) return o[0];
        throw new MerchantServer.Fail(400, "选项不正确：" + v);
    }

    /** The specifications text {"name": "price", ...} as an object of amounts; at least one if need. */
    private static JsonObject specs(String text, boolean need) {
        JsonObject o = new JsonObject(), in;
        try {
            in = Store.empty(text) ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new MerchantServer.Fail(400, "规格格式不正确");
        }
        Req.check(!need || in.size() > 0, "请输入规格");
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            Req.check(!e.getKey().trim().isEmpty() && e.getValue().isJsonPrimitive(), "规格格式不正确");
            o.addProperty(e.getKey().trim(), amount(e.getValue().getAsString()));
        }
        return o;
    }

    private static String[][] specRows(JsonObject p) {
        JsonObject sp = p.has("specifications") ? p.getAsJsonObject("specifications") : new JsonObject();
        return sp.entrySet().stream().map(e -> new String[]{e.getKey(), e.getValue().getAsString()}).toArray(String[][]::new);
    }

    private static String toggleShelf(JsonObject p) {
        String v = "AVAILABLE".equals(Store.s(p, "shelfStatus")) ? "UNAVAILABLE" : "AVAILABLE";
        p.addProperty("shelfStatus", v);
        return v;
    }

    /** A web-store product of the store. */
    private static JsonObject product(Req r, JsonObject store, String id) {
        JsonObject p = r.store.table("product").get(id);
        Req.check(p != null && MerchantHandlers.id(store).equals(Store.s(p, "onlineMerchantId")), "商品不存在");
        return p;
    }

    /** Adds (no productId) or edits a web-store product from the EditProductReq in "json". */
    private static Reply editProduct(Req r) {
        JsonObject req = MerchantHandlers.json(r), store = MerchantHandlers.online(r, Store.s(req, "onlineMerchantId"));
        String id = Store.s(req, "productId"), name = MerchantHandlers.need(req, "productName");
        String cat = MerchantHandlers.need(req, "categoryId");
        JsonObject p = Store.empty(id) ? new JsonObject() : product(r, store, id);
        Req.check(name.length() <= 50, "商品名称不能超过50个字");
        Req.check(r.store.table("productCategory").containsKey(cat), "商品分类不存在");
        Req.check(array(req, "pics").size() > 0, "请上传商品照片");
        JsonObject spec = specs(Store.s(req, "specifications"), true);
        p.addProperty("onlineMerchantId", MerchantHandlers.id(store));
        p.addProperty("productName", name);
        for (String k : "categoryId deliverTime guarantee introduction productVideo labels pics productDetails".split(" "))
            if (req.has(k)) p.add(k, req.get(k).deepCopy());
        p.add("specifications", spec);
        if (Store.empty(id)) {
            p.addProperty("shelfStatus", "AVAILABLE");
            r.store.insert("product", "productId", p);
        }
        return Reply.ok(Req.kv("productId", Store.s(p, "productId")));
    }

    /** Detail blocks with picture URLs made from their file keys. */
    private static JsonArray details(Req r, JsonObject p) {
        JsonArray a = new JsonArray();
        if (p.has("productDetails") && p.get("productDetails").isJsonArray())
            for (JsonElement e : p.getAsJsonArray("productDetails")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                if ("pic".equals(Store.s(d, "type"))) d.addProperty("pic", r.url(Store.s(d, "value")));
                a.add(d);
            }
        return a;
    }

    /** Product row of the web-store list, with sales and score from the store's orders. */
    private static JsonObject productRow(Req r, JsonObject p, List<JsonObject> orders) {
        JsonObject o = new JsonObject();
        String id = Store.s(p, "productId");
        o.addProperty("productId", id);
        o.addProperty("productName", Store.s(p, "productName"));
        JsonArray pics = MerchantHandlers.files(r, p.get("pics"));
        o.addProperty("pic", pics.size() > 0 ? Store.s(pics.get(0).getAsJsonObject(), "url") : "");
        BigDecimal min = null, max = null;
        for (String[] sp : specRows(p)) {
            BigDecimal v = new BigDecimal(sp[1]);
            min = min == null || v.compareTo(min) < 0 ? v : min;
            max = max == null || v.compareTo(max) > 0 ? v : max;
        }
        o.addProperty("minPrice", min == null ? "0.00" : Store.money(min));
        o.addProperty("maxPrice", max == null ? "0.00" : Store.money(max));
        int sold = 0;
        List<JsonObject> with = new ArrayList<>();
        for (JsonObject ord : orders) {
            if (!ord.has("products")) continue;
            for (JsonElement e : ord.getAsJsonArray("products"))
                if (id.equals(Store.s(e.getAsJsonObject(), "productId"))) {
                    sold += e.getAsJsonObject().has("num") ? e.getAsJsonObject().get("num").getAsInt() : 1;
                    if (!with.contains(ord)) with.add(ord);
                }
        }
        o.addProperty("salesVolume", sold);
        o.addProperty("score", OrderHandlers.score(with));
        o.add("labels", array(p, "labels"));
        o.addProperty("shelfStatus", Store.s(p, "shelfStatus"));
        o.addProperty("auditStatus", Store.empty(Store.s(p, "auditStatus")) ? "AUDIT_SUCCESS" : Store.s(p, "auditStatus"));
        o.addProperty("editApplyStatus", Store.empty(Store.s(p, "editApplyStatus")) ? "APPLY_NO" : Store.s(p, "editApplyStatus"));
        return o;
    }

    /** An offline product of the merchant. */
    private static JsonObject offlineProduct(Req r, JsonObject m, String id) {
        JsonObject p = r.store.table("offlineProduct").get(id);
        Req.check(p != null && MerchantHandlers.id(m).equals(Store.s(p, "offlineMerchantId")), "商品不存在");
        return p;
    }

    /** Offline products of the merchant (given id, else the caller's current one), of the kind if given. */
    private static List<JsonObject> offlineProducts(Req r, String merchantId, String kind) {
        String mid = MerchantHandlers.id(MerchantHandlers.offline(r, merchantId));
        return r.store.where("offlineProduct", p -> mid.equals(Store.s(p, "offlineMerchantId"))
                && (kind == null || kind.equals(Store.s(p, "kind"))));
    }

    /** Products of a category. */
    private static List<JsonObject> products(Req r, String categoryId) {
        return r.store.where("offlineProduct", p -> categoryId.equals(Store.s(p, "categoryId")));
    }

    /** A category of an offline merchant the caller manages. */
    private static JsonObject category(Req r, String id) {
        JsonObject c = r.store.table("offlineCategory").get(id);
        Req.check(c != null, "分类不存在");
        Req.check(r.store.canManage(r.session(), Store.s(c, "offlineMerchantId")), "无权操作该分类");
        return c;
    }

    /** The "name" of the call, checked: 1 to 10 characters, not used by another category of the merchant. */
    private static String categoryName(Req r, String mid, String selfId) {
        String name = r.need("name");
        Req.check(name.length() <= 10, "分类名称不能超过10个字");
        Req.check(r.store.first("offlineCategory", c -> mid.equals(Store.s(c, "offlineMerchantId")) && name.equals(Store.s(c, "name"))
                && !Store.s(c, "id").equals(selfId)) == null, "分类名称已存在");
        return name;
    }

    /** Puts the product into the merchant's category of that name, creating the category if needed. */
    private static void place(Req r, String mid, JsonObject p, String categoryName) {
        JsonObject c = r.store.first("offlineCategory", x -> mid.equals(Store.s(x, "offlineMerchantId"))
                && categoryName.equals(Store.s(x, "name")));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("offlineMerchantId", mid);
            c.addProperty("name", categoryName);
            r.store.insert("offlineCategory", "id", c);
        }
        p.addProperty("offlineMerchantId", mid);
        p.addProperty("categoryId", Store.s(c, "id"));
        p.addProperty("category", categoryName);
    }

    /** DishItem list: the products grouped by category name. */
    private static JsonArray dishes(Req r, List<JsonObject> products) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject p : products) {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"productId", "productName", "category", "price", "unit", "shelfStatus"})
                d.addProperty(k, Store.s(p, k));
            d.addProperty("pic", r.url(Store.s(p, "pic")));
            d.add("picDto", MerchantHandlers.file(r, Store.s(p, "pic")));
            groups.computeIfAbsent(String.valueOf(Store.s(p, "category")), k -> new JsonArray()).add(d);
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("key", g.getKey());
            o.add("value", g.getValue());
            a.add(o);
        }
        return a;
    }

    /** Adds (no productId) or edits a dish or market product from the DishMarkDetail / MarkDetailReq in "json". */
    private static Reply editDish(Req r, String kind) {
        JsonObject m = MerchantHandlers.offline(r, r.str("offlineMerchantId")), req = MerchantHandlers.json(r);
        String id = Store.s(req, "productId"), name = MerchantHandlers.need(req, "productName");
        String cat = MerchantHandlers.need(req, "category"), price = amount(MerchantHandlers.need(req, "price"));
        String unit = "SUPERMARKET".equals(kind) ? MerchantHandlers.need(req, "unit") : Store.s(req, "unit");
        JsonObject p = Store.empty(id) ? new JsonObject() : offlineProduct(r, m, id);
        Req.check(name.length() <= 30 && cat.length() <= 10, "名称过长");
        p.addProperty("productName", name);
        p.addProperty("price", price);
        p.addProperty("unit", unit);
        p.addProperty("kind", kind);
        if (req.has("pic")) p.addProperty("pic", Store.s(req, "pic"));
        place(r, MerchantHandlers.id(m), p, cat);
        if (Store.empty(id)) {
            p.addProperty("shelfStatus", "AVAILABLE");
            r.store.insert("offlineProduct", "productId", p);
        }
        return Reply.ok(Req.kv("productId", Store.s(p, "productId")));
    }

    /** addOfflineProduct / editOfflineProduct: the AddGoodsPostEntity fields of data; answers the saved product. */
    private static Reply saveOffline(Req r, boolean add) {
        JsonObject m = MerchantHandlers.offline(r, null);
        String mid = MerchantHandlers.id(m);
        JsonObject p = add ? new JsonObject() : offlineProduct(r, m, r.need("productId"));
        JsonObject c = r.store.table("offlineCategory").get(r.need("categoryId"));
        Req.check(c != null && mid.equals(Store.s(c, "offlineMerchantId")), "分类不存在");
        String name = r.need("productName"), price = amount(r.need("price")), shelf = r.str("shelfStatus");
        Req.check(name.length() <= 30, "商品名称不能超过30个字");
        Req.check("AVAILABLE".equals(shelf) || "UNAVAILABLE".equals(shelf), "请设置上下架状态");
        for (String k : RATES)
            Req.check(Store.empty(r.str(k)) || r.str(k).matches("\\d{1,2}(\\.\\d{1,2})?|100"), "优惠比例须在0到100之间");
        JsonObject spec = specs(r.str("specifications"), false);
        place(r, mid, p, Store.s(c, "name"));
        p.addProperty("productName", name);
        p.addProperty("price", price);
        p.addProperty("shelfStatus", shelf);
        for (String k : new String[]{"unit", "pic", "introduction", "oneRate", "twoRate", "threeRate", "leagueRate"})
            p.addProperty(k, r.str(k));
        p.add("pics", array(r.data, "pics"));
        p.add("specifications", spec);
        if (add) r.store.insert("offlineProduct", "productId", p);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"productId", "categoryId", "shelfStatus", "productName", "price", "pic", "introduction", "unit",
                "oneRate", "twoRate", "threeRate", "leagueRate"}) o.addProperty(k, Store.s(p, k));
        o.add("pics", p.get("pics").deepCopy());
        o.addProperty("specifications", spec.toString());
        return Reply.ok(o);
    }
}

/* Stand-in for the merchant backend (the real server is not available): member / promotion calls. */
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import merchantserver.MerchantServer.Reply;

/**
 * MemberService (and getAwardGraph of both services). Referrals follow the user field "pid"; awards are
 * records of table "award" {userId, awardType, value, orderId?, source?}; roles are the private user flags
 * _areaAgent, _attractInvestment, _iron, _tradingArea; offline orders {offlineMerchantId, userId, totalMoney}.
 */
final class MemberHandlers {
    private static final String[][] ROLES = {{"_areaAgent", "区县代理"}, {"_attractInvestment", "招商"},
            {"_iron", "铁杆商户"}, {"_tradingArea", "商圈主"}};

    static void register(MerchantServer s) {
        s.on("getProductCategoryList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : r.store.table("productCategory").values()) a.add(Store.open(c));
            return Reply.ok(a);
        });
        s.on("getAliAuthInfoStr", r -> {
            r.session().addProperty("_aliTarget", Store.random());
            return Reply.ok(Req.kv("authInfo", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get"
                    + "&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT&target_id=" + Store.s(r.session(), "_aliTarget")));
        });
        s.on("bindAlipay", r -> {
            JsonObject me = r.session();
            String code = r.need("code");
            JsonObject other = r.store.first("user", u -> code.equals(Store.s(u, "aliUserId")));
            Req.check(other == null || other == me, "该支付宝已绑定其他账号");
            me.addProperty("aliUserId", code);
            return Reply.ok(r.store.userView(me, r.token()));
        });
        s.on("getTradingAreaMerchantDetail", MemberHandlers::merchantDetail);
        s.on("addFeedback", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("userId", Store.s(r.session(), "selfId"));
            String text = r.need("body");
            Req.check(text.length() <= 500, "反馈内容不能超过500字");
            f.addProperty("body", text);
            return Reply.ok(Req.kv("id", Store.s(r.store.insert("feedback", "id", f), "id")));
        });
        s.on("getShareInfo", MemberHandlers::shareInfo);
        s.on("getAwardGraph", r -> {
            JsonObject g = graph(r, r.session(), r.str("yearMonth"));
            return Reply.ok("1.0".equals(r.version()) ? g.get("data") : g);
        });
        s.on("cashOut", r -> {
            JsonObject me = target(r);
            Req.check(me == r.session(), "只能为本人提现");
            BigDecimal money = r.amount("totalMoney");
            Req.check(money.signum() > 0, "提现金额须大于0");
            Req.check(money.compareTo(awards(r, me)[2]) <= 0, "可提现余额不足");
            Req.check(!Store.empty(Store.s(me, "aliUserId")) || !Store.empty(Store.s(me, "openId")), "请先绑定支付宝或微信");
            JsonObject c = new JsonObject();
            c.addProperty("userId", Store.s(me, "selfId"));
            c.addProperty("totalMoney", Store.money(money));
            c.addProperty("status", "APPLYING");
            r.store.insert("cashOut", "id", c);
            return Reply.ok("提现申请已提交");
        });
        s.on("applyAreaAgent", r -> {
            String id = Store.s(r.session(), "selfId");
            Req.check(r.store.first("agentApply", a -> id.equals(Store.s(a, "userId"))) == null, "已提交申请，请等待审核");
            JsonObject a = new JsonObject();
            a.addProperty("userId", id);
            a.addProperty("status", "APPLYING");
            r.store.insert("agentApply", "id", a);
            return Reply.ok(new JsonObject());
        });
        s.on("getMemberReferrerList", r -> {
            List<JsonObject> list = referrals(r, target(r), r.flag("direct"));
            boolean month = r.flag("indirect");
            JsonArray out = new JsonArray();
            for (JsonObject u : Store.page(list, r.num("page", 1), r.num("limit", 20))) {
                JsonObject o = new JsonObject();
                String p = Store.s(u, "phoneNum");
                o.addProperty("phoneNum", p == null ? "" : p.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                o.addProperty("username", Store.s(u, "username"));
                o.addProperty("registTime", Store.time(Store.created(u)));
                o.addProperty("indirect", String.valueOf(referrals(r, u, month).size()));
                out.add(o);
            }
            return Reply.ok(out);
        });
        s.on("getMemberReferrerCount", r -> Reply.ok(Req.kv("count", referrals(r, target(r), r.flag("direct")).size())));
        s.on("getTradingAreaMerchantList", MemberHandlers::tradingAreaMerchants);
        s.on("getTradingAreaList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject u : referrals(r, r.session(), false)) {
                if (!u.has("_tradingArea")) continue;
                JsonObject o = new JsonObject();
                o.addProperty("name", Store.s(u, "username"));
                o.addProperty("phoneNum", Store.s(u, "phoneNum"));
                o.addProperty("createTime", Store.time(Store.created(u)));
                o.addProperty("submitMerchantNum", String.valueOf(referredMerchants(r, u).size()));
                data.add(o);
            }
            JsonObject b = new JsonObject();
            b.addProperty("tradingAreaCount", String.valueOf(data.size()));
            b.add("data", data);
            return Reply.ok(b);
        });
        s.on("getAwardRecordList", r -> {
            String uid = Store.s(target(r), "selfId"), ym = ym(r.str("yearMonth")), type = r.str("awardType");
            List<JsonObject> list = r.store.where("award", a -> uid.equals(Store.s(a, "userId"))
                    && (ym.isEmpty() || month(a).equals(ym)) && (Store.empty(type) || type.equals(Store.s(a, "awardType"))));
            list.sort((a, b) -> Long.compare(Store.created(b), Store.created(a)));
            JsonArray out = new JsonArray();
            for (JsonObject a : Store.page(list, r.num("page", 1), r.num("limit", 20))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Long.parseLong(Store.s(a, "id")));
                o.addProperty("pointTypeName", typeName(Store.s(a, "awardType")));
                o.addProperty("time", Store.time(Store.created(a)));
                o.addProperty("value", Store.money(Store.dec(a, "value")));
                out.add(o);
            }
            return Reply.ok(out);
        });
        s.on("getAwardRecordDetail", r -> {
            String uid = Store.s(target(r), "selfId");
            JsonObject a = r.store.table("award").get(r.need("id"));
            Req.check(a != null && uid.equals(Store.s(a, "userId")), "收益记录不存在");
            JsonArray rows = new JsonArray();
            rows.add(Req.kv(typeName(Store.s(a, "awardType")), Store.money(Store.dec(a, "value"))));
            rows.add(Req.kv("收益时间", Store.time(Store.created(a))));
            if (a.has("source")) rows.add(Req.kv("收益来源", Store.s(a, "source")));
            if (a.has("orderId")) rows.add(Req.kv("订单编号", Store.s(a, "orderId")));
            return Reply.ok(rows);
        });
        s.on("setUsername", r -> {
            String name = r.need("username");
            Req.check(name.length() <= 20, "昵称不能超过20个字");
            r.session().addProperty("username", name);
            return Reply.ok(Req.kv("username", name));
        });
        s.on("getAreaInfo", r -> Reply.ok(r.store.areas()));
        s.on("getAwardTypeList", r -> {
            JsonArray a = new JsonArray();
            for (String[] t : Store.AWARD_TYPES) a.add(Req.kv(t[0], t[1]));
            return Reply.ok(a);
        });
    }

    /** {all awards, this month's awards, balance left after cash-outs} of the user. */
    static BigDecimal[] awards(Req r, JsonObject u) {
        String uid = Store.s(u, "selfId"), now = ym(LocalDate.now().toString());
        BigDecimal all = BigDecimal.ZERO, month = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (JsonObject a : r.store.where("award", a -> uid.equals(Store.s(a, "userId")))) {
            all = all.add(Store.dec(a, "value"));
            if (month(a).equals(now)) month = month.add(Store.dec(a, "value"));
        }
        for (JsonObject c : r.store.where("cashOut", c -> uid.equals(Store.s(c, "userId")))) out = out.add(Store.dec(c, "totalMoney"));
        return new BigDecimal[]{all, month, all.subtract(out)};
    }

    /** The user named by vUserId (the caller or one of the caller's direct referrals), else the caller. */
    private static JsonObject target(Req r) {
        JsonObject me = r.session();
        String v = r.str("vUserId");
        if (Store.empty(v) || v.equals(Store.s(me, "selfId"))) return me;
        JsonObject u = r.store.table("user").get(v);
        Req.check(u != null && Store.s(me, "selfId").equals(Store.s(u, "pid")), "无权查看该用户");
        return u;
    }

    /** Users whose recommender is u, newest first; thisMonth keeps only those registered this month. */
    private static List<JsonObject> referrals(Req r, JsonObject u, boolean thisMonth) {
        String uid = Store.s(u, "selfId"), now = ym(LocalDate.now().toString());
        List<JsonObject> l = r.store.where("user", x -> uid.equals(Store.s(x, "pid")) && (!thisMonth || month(x).equals(now)));
        l.sort((a, b) -> Long.compare(Store.created(b), Store.created(a)));
        return l;
    }

    /** Offline merchants brought in by u: submitted with referrerId u, or owned by a user u recommended. */
    static List<JsonObject> referredMerchants(Req r, JsonObject u) {
        String uid = Store.s(u, "selfId");
        return r.store.where("offlineMerchant", m -> uid.equals(Store.s(m, "referrerId"))
                || uid.equals(Store.s(r.store.table("user").get(String.valueOf(Store.s(m, "ownerId"))), "pid")));
    }

    /** Award graph of a period: "Nm" / "Ny" the last N months / years, else the month named (all time if none). */
    private static JsonObject graph(Req r, JsonObject u, String period) {
        Matcher p = Pattern.compile("(\\d+)([my])").matcher(period == null ? "" : period);
        LocalDate from = !p.matches() ? null : p.group(2).equals("m") ? LocalDate.now().minusMonths(Integer.parseInt(p.group(1)))
                : LocalDate.now().minusYears(Integer.parseInt(p.group(1)));
        String uid = Store.s(u, "selfId"), ym = from != null ? "" : ym(period);
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal[] sums = new BigDecimal[Store.AWARD_TYPES.length];
        for (int i = 0; i < sums.length; i++) {
            String type = Store.AWARD_TYPES[i][0];
            sums[i] = BigDecimal.ZERO;
            for (JsonObject a : r.store.where("award", a -> uid.equals(Store.s(a, "userId"))
                    && type.equals(Store.s(a, "awardType")) && (ym.isEmpty() || month(a).equals(ym))
                    && (from == null || !day(a).isBefore(from))))
                sums[i] = sums[i].add(Store.dec(a, "value"));
            all = all.add(sums[i]);
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < sums.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("type", Store.AWARD_TYPES[i][0]);
            o.addProperty("typeName", Store.AWARD_TYPES[i][1]);
            o.addProperty("value", Store.money(sums[i]));
            o.addProperty("rateValue", (all.signum() == 0 ? "0" : sums[i].multiply(BigDecimal.valueOf(100))
                    .divide(all, 0, RoundingMode.HALF_UP).toPlainString()) + "%");
            data.add(o);
        }
        JsonObject g = new JsonObject();
        g.addProperty("all", Store.money(all));
        g.add("data", data);
        return g;
    }

    private static Reply shareInfo(Req r) {
        JsonObject me = r.session();
        BigDecimal[] a = awards(r, me);
        JsonObject o = new JsonObject();
        o.addProperty("username", Store.s(me, "username"));
        o.addProperty("allAward", Store.money(a[0]));
        o.addProperty("award", Store.money(a[2]));
        List<JsonObject> refs = referrals(r, me, false);
        int offline = 0, online = 0, areas = 0;
        for (JsonObject u : refs) {
            if (!Store.empty(Store.s(u, "offlineMerchantId"))) offline++;
            if (!Store.empty(Store.s(u, "onlineMerchantId"))) online++;
            if (u.has("_tradingArea")) areas++;
        }
        o.addProperty("memberReferrerDirect", String.valueOf(refs.size()));
        o.addProperty("offlineReferrerDirect", String.valueOf(offline));
        o.addProperty("onlineReferrerDirect", String.valueOf(online));
        String merchants = String.valueOf(referredMerchants(r, me).size());
        o.addProperty("areaAgentMerchantCount", me.has("_areaAgent") ? merchants : "0");
        o.addProperty("tradingAreaMerchantCount", me.has("_tradingArea") ? merchants : "0");
        o.addProperty("attractInvestmentTradingAreaCount", String.valueOf(areas));
        JsonArray ids = new JsonArray();
        for (String[] role : ROLES) {
            o.addProperty(role[0].substring(1), me.has(role[0]));
            if (me.has(role[0])) ids.add(Req.kv(role[0].substring(1), role[1]));
        }
        if (ids.size() == 0) ids.add(Req.kv("merchant", "商户"));
        o.add("identityList", ids);
        o.add("awardGraph", graph(r, me, null));
        return Reply.ok(o);
    }

    private static Reply tradingAreaMerchants(Req r) {
        JsonObject me = r.session();
        List<JsonObject> merchants = referredMerchants(r, me);
        JsonArray data = new JsonArray();
        for (JsonObject m : Store.page(merchants, r.num("page", 1), r.num("limit", 20))) {
            String mid = Store.s(m, "id");
            BigDecimal sum = BigDecimal.ZERO;
            List<JsonObject> orders = r.store.where("offlineOrder", o -> mid.equals(Store.s(o, "offlineMerchantId")));
            for (JsonObject o : orders) sum = sum.add(Store.dec(o, "totalMoney"));
            JsonObject o = new JsonObject();
            o.addProperty("merchantId", mid);
            o.addProperty("merchantName", Store.s(m, "name"));
            o.addProperty("orderCount", String.valueOf(orders.size()));
            o.addProperty("amount", Store.money(sum));
            data.add(o);
        }
        int quota = me.has("_merchantQuota") ? me.get("_merchantQuota").getAsInt() : 0;
        JsonObject b = new JsonObject();
        b.addProperty("attractInvestmentOrderMoney", Store.TRADING_AREA_FEE);
        b.addProperty("referralMerchantUrl", UserHandlers.inviteUrl(r, me));
        b.addProperty("submitMerchantNum", String.valueOf(merchants.size()));
        b.addProperty("remainMerchantNum", String.valueOf(Math.max(0, quota - merchants.size())));
        b.add("data", data);
        return Reply.ok(b);
    }

    /** Order statistics of one offline merchant for its owner, clerks or recommender (CircleMerchantStat). */
    private static Reply merchantDetail(Req r) {
        JsonObject me = r.session();
        String mid = r.need("merchantId");
        JsonObject m = r.store.table("offlineMerchant").get(mid);
        Req.check(m != null, "商户不存在");
        Req.check(r.store.canManage(me, mid) || referredMerchants(r, me).contains(m), "无权查看该商户");
        List<JsonObject> orders = r.store.where("offlineOrder", o -> mid.equals(Store.s(o, "offlineMerchantId")));
        orders.sort((a, b) -> Long.compare(Store.created(a), Store.created(b)));
        LocalDate today = LocalDate.now();
        JsonObject s = new JsonObject();
        s.addProperty("merchantName", Store.s(m, "name"));
        String[] names = {"today", "yesterday", "currentMonth"};
        for (int k = 0; k < 3; k++) {
            BigDecimal sum = BigDecimal.ZERO;
            int n = 0;
            Set<String> users = new HashSet<>();
            for (JsonObject o : orders) {
                LocalDate d = day(o);
                if (k == 0 ? d.equals(today) : k == 1 ? d.equals(today.minusDays(1))
                        : d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) {
                    sum = sum.add(Store.dec(o, "totalMoney"));
                    n++;
                    if (o.has("userId")) users.add(Store.s(o, "userId"));
                }
            }
            s.addProperty(names[k] + "OrderMoney", Store.money(sum));
            s.addProperty(names[k] + "OrderNum", n);
            s.addProperty(names[k] + "MemberNum", users.size());
        }
        JsonArray cat = new JsonArray(), amount = new JsonArray(), members = new JsonArray(), fresh = new JsonArray(),
                old = new JsonArray(), other = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            LocalDate d = today.minusDays(i);
            BigDecimal sum = BigDecimal.ZERO;
            Set<String> users = new HashSet<>(), seen = new HashSet<>(), first = new HashSet<>();
            int anonymous = 0;
            for (JsonObject o : orders) {
                String uid = Store.s(o, "userId");
                LocalDate od = day(o);
                if (od.isBefore(d)) {
                    if (uid != null) seen.add(uid);
                } else if (od.equals(d)) {
                    sum = sum.add(Store.dec(o, "totalMoney"));
                    if (uid == null) anonymous++;
                    else if (users.add(uid) && !seen.contains(uid)) first.add(uid);
                }
            }
            cat.add(d.format(DateTimeFormatter.ofPattern("MM-dd")));
            amount.add(sum.floatValue());
            members.add(users.size());
            fresh.add(first.size());
            old.add(users.size() - first.size());
            other.add(anonymous);
        }
        s.add("category", cat);
        s.add("amountValue", amount);
        s.add("memberNumValue", members);
        s.add("newCustomerValue", fresh);
        s.add("oldCustomerValue", old);
        s.add("otherCustomerValue", other);
        return Reply.ok(s);
    }

    private static LocalDate day(JsonObject o) {
        return Instant.ofEpochMilli(Store.created(o)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** yyyyMM of a record's creation. */
    private static String month(JsonObject o) {
        return ym(day(o).toString());
    }

    /** "yyyyMM" of a "yyyy-MM", "yyyy-M", "yyyyMM" or "yyyy-MM-dd" text, or "" if there is none. */
    private static String ym(String s) {
        Matcher m = Pattern.compile("(\\d{4})\\D?(\\d{1,2})").matcher(s == null ? "" : s);
        return m.find() ? m.group(1) + String.format("%02d", Integer.parseInt(m.group(2))) : "";
    }

    private static String typeName(String type) {
        for (String[] t : Store.AWARD_TYPES) if (t[0].equals(type)) return t[1];
        return type;
    }
}

/* Stand-in for the merchant backend (the real server is not available): payment and order-settlement calls. */
package merchantserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import merchantserver.MerchantServer.Reply;

/**
 * PayService. Unified orders become "payOrder" records {kind, userId, merchantId?, money, payType, payStatus}
 * that stay NO_PAID: the server has no payment channel and never marks anything paid by itself. Order changes
 * work on onlineOrder (orderType), reserveOrder (reserveStatus) and offlineOrder (pledgeStatus) records of a
 * merchant the caller manages. A scanned text with "referrer=<selfId>" binds the recommender (pid); one with
 * "offlineMerchantId=<id>" is a merchant's payment code.
 */
final class PayHandlers {
    static void register(MerchantServer s) {
        s.on("offlinePayDetail", PayHandlers::scan);
        s.on("buyOnlineMerchant", r -> {
            JsonObject me = r.session();
            Req.check("merchant".equals(Store.s(me, "userType")), "店员不能开通网店");
            Req.check(Store.empty(Store.s(me, "onlineMerchantId")), "已开通网店");
            JsonObject b = new JsonObject();
            b.add("unified", unified(order(r, "ONLINE_MERCHANT", null, Store.ONLINE_MERCHANT_FEE, "WX")));
            return Reply.ok(b);
        });
        s.on("unifiedTradingAreaOrder", r -> placed(order(r, "TRADING_AREA", null, Store.TRADING_AREA_FEE, payType(r))));
        s.on("unifiedVipOfflineMerchantOrder", r -> {
            String mid = r.need("merchantId");
            Req.check(r.store.canManage(r.session(), mid), "无权操作该商户");
            return placed(order(r, "VIP_OFFLINE_MERCHANT", mid, Store.VIP_MERCHANT_FEE, payType(r)));
        });
        s.on("getTradingAreaOrderInfo", r -> {
            JsonObject o = r.store.table("payOrder").get(r.need("id"));
            Req.check(o != null && Store.s(r.session(), "selfId").equals(Store.s(o, "userId")), "订单不存在");
            return Reply.ok(Store.open(o));
        });
        s.on("agreeReturnOnlineOrder", r -> online(r, "NO_RETURN", "待退货", "NO_RECEIPT"));
        s.on("agreeChangeOnlineOrder", r -> online(r, "NO_CHANGE", "待换货", "NO_RECEIPT"));
        s.on("confirmReturnOnlineOrder", r -> online(r, "FINISHED", "已退货退款", "NO_CONFIRM_RETURN"));
        s.on("finishOnlineOrder", r -> {
            JsonObject o = order(r, "onlineOrder", r.need("id"), "onlineMerchantId");
            Req.check(!o.has("canFinish") || o.get("canFinish").getAsBoolean(), "订单暂不能结算");
            return online(r, "FINISHED", "已完成", "NO_RECEIPT", "NO_CHANGE", "NO_RETURN");
        });
        s.on("refundReserveOrder", r -> reserve(r, "REFUND", "已退款", "PAY_SUCCESS", "CONFIRM"));
        s.on("finishSupermarketOrder", r -> reserve(r, "SUCCESS", "已完成", "CONFIRM"));
        s.on("refundPledge", r -> {
            JsonObject o = order(r, "offlineOrder", r.need("orderId"), "offlineMerchantId");
            Req.check("PAID".equals(Store.s(o, "pledgeStatus")), "押金不是已支付状态");
            BigDecimal pledge = Store.dec(o, "pledge"), other = r.amount("otherPledge");
            Req.check(other.compareTo(pledge) <= 0, "额外消费不能超过押金");
            String refund = Store.money(pledge.subtract(other));
            o.addProperty("otherPledge", Store.money(other));
            o.addProperty("refundPledge", refund);
            o.addProperty("pledgeStatus", "REFUNDED");
            return Reply.ok(Req.kv("refundPledge", refund));
        });
    }

    private static String payType(Req r) {
        String t = r.need("payType");
        Req.check(t.equals("WX") || t.equals("ALI"), "不支持的支付方式");
        return t;
    }

    private static JsonObject order(Req r, String kind, String merchantId, String money, String payType) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("userId", Store.s(r.session(), "selfId"));
        if (merchantId != null) o.addProperty("merchantId", merchantId);
        o.addProperty("money", money);
        o.addProperty("payType", payType);
        o.addProperty("payStatus", "NO_PAID");
        r.store.insert("payOrder", "id", o);
        o.addProperty("createTime", Store.time(Store.created(o)));
        return o;
    }

    /** The request the app hands to the pay SDK: an Alipay order string in body, or WeChat PayReq fields. */
    private static JsonObject unified(JsonObject o) {
        JsonObject u = new JsonObject();
        String id = Store.s(o, "id");
        if ("ALI".equals(Store.s(o, "payType"))) {
            // This Alipay order string has no app_id, sign, sign_type or biz_content, so the
            // Alipay SDK cannot start a real payment with it; the real app order string carries
            // out_trade_no and total_amount inside a signed biz_content.
            u.addProperty("body", "method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount=" + Store.s(o, "money")
                    + "&subject=" + Store.s(o, "kind"));
            return u;
        }
        // The prepayId is made up from the order id rather than returned by WeChat's unified order
        // call, and appId, partnerId and sign are left out, so WeChat Pay cannot start a payment
        // with these fields.
        u.addProperty("body", "");
        u.addProperty("prepayId", "prepay" + id);
        u.addProperty("packageValue", "Sign=WXPay");
        u.addProperty("nonceStr", Store.random());
        u.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        return u;
    }

    private static Reply placed(JsonObject o) {
        JsonObject b = new JsonObject();
        b.addProperty("id", Store.s(o, "id"));
        b.add("unified", unified(o));
        return Reply.ok(b);
    }

    /** A record of the table whose merchant (key merchantKey) the caller manages. */
    private static JsonObject order(Req r, String table, String id, String merchantKey) {
        JsonObject o = r.store.table(table).get(id);
        Req.check(o != null, "订单不存在");
        Req.check(r.store.canManage(r.session(), Store.s(o, merchantKey)), "无权操作该订单");
        return o;
    }

    private static Reply online(Req r, String to, String name, String... from) {
        JsonObject o = order(r, "onlineOrder", r.need("id"), "onlineMerchantId");
        Req.check(Arrays.asList(from).contains(Store.s(o, "orderType")), "订单当前状态不能进行此操作");
        o.addProperty("orderType", to);
        o.addProperty("orderTypeName", name);
        return Reply.ok(Store.open(o));
    }

    private static Reply reserve(Req r, String to, String name, String... from) {
        JsonObject o = order(r, "reserveOrder", r.need("id"), "offlineMerchantId");
        Req.check(Arrays.asList(from).contains(Store.s(o, "reserveStatus")), "订单当前状态不能进行此操作");
        o.addProperty("reserveStatus", to);
        o.addProperty("reserveStatusName", name);
        return Reply.ok(Req.kv("reserveStatus", to));
    }

    private static Reply scan(Req r) {
        JsonObject me = r.session();
        String text = r.need("body"), myId = Store.s(me, "selfId");
        Matcher ref = Pattern.compile("[?&]referrer=(\\d+)").matcher(text);
        Matcher pay = Pattern.compile("[?&]offlineMerchantId=([^&#]+)").matcher(text);
        JsonObject res = new JsonObject();
        if (ref.find()) {
            JsonObject rec = r.store.table("user").get(ref.group(1));
            Req.check(rec != null, "推荐人不存在");
            if (Store.empty(Store.s(me, "pid"))) {
                for (JsonObject u = rec; u != null; u = r.store.table("user").get(String.valueOf(Store.s(u, "pid"))))
                    Req.check(!myId.equals(Store.s(u, "selfId")), "不能绑定自己或下级为推荐人");
                me.addProperty("pid", ref.group(1));
                res.addProperty("msg", "绑定推荐人成功");
            } else {
                res.addProperty("msg", "您已绑定推荐人");
            }
            res.addProperty("type", "msg");
            res.add("user", r.store.userView(me, r.token()));
        } else if (pay.find() && r.store.table("offlineMerchant").containsKey(pay.group(1))) {
            res.addProperty("type", "pay");
            res.addProperty("msg", Store.s(r.store.table("offlineMerchant").get(pay.group(1)), "name"));
        } else {
            res.addProperty("type", "unknown");
            res.addProperty("msg", "无法识别的二维码");
        }
        return Reply.ok(res);
    }
}

/* Stand-in for the merchant backend (the real server is not available): clerk calls. */
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import merchantserver.MerchantServer.Reply;

/**
 * ClerkService. A clerk record (table "clerk", key merchantId/phoneNum) ties a phone to one merchant; each
 * owner/phone pair has one "clerk" user that logs in with loginOfClerk and carries the merchant ids and statuses.
 */
final class ClerkHandlers {
    static void register(MerchantServer s) {
        s.on("getClerkList", r -> {
            String mid = owned(r);
            JsonArray list = new JsonArray();
            for (JsonObject c : r.store.where("clerk", c -> mid.equals(Store.s(c, "merchantId")))) list.add(Store.open(c));
            return Reply.ok(list);
        });
        s.on("addClerk", ClerkHandlers::addClerk);
        s.on("editClerkStatus", r -> {
            String mid = owned(r), status = r.need("clerkStatus");
            Req.check(status.equals("ENABLE") || status.equals("DISABLE"), "状态不正确");
            JsonObject c = clerk(r, mid);
            c.addProperty("clerkStatus", status);
            JsonObject u = r.store.user(Long.parseLong(Store.s(c, "_userId")));
            u.addProperty(kind(r, mid) + "ClerkStatus", status);
            if (status.equals("DISABLE")) r.store.logout(Store.id(u));
            return Reply.ok("修改成功");
        });
        s.on("delClerk", r -> {
            String mid = owned(r);
            JsonObject c = clerk(r, mid);
            r.store.table("clerk").remove(mid + "/" + Store.s(c, "phoneNum"));
            JsonObject u = r.store.user(Long.parseLong(Store.s(c, "_userId")));
            String kind = kind(r, mid);
            u.remove(kind + "MerchantId");
            u.remove(kind + "ClerkStatus");
            if (!u.has("offlineMerchantId") && !u.has("onlineMerchantId")) r.store.deleteUser(u);
            else r.store.logout(Store.id(u));
            return Reply.ok("删除成功");
        });
    }

    /** The merchantId of the call, which the (merchant) caller must own. */
    private static String owned(Req r) {
        JsonObject me = r.session();
        String mid = r.need("merchantId");
        Req.check("merchant".equals(Store.s(me, "userType")) && r.store.canManage(me, mid), "无权管理该商户的店员");
        return mid;
    }

    private static JsonObject clerk(Req r, String mid) {
        JsonObject c = r.store.table("clerk").get(mid + "/" + r.need("phoneNum"));
        Req.check(c != null, "店员不存在");
        return c;
    }

    /** "online" or "offline", by which merchant the id names. */
    private static String kind(Req r, String mid) {
        JsonObject me = r.session();
        boolean online = mid.equals(Store.s(me, "onlineMerchantId")) || r.store.table("onlineMerchant").containsKey(mid);
        return online ? "online" : "offline";
    }

    private static Reply addClerk(Req r) {
        String mid = owned(r), phone = UserHandlers.phone(r, "phoneNum"), pw = r.need("password");
        Req.check(pw.length() >= 6 && pw.length() <= 20, "密码长度须为6到20位");
        Req.check(!r.store.table("clerk").containsKey(mid + "/" + phone), "该店员已存在");
        Req.check(r.store.checkCode(phone, r.need("verifyCode"), true), "验证码错误或已过期");
        JsonObject me = r.session();
        String ownerId = Store.s(me, "selfId");
        JsonObject u = r.store.first("user", x -> "clerk".equals(Store.s(x, "userType"))
                && ownerId.equals(Store.s(x, "_ownerId")) && phone.equals(Store.s(x, "phoneNum")));
        if (u == null) {
            u = r.store.newUser("clerk", phone, null);
            u.addProperty("_ownerId", ownerId);
        }
        u.addProperty("_password", Store.hash(Store.s(u, "selfId") + ":" + pw));
        String kind = kind(r, mid);
        u.addProperty(kind + "MerchantId", mid);
        u.addProperty(kind + "ClerkStatus", "ENABLE");
        JsonObject c = new JsonObject();
        c.addProperty("merchantId", mid);
        c.addProperty("phoneNum", phone);
        c.addProperty("clerkStatus", "ENABLE");
        c.addProperty("_ownerId", ownerId);
        c.addProperty("_userId", Store.s(u, "selfId"));
        c.addProperty("_createTime", System.currentTimeMillis());
        r.store.table("clerk").put(mid + "/" + phone, c);
        return Reply.ok("添加成功");
    }
}

/* Stand-in for the merchant backend (the real server is not available): account calls. */
package merchantserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import merchantserver.MerchantServer.Reply;

/**
 * UserService and PasswordService: verify codes, phone / WeChat / clerk login, bindings, profile picture,
 * personal centre, ID card, promotion QR code and pay password. A WeChat (or Alipay) code is taken as the
 * identity itself. getAwardGraph is answered by MemberHandlers.
 */
final class UserHandlers {
    static void register(MerchantServer s) {
        s.on("getVerifyCode", r -> {
            r.store.newCode(phone(r, "phoneNum"));
            return Reply.ok("验证码已发送");
        });
        s.on("checkVerifyCode", r -> {
            Req.check(r.store.checkCode(phone(r, "phoneNum"), r.need("verifyCode"), false), "验证码错误或已过期");
            return Reply.ok(r.str("phoneNum"));
        });
        s.on("login", UserHandlers::login);
        s.on("loginByWx", r -> {
            String code = r.need("code");
            JsonObject u = r.store.first("user", x -> code.equals(Store.s(x, "openId")));
            if (u == null) u = r.store.newUser("merchant", null, code);
            return Reply.ok(r.store.userView(u, r.store.login(u)));
        });
        s.on("bindWx", r -> {
            JsonObject me = r.session();
            String code = r.need("code");
            JsonObject other = r.store.first("user", x -> code.equals(Store.s(x, "openId")));
            Req.check(other == null || other == me, "该微信已绑定其他账号");
            me.addProperty("openId", code);
            me.addProperty("unionId", code);
            return Reply.ok(r.store.userView(me, r.token()));
        });
        s.on("bindPhoneNum", UserHandlers::bindPhoneNum);
        s.on("loginOfClerk", UserHandlers::loginOfClerk);
        s.on("editProfilePic", r -> {
            JsonObject me = r.session();
            String url = r.url(FileHandlers.save(r, false).get(0));
            me.addProperty("profilePic", url);
            return Reply.ok(Req.kv("profilePic", url));
        });
        s.on("getPersonalCenter", UserHandlers::personalCenter);
        s.on("bindIdCard", UserHandlers::bindIdCard);
        s.on("getPersonQRCode", r -> Reply.ok(Req.kv("qrCode", inviteUrl(r, r.session()))));
        s.on("setPayPassword", r -> {
            JsonObject me = r.session();
            String pw = r.need("payPassword");
            Req.check(pw.matches("\\d{6}"), "支付密码须为6位数字");
            me.addProperty("_payPassword", Store.hash(Store.s(me, "selfId") + ":" + pw));
            return Reply.ok("设置成功");
        });
    }

    static String phone(Req r, String key) {
        String p = r.need(key);
        Req.check(p.matches("1\\d{10}"), "手机号格式不正确");
        return p;
    }

    /** The link (and QR payload) that names this user as recommender. */
    static String inviteUrl(Req r, JsonObject u) {
        return r.base + "member/html/agreement.html?referrer=" + Store.s(u, "selfId");
    }

    private static Reply login(Req r) {
        String phone = phone(r, "phoneNum");
        Req.check(r.store.checkCode(phone, r.need("verifyCode"), true), "验证码错误或已过期");
        JsonObject u = r.store.userByPhone(phone, "merchant");
        if (u == null) u = r.store.newUser("merchant", phone, null);
        return Reply.ok(r.store.userView(u, r.store.login(u)));
    }

    /** Sets the phone; if a phone-only account already has it, the WeChat-only caller is merged into that one. */
    private static Reply bindPhoneNum(Req r) {
        JsonObject me = r.session();
        String phone = phone(r, "phoneNum");
        Req.check(r.store.checkCode(phone, r.need("verifyCode"), true), "验证码错误或已过期");
        JsonObject other = r.store.userByPhone(phone, "merchant");
        if (other == null || other == me) {
            me.addProperty("phoneNum", phone);
            return Reply.ok(r.store.userView(me, r.token()));
        }
        Req.check(Store.empty(Store.s(other, "openId")) && Store.empty(Store.s(me, "phoneNum")), "该手机号已绑定其他账号");
        other.addProperty("openId", Store.s(me, "openId"));
        other.addProperty("unionId", Store.s(me, "unionId"));
        if (Store.empty(Store.s(other, "pid")) && !Store.empty(Store.s(me, "pid"))) other.add("pid", me.get("pid"));
        r.store.deleteUser(me);
        return Reply.ok(r.store.userView(other, r.store.login(other)));
    }

    private static Reply loginOfClerk(Req r) {
        JsonObject owner = r.store.userByPhone(r.need("merchantPhoneNum"), "merchant");
        Req.check(owner != null, "商户不存在");
        String phone = r.need("phoneNum"), ownerId = Store.s(owner, "selfId");
        JsonObject c = r.store.first("user", x -> "clerk".equals(Store.s(x, "userType"))
                && ownerId.equals(Store.s(x, "_ownerId")) && phone.equals(Store.s(x, "phoneNum")));
        Req.check(c != null, "店员不存在");
        Req.check(Store.hash(Store.s(c, "selfId") + ":" + r.need("password")).equals(Store.s(c, "_password")), "密码错误");
        Req.check("ENABLE".equals(Store.s(c, "offlineClerkStatus")) || "ENABLE".equals(Store.s(c, "onlineClerkStatus")), "该店员已被停用");
        c.addProperty("merchantPhoneNum", Store.s(owner, "phoneNum"));
        return Reply.ok(r.store.userView(c, r.store.login(c)));
    }

    private static Reply personalCenter(Req r) {
        JsonObject me = r.session();
        String id = Store.s(me, "selfId");
        JsonObject p = new JsonObject();
        for (String k : new String[]{"profilePic", "username", "phoneNum"}) p.addProperty(k, Store.s(me, k));
        p.addProperty("favoriteMerchantNum", 0);
        p.addProperty("favoriteProductNum", 0);
        p.addProperty("allPoint", "0.00");
        p.addProperty("point", "0.00");
        for (String kind : new String[]{"offline", "online"}) {
            String mid = Store.s(me, kind + "MerchantId");
            BigDecimal sum = BigDecimal.ZERO;
            int n = 0;
            for (JsonObject o : r.store.where(kind + "Order", o -> mid != null && mid.equals(Store.s(o, kind + "MerchantId")))) {
                sum = sum.add(Store.dec(o, "totalMoney"));
                n++;
            }
            p.addProperty(kind + "OrderNum", n);
            p.addProperty(kind + "TotalMoney", Store.money(sum));
            p.addProperty(kind + "ReceivePoint", "0.00");
        }
        BigDecimal[] award = MemberHandlers.awards(r, me);
        p.addProperty("allAward", Store.money(award[0]));
        p.addProperty("currentMonthAward", Store.money(award[1]));
        p.addProperty("award", Store.money(award[2]));
        int direct = 0, indirect = 0, offline = 0, online = 0;
        for (JsonObject u : r.store.where("user", u -> id.equals(Store.s(u, "pid")))) {
            direct++;
            if (!Store.empty(Store.s(u, "offlineMerchantId"))) offline++;
            if (!Store.empty(Store.s(u, "onlineMerchantId"))) online++;
            String uid = Store.s(u, "selfId");
            indirect += r.store.where("user", x -> uid.equals(Store.s(x, "pid"))).size();
        }
        p.addProperty("memberReferrerAll", direct + indirect);
        p.addProperty("memberReferrerDirect", direct);
        p.addProperty("memberReferrerIndirect", indirect);
        p.addProperty("offlineReferrerAll", offline);
        p.addProperty("offlineReferrerDirect", offline);
        p.addProperty("offlineReferrerIndirect", 0);
        p.addProperty("onlineReferrerAll", online);
        p.addProperty("onlineReferrerDirect", online);
        p.addProperty("onlineReferrerIndirect", 0);
        p.addProperty("onlineReferrerOther", 0);
        return Reply.ok(p);
    }

    private static Reply bindIdCard(Req r) {
        JsonObject me = r.session();
        String card = r.need("cardNum").toUpperCase();
        Req.check(idCardValid(card), "身份证号码不正确");
        String front = r.need("frontPic"), back = r.need("reversePic");
        Req.check(!me.get("bindIdCard").getAsBoolean(), "已绑定身份证");
        Req.check(r.store.first("user", u -> card.equals(Store.s(u, "_cardNum"))) == null, "该身份证已被绑定");
        me.addProperty("bindIdCard", true);
        me.addProperty("_cardNum", card);
        me.addProperty("_cardFront", front);
        me.addProperty("_cardBack", back);
        return Reply.ok("绑定成功");
    }

    /** 18-character resident ID number with its check character. */
    static boolean idCardValid(String c) {
        if (!c.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (c.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == c.charAt(17);
    }
}

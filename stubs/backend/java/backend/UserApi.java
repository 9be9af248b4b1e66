/*
 * Stands in for the app's server: accounts (SMS codes, login, registration by phone / WeChat /
 * Alipay, binding, logout, user info), uploads, share links and the published app version.
 * The SMS gateway, WeChat and Alipay are devices here: each SMS code sent is printed on standard
 * output, and a WeChat or Alipay auth code stands for the account it was issued for.
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Handler;
import backend.Backend.Req;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserApi {
    /** How long a sent SMS code stays valid (it is also used at the end of registration). */
    static final long CODE_LIFETIME = 30 * 60 * 1000L;

    private UserApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("/platform/vcode/send", r -> {
            String phone = r.str("phoneNumber");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            JSONObject c = new JSONObject();
            c.put("code", String.format("%06d", r.s.random.nextInt(1000000)));
            c.put("requestId", r.s.newToken());
            c.put("expires", System.currentTimeMillis() + CODE_LIFETIME);
            r.s.codes.put(phone, c);
            System.out.println("[backend] SMS to " + phone + ": verification code " + c.getString("code"));
            return Backend.ok(pick(c, "requestId"));
        });
        routes.put("/platform/vcode/check", r -> {
            // a wrong or expired code is refused with a message, which the app shows
            if (!r.s.codeMatches(r.str("phoneNumber"), r.str("verifyCode"), "")) throw new Fail("验证码错误或已过期");
            JSONObject v = new JSONObject();
            v.put("valid", true);
            return Backend.ok(v);
        });
        routes.put("/platform/security/accountexist", r -> {
            JSONObject v = new JSONObject();
            v.put("registered", r.s.findAccount(r.str("account"), r.num("accountType")) != null);
            return Backend.ok(v);
        });
        routes.put("/platform/security/login", r -> {
            int type = r.num("loginType");
            JSONObject u = r.s.findAccount(r.str("account"), type);
            if (u == null) throw new Fail(type == 2 ? "该手机号未注册" : "该账号未注册");
            if (type == 2) r.s.useCode(r.str("account"), r.str("code"), r.str("smsRequestId"));
            return Backend.ok(r.s.login(u));
        });
        routes.put("/platform/security/registerPhone", r -> register(r, 2));
        routes.put("/platform/security/registerWechat", r -> register(r, 3));
        routes.put("/platform/security/registerAlipay", r -> register(r, 4));
        routes.put("/platform/security/getWechatInfo", r -> {
            String code = r.str("code");
            if (code.isEmpty()) throw new Fail("微信授权失败");
            JSONObject v = new JSONObject();
            v.put("unionid", code);
            // The openId is "o" followed by the first 27 hex characters of an MD5 of "openid:"
            // plus the code, so it is 28 characters long. The same code always gives the same
            // openId, where WeChat itself issues the openid when a code is exchanged.
            v.put("openId", "o" + Store.md5("openid:" + code).substring(0, 27));
            v.put("nickName", "微信用户" + tail(code));
            v.put("sex", 0);
            v.put("country", "");
            v.put("province", "");
            v.put("city", "");
            v.put("headimgurl", "");
            return Backend.ok(v);
        });
        routes.put("/platform/security/getAlipayAuthParams", r -> {
            String unsigned = "app_id=" + r.s.seed.getJSONObject("payment").getString("alipayAppId")
                    + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id="
                    + r.s.newToken();
            JSONObject v = new JSONObject();
            // The sign is an MD5 of the unsigned string followed by the seeded signKey. Alipay's
            // own auth strings are signed with the app's RSA key instead.
            v.put("urlNeeded", unsigned + "&sign=" + Store.md5(unsigned + r.s.seed.getJSONObject("payment").getString("signKey")));
            return Backend.ok(v);
        });
        routes.put("/platform/security/getAlipayInfo", r -> {
            String code = r.str("code");
            if (code.isEmpty()) throw new Fail("支付宝授权失败");
            JSONObject v = new JSONObject();
            // The user id is "2088" followed by the first 12 hex digits of an MD5 of "alipay:"
            // plus the code, read as a number and reduced modulo 10^12 with no zero padding. It is
            // stable for each code, but it can come out shorter than the 16 digits that Alipay's
            // real user ids have.
            v.put("alipayUserId", "2088" + Long.toString(Long.parseLong(Store.md5("alipay:" + code).substring(0, 12), 16) % 1000000000000L));
            v.put("nickName", "支付宝用户" + tail(code));
            for (String k : new String[]{"avatar", "province", "city", "gender"}) v.put(k, "");
            v.put("isStudentCertified", "F");
            v.put("userType", "2");
            v.put("userStatus", "T");
            v.put("isCertified", "T");
            return Backend.ok(v);
        });
        routes.put("/platform/security/logout", r -> {
            r.user();
            r.s.tokens.remove(r.token());
            return Backend.ok(null);
        });
        routes.put("/platform/user/info", r -> Backend.ok(r.s.userInfo(r.user())));
        routes.put("/platform/user/bindWechat", r -> bind(r, 3, "unionid", "wxUnionId", "wx",
                new String[]{"openId", "nickName", "sex", "country", "city", "headImgUrl"}));
        routes.put("/platform/user/bindAlipay", r -> bind(r, 4, "alipayUserId", "aliUserId", "ali",
                new String[]{"nickName", "avatar", "province", "city", "gender", "userType", "userStatus", "isCertified", "isStudentCertified"}));
        routes.put("/platform/user/getPhone", r -> {
            r.user();
            JSONObject u = Store.found(r.s.users.get(r.lng("id")), "用户不存在");
            return Backend.ok(data(Store.str(u, "phoneNumber")));
        });
        routes.put("/platform/upload/fileUpload", r -> {
            if (r.files.isEmpty()) throw new Fail("请选择要上传的文件");
            List<JSONObject> out = new ArrayList<>();
            for (Object[] f : r.files) {
                String name = ((String) f[1]).replaceAll("[^A-Za-z0-9._-]", "_");
                String path = "/upload/" + r.s.newToken() + "/" + (name.isEmpty() ? "file" : name);
                r.s.files.put(path, new Object[]{f[2], f[3]});
                JSONObject v = new JSONObject();
                v.put("url", r.s.baseUrl + path);
                out.add(v);
            }
            return Backend.items(out);
        });
        routes.put("/platform/share/qrcodeshare", r -> Backend.ok(data(r.s.apkUrl() + "?inviter=" + r.user().getLongValue("id"))));
        routes.put("/platform/share/share", r -> {
            JSONObject v = (JSONObject) r.s.seed.getJSONObject("share").clone();
            v.put("linkUrl", r.s.apkUrl());
            return Backend.ok(v);
        });
        routes.put("/app/version", r -> {
            JSONObject v = pick(r.s.seed.getJSONObject("version"), "versionCode", "versionName", "newFeature");
            v.put("apkUrl", r.s.apkUrl());
            return Backend.ok(v);
        });
    }

    /**
     * registerPhone (2), registerWechat (3), registerAlipay (4): the phone is proved by its SMS code
     * (WeChat and Alipay users bind a phone first), and neither the phone nor the WeChat / Alipay
     * account may be registered already.
     */
    private static JSONObject register(Req r, int type) {
        String phone = r.str("phoneNumber");
        if (r.s.findAccount(phone, 2) != null) throw new Fail("手机号码已注册");
        String account = type == 3 ? r.str("unionid") : type == 4 ? r.str("alipayUserId") : "";
        if (type != 2 && account.isEmpty()) throw new Fail(type == 3 ? "缺少微信账号信息" : "缺少支付宝账号信息");
        if (type != 2 && r.s.findAccount(account, type) != null) throw new Fail("该账号已注册");
        r.s.useCode(phone, r.str("code"), r.str("smsRequestId"));
        JSONObject u = new JSONObject();
        u.put("id", Store.nextId(r.s.users));
        u.put("phoneNumber", phone);
        u.put("nickname", r.str("nickname").isEmpty() ? "用户" + tail(phone) : r.str("nickname"));
        u.put("portrait", r.str("portrait").isEmpty() ? r.str("aliAvatar") : r.str("portrait"));
        u.put("gender", r.str("gender").isEmpty() ? -1 : r.num("gender"));
        u.put("birthday", r.str("birthday"));
        u.put("exerciseType", r.str("exerciseType"));
        u.put("gymId", -1);
        u.put("amount", "0.00");
        u.put("applyForCoachStatus", "");
        if (type != 2) u.put(type == 3 ? "wxUnionId" : "aliUserId", account);
        r.s.users.put(u.getLong("id"), u);
        return Backend.ok(r.s.login(u));
    }

    /** Binds a WeChat / Alipay account to the logged-in user unless another user holds it. */
    private static JSONObject bind(Req r, int type, String field, String key, String prefix, String[] profile) {
        JSONObject u = r.user();
        String account = r.str(field);
        if (account.isEmpty()) throw new Fail("账号信息有误");
        JSONObject holder = r.s.findAccount(account, type);
        if (holder != null && holder != u) throw new Fail("该账号已绑定其他用户");
        u.put(key, account);
        for (String k : profile) u.put(prefix + Character.toUpperCase(k.charAt(0)) + k.substring(1), r.str(k));
        return Backend.ok(null);
    }

    static JSONObject data(String value) {
        JSONObject v = new JSONObject();
        v.put("data", value);
        return v;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject v = new JSONObject();
        for (String k : keys) v.put(k, from.get(k));
        return v;
    }

    private static String tail(String s) {
        return s.length() <= 4 ? s : s.substring(s.length() - 4);
    }
}

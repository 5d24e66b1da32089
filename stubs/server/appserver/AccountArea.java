// Part of the app's server stand-in: accounts (password and SMS-code login, register, find password, user info, avatar).
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

/** Section "accounts": users (with their passwords); SMS codes sent are kept by phone in sms_codes. */
class AccountArea {
    /** ret of a refused login or a wrong code: the login screen shows the text. */
    static final int REFUSED = 1;
    /** send-sms-code type 0 (register) for a phone that has an account. */
    static final int PHONE_TAKEN = 705;
    /** send-sms-code type 2 (login) for a phone without an account. */
    static final int PHONE_UNKNOWN = 709;

    private final Store store;
    private final Random random = new Random();

    AccountArea(AppServer server) {
        store = server.store;
        server.route("user/login", this::login);
        server.route("user/sms-login", this::smsLogin);
        server.route("user/send-sms-code", this::sendSmsCode);
        server.route("user/register", this::register);
        server.route("user/reset-password", this::resetPassword);
        server.route("user/image-captcha", this::imageCaptcha);
        server.route("user/status", req -> AppServer.ok(mask(req.needUser().getString("phone"))));
        server.route("user/login-tip", req -> AppServer.ok(tip()));
        server.route("user/info", this::info);
        server.route("user/avatar", this::avatar);
    }

    private Object login(Req req) {
        String password = password(req);
        for (Object o : store.users()) {
            JSONObject user = (JSONObject) o;
            boolean named = req.str("username").equals(user.getString("username")) || req.str("username").equals(user.getString("phone"));
            if (named && password.equals(user.getString("password"))) {
                return AppServer.ok(userData(store, user));
            }
        }
        throw new AppServer.Refused(REFUSED, "用户名或密码错误");
    }

    private Object smsLogin(Req req) {
        checkCode(store, req.str("phone"), req.str("verifyCode"));
        JSONObject user = Store.find(store.users(), "phone", req.str("phone"));
        if (user == null) {
            throw new AppServer.Refused(PHONE_UNKNOWN, "该手机号未注册");
        }
        return AppServer.ok(userData(store, user));
    }

    /** type 0: register, 2: login, 3: the logged-in user's own phone (find password). */
    private Object sendSmsCode(Req req) {
        int type = req.num("type", 0);
        String phone = type == 3 ? req.needUser().getString("phone") : req.str("phone");
        boolean known = Store.find(store.users(), "phone", phone) != null;
        if (phone == null || phone.isEmpty()) {
            throw new AppServer.Refused(REFUSED, "请输入手机号");
        } else if (type == 0 && known) {
            throw new AppServer.Refused(PHONE_TAKEN, "该手机已被注册");
        } else if (type == 2 && !known) {
            throw new AppServer.Refused(PHONE_UNKNOWN, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes(store).put(phone, code);
        System.out.println("app-server: SMS code for " + phone + ": " + code);
        JSONObject reply = AppServer.ok("");
        reply.put("text", "验证码已发送");
        return reply;
    }

    private Object register(Req req) {
        checkCode(store, req.str("phone"), req.str("code"));
        String username = req.str("username").trim();
        if (username.isEmpty() || Store.find(store.users(), "username", username) != null) {
            throw new AppServer.Refused(REFUSED, "用户名已存在");
        }
        JSONObject user = new JSONObject(true);
        user.put("user_id", Store.nextId(store.users(), "user_id"));
        user.put("username", username);
        user.put("nickname", username);
        user.put("password", password(req));
        user.put("phone", req.str("phone"));
        user.put("gender", req.num("gender", 0));
        user.put("avatar", "");
        store.users().add(user);
        return AppServer.ok(userData(store, user));
    }

    private Object resetPassword(Req req) {
        JSONObject user = req.needUser();
        checkCode(store, user.getString("phone"), req.str("code"));
        if (req.str("password").length() < 6) {
            throw new AppServer.Refused(REFUSED, "密码至少6位");
        }
        user.put("password", req.str("password"));
        return AppServer.ok(null);
    }

    /** Whether a picture code is asked (settings base.captcha_open), with the session key it goes with. */
    private Object imageCaptcha(Req req) {
        JSONObject data = new JSONObject(true);
        data.put("sessKey", req.str("sessKey").isEmpty() ? Long.toHexString(random.nextLong()) : req.str("sessKey"));
        data.put("open", store.section("settings").getJSONObject("base").getIntValue("captcha_open"));
        data.put("captcha", "");
        return AppServer.ok(data);
    }

    private JSONObject tip() {
        JSONObject tip = new JSONObject();
        tip.put("login_tip", store.section("settings").getJSONObject("base").getString("login_tip"));
        return tip;
    }

    /** The logged-in user's state; login_status 0 when the token names no session. */
    private Object info(Req req) {
        JSONObject info = new JSONObject(true);
        info.put("login_status", req.user == null ? 0 : 1);
        info.put("is_admin", req.user == null ? 0 : req.user.getIntValue("admin_type") > 0 ? 1 : 0);
        info.put("is_forbid", req.user == null ? 0 : req.user.getIntValue("is_forbid"));
        info.put("is_service", false);
        info.put("video_time_max", 60);
        return AppServer.ok(info);
    }

    /** Keeps the image sent as the user's avatar and answers its address. */
    private Object avatar(Req req) {
        JSONObject user = req.needUser();
        Req.Upload file = req.files.values().stream().findFirst().orElseThrow(() -> new AppServer.Refused(REFUSED, "请选择图片"));
        user.put("avatar", UploadArea.keep(store, file));
        JSONObject data = new JSONObject(true);
        data.put("avatar", user.getString("avatar"));
        data.put("is_avatar_verify", 0);
        return AppServer.ok(data);
    }

    /** The user as the app keeps it after a login (UserDataEntity), with a new session token. */
    static JSONObject userData(Store store, JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.putAll(user);
        data.remove("password");
        data.put("token", store.login(user));
        data.put("im_username", "u" + user.getIntValue("user_id"));
        return data;
    }

    static JSONObject codes(Store store) {
        JSONObject codes = store.section("accounts").getJSONObject("sms_codes");
        if (codes == null) {
            codes = new JSONObject();
            store.section("accounts").put("sms_codes", codes);
        }
        return codes;
    }

    static void checkCode(Store store, String phone, String code) {
        if (code.isEmpty() || !code.equals(codes(store).getString(phone))) {
            throw new AppServer.Refused(REFUSED, "验证码错误");
        }
        codes(store).remove(phone);
    }

    /** The password sent; encode 1 sends it in base64. */
    private static String password(Req req) {
        String sent = req.str("password");
        if (req.num("encode", 0) == 1) {
            try {
                return new String(Base64.getMimeDecoder().decode(sent), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return sent;
            }
        }
        return sent;
    }

    private static String mask(String phone) {
        return phone == null || phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}

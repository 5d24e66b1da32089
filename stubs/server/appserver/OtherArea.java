// Part of the app's server stand-in: picture expressions, platform (third-party) and one-click sign-up, the picture code and the web pages the app opens.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Section "expressions": default_category, items {face_id, user_id, category_id, url, width, height,
 * sort}. Section "third": bindings {user_id, type, open_id}. Section "web": third_party_sdks {name, purpose}.
 */
class OtherArea {
    /** ret of a platform login whose ids name no account yet (the app asks for a phone). */
    static final int NO_ACCOUNT = 1008;

    private final Store store;
    private final Random random = new Random();

    OtherArea(AppServer server) {
        store = server.store;
        server.route("expression/list", this::expressions);
        server.route("expression/sort", this::sortExpressions);
        server.route("expression/delete", req -> {
            List<String> ids = Arrays.asList(req.str("face_ids").split(","));
            int uid = req.needUser().getIntValue("user_id");
            items().removeIf(o -> ((JSONObject) o).getIntValue("user_id") == uid && ids.contains(((JSONObject) o).getString("face_id")));
            return AppServer.ok(null);
        });
        server.route("expression/add", req -> AppServer.ok(addExpression(req, req.str("category_id"), req.str("key"))));
        server.route("expression/collect", req -> AppServer.ok(addExpression(req, defaultCategory(), req.str("url"))));
        server.route("expression/collect-state", req -> AppServer.ok(JSONObject.parseObject("{}")
                .fluentPut("status", collected(req.needUser().getIntValue("user_id"), req.str("url")) == null ? 0 : 1)));
        server.route("user/third-login", this::thirdLogin);
        server.route("user/third-bind-phone", this::thirdBindPhone);
        server.route("user/third-register", this::thirdRegister);
        server.route("user/one-click-register", this::oneClickRegister);
        server.route("user/verify-code-image", this::codeImage);
        server.route("wap/forum/thread", this::threadPage);
        server.route("wap/comment/manage", this::commentPage);
        server.route("wap/download/third-party-sdk-instruction", this::sdkPage);
        server.route("wap-view/homepage/profile/*", this::profilePage);
    }

    // ---- expressions ----

    /** The user's expressions of the category, in their order, page_size a page. */
    private Object expressions(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        JSONArray mine = new JSONArray();
        for (JSONObject e : sorted()) {
            if (e.getIntValue("user_id") == uid && e.getString("category_id").equals(req.str("category_id"))) {
                mine.add(e);
            }
        }
        return AppServer.ok(Store.page(mine, req.page(), Math.max(1, req.num("page_size", Store.PAGE_SIZE))));
    }

    /** face_ids move to the front in the order sent; the others keep theirs behind them. */
    private Object sortExpressions(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        List<String> ids = Arrays.asList(req.str("face_ids").split(","));
        List<JSONObject> all = sorted();
        all.sort((a, b) -> Integer.compare(rank(ids, a), rank(ids, b)));
        int sort = 0;
        for (JSONObject e : all) {
            if (e.getIntValue("user_id") == uid) {
                e.put("sort", sort++);
            }
        }
        return AppServer.ok(null);
    }

    private static int rank(List<String> ids, JSONObject e) {
        int at = ids.indexOf(e.getString("face_id"));
        return at < 0 ? ids.size() : at;
    }

    private JSONObject addExpression(Req req, String category, String url) {
        int uid = req.needUser().getIntValue("user_id");
        if (url.isEmpty()) {
            throw new AppServer.Refused(AccountArea.REFUSED, "没有图片");
        }
        JSONObject e = collected(uid, url);
        if (e == null || !e.getString("category_id").equals(category)) {
            e = new JSONObject(true);
            e.put("face_id", String.valueOf(Store.nextId(items(), "face_id")));
            e.put("user_id", uid);
            e.put("category_id", category);
            e.put("url", url);
            e.put("width", req.num("width", 0));
            e.put("height", req.num("height", 0));
            e.put("sort", -1 - items().size());
            items().add(e);
        }
        return e;
    }

    private JSONObject collected(int uid, String url) {
        for (Object o : items()) {
            if (((JSONObject) o).getIntValue("user_id") == uid && url.equals(((JSONObject) o).getString("url"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private List<JSONObject> sorted() {
        List<JSONObject> all = items().toJavaList(JSONObject.class);
        all.sort((a, b) -> Integer.compare(a.getIntValue("sort"), b.getIntValue("sort")));
        return all;
    }

    private JSONArray items() {
        return store.list("expressions", "items");
    }

    private String defaultCategory() {
        return store.section("expressions").getString("default_category");
    }

    // ---- platform login ----

    /** Logs in the account tied to the platform ids; NO_ACCOUNT when none is. */
    private Object thirdLogin(Req req) {
        for (Object o : store.list("third", "bindings")) {
            JSONObject b = (JSONObject) o;
            if (b.getString("type").equals(req.str("thirdPartyType")) && b.getString("open_id").equals(req.str("openId"))) {
                return AppServer.ok(AccountArea.userData(store, store.user(b.getIntValue("user_id"))));
            }
        }
        throw new AppServer.Refused(NO_ACCOUNT, "请先绑定手机号");
    }

    /** Checks the SMS code sent to phone; answers whether the phone has an account (1) or not (0). */
    private Object thirdBindPhone(Req req) {
        AccountArea.checkCode(store, req.str("phone"), req.str("verifyCode"));
        return AppServer.ok(Store.find(store.users(), "phone", req.str("phone")) == null ? "0" : "1");
    }

    /** A new account (or the phone's account) tied to the platform ids. */
    private Object thirdRegister(Req req) {
        String openId = req.str("openId");
        if (openId.isEmpty()) {
            throw new AppServer.Refused(AccountArea.REFUSED, "授权信息已失效");
        }
        JSONObject user = req.str("phone").isEmpty() ? null : Store.find(store.users(), "phone", req.str("phone"));
        if (user == null) {
            user = newUser(req);
        }
        JSONObject binding = new JSONObject(true);
        binding.put("user_id", user.getIntValue("user_id"));
        binding.put("type", req.str("thirdPartyType"));
        binding.put("open_id", openId);
        store.list("third", "bindings").add(binding);
        return AppServer.ok(AccountArea.userData(store, user));
    }

    /** A new account from the one-click login screen, which sends the verify record it had (umeng_record_id). */
    private Object oneClickRegister(Req req) {
        if (req.str("umeng_record_id").isEmpty()) {
            throw new AppServer.Refused(AccountArea.REFUSED, "一键登录已失效，请用手机号登录");
        }
        return AppServer.ok(AccountArea.userData(store, newUser(req)));
    }

    /** A new account named username (nickname, gender and phone as sent). */
    private JSONObject newUser(Req req) {
        String username = req.str("username").trim();
        if (username.isEmpty() || Store.find(store.users(), "username", username) != null) {
            throw new AppServer.Refused(AccountArea.REFUSED, "用户名已存在");
        }
        JSONObject user = new JSONObject(true);
        user.put("user_id", Store.nextId(store.users(), "user_id"));
        user.put("username", username);
        user.put("nickname", req.str("nickname").isEmpty() ? username : req.str("nickname"));
        user.put("password", "");
        user.put("phone", req.str("phone"));
        user.put("gender", req.num("gender", 0));
        user.put("avatar", "");
        store.users().add(user);
        return user;
    }

    // ---- the picture code and web pages ----

    /** A new four-digit picture code, kept as accounts.image_code, drawn as a PNG. */
    private Object codeImage(Req req) throws Exception {
        String code = String.format("%04d", random.nextInt(10000));
        store.section("accounts").put("image_code", code);
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x1F3A93));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 22, 32);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new AppServer.Raw("image/png", png.toByteArray());
    }

    /** A thread's share page: its subject, author, content and reply count. */
    private Object threadPage(Req req) {
        JSONObject thread = Store.find(store.list("forum", "threads"), "tid", req.num("tid", 0));
        if (thread == null) {
            throw new AppServer.Refused(404, "帖子不存在或已删除");
        }
        return page(new StringBuilder("<html><body><h1>").append(escape(thread.getString("subject"))).append("</h1><p>")
                .append(escape(WalletArea.name(store.user(thread.getIntValue("author_id"))))).append("</p><div>")
                .append(escape(thread.getString("content"))).append("</div><p>")
                .append(thread.getJSONArray("replies").size()).append(" 条回复</p></body></html>"));
    }

    /** The reply pid, with its thread, for the comment management page. */
    private Object commentPage(Req req) {
        for (Object o : store.list("forum", "threads")) {
            JSONObject thread = (JSONObject) o;
            JSONObject reply = Store.find(thread.getJSONArray("replies"), "pid", req.num("pid", 0));
            if (reply != null) {
                return page(new StringBuilder("<html><body><h1>评论管理</h1><p>").append(escape(thread.getString("subject")))
                        .append("</p><p><b>").append(escape(WalletArea.name(store.user(reply.getIntValue("author_id")))))
                        .append("</b>: ").append(escape(reply.getString("content"))).append("</p></body></html>"));
            }
        }
        throw new AppServer.Refused(404, "评论不存在");
    }

    private Object sdkPage(Req req) {
        StringBuilder html = new StringBuilder("<html><body><h1>第三方SDK说明</h1>");
        for (Object o : store.list("web", "third_party_sdks")) {
            JSONObject sdk = (JSONObject) o;
            html.append("<p><b>").append(escape(sdk.getString("name"))).append("</b>: ").append(escape(sdk.getString("purpose"))).append("</p>");
        }
        return page(html.append("</body></html>"));
    }

    /** A user's profile page (the path ends with the uid). */
    private Object profilePage(Req req) {
        JSONObject user = store.user(Integer.parseInt("0" + req.path.replaceAll("\\D", "")));
        if (user == null) {
            throw new AppServer.Refused(404, "用户不存在");
        }
        JSONObject profile = Store.find(store.list("dating", "profiles"), "user_id", user.getIntValue("user_id"));
        return page(new StringBuilder("<html><body><h1>").append(escape(WalletArea.name(user))).append("</h1><p>")
                .append(escape(user.getString("sign"))).append("</p><p>").append(escape(user.getString("birthday"))).append("</p><p>")
                .append(escape(profile == null ? "" : profile.getString("declaration"))).append("</p></body></html>"));
    }

    static AppServer.Raw page(StringBuilder html) {
        return new AppServer.Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

// Part of the app's server stand-in: Pai (short posts): hot lists, the square, topics, the friend-meet cards and greetings.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Section "pai": posts {id, user_id, content, images, video, topic_id, address, ago (seconds before
 * the server started: made into dateline), likes [uid], replies [{id, user_id, content}]}, topics
 * {id, name, icon}, greetings {id, text}; the meet choices (choices [{from, to, like}]) are kept there too.
 */
class PaiArea {
    /** Days each hot type looks back: today (0), this week (1), this month (2). */
    private static final int[] HOT_DAYS = {1, 7, 30};

    private final Store store;

    PaiArea(AppServer server) {
        store = server.store;
        for (Object o : posts()) {
            JSONObject post = (JSONObject) o;
            if (post.containsKey("ago")) {
                post.put("dateline", Store.now() - post.getLongValue("ago"));
                post.remove("ago");
            }
        }
        server.route("side/pai-hot", this::hot);
        server.route("side/pai-week-month-hot", this::hot);
        server.route("side/pai-square", this::square);
        server.route("side/pai-topic-list", this::topicList);
        server.route("chat/meet-list", req -> meetList(req, req.num("last_user_id", 0), false));
        server.route("chat/meet-list-again", req -> meetList(req, 0, true));
        server.route("chat/meet-choose", req -> choose(req, req.num("like", 0) == 1));
        server.route("chat/friend-choose", req -> choose(req, true));
        server.route("chat/pair-say-hi", req -> AppServer.ok(greet(req, "")));
        server.route("chat/hi-list", req -> AppServer.ok(store.list("pai", "greetings")));
        server.route("chat/say-hi", this::sayHi);
    }

    // ---- lists ----

    /** The most liked posts of the day, week or month (type), one page; each with its cover image. */
    private Object hot(Req req) {
        int type = Math.max(0, Math.min(HOT_DAYS.length - 1, req.num("type", 1)));
        long since = Store.now() - HOT_DAYS[type] * 86400L;
        List<JSONObject> hot = new ArrayList<>();
        for (Object o : posts()) {
            if (((JSONObject) o).getLongValue("dateline") >= since) {
                hot.add((JSONObject) o);
            }
        }
        hot.sort(Comparator.comparingInt((JSONObject p) -> p.getJSONArray("likes").size())
                .thenComparingLong(p -> p.getLongValue("dateline")).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject post : hot) {
            JSONObject author = store.user(post.getIntValue("user_id"));
            JSONObject row = new JSONObject(true);
            row.put("id", post.getIntValue("id"));
            row.put("content", post.getString("content"));
            row.put("image", cover(post));
            row.put("nickname", Store.nameOf(author));
            row.put("avatar", author == null ? "" : author.getString("avatar"));
            row.put("like_num", post.getJSONArray("likes").size());
            rows.add(row);
        }
        return AppServer.ok(Store.page(rows, req.page(), Store.PAGE_SIZE));
    }

    /** The square: newest first, the posts older than the id sent as page (0: from the newest). */
    private Object square(Req req) {
        int cursor = req.num("page", 0);
        JSONArray rows = new JSONArray();
        for (JSONObject post : newestFirst()) {
            if ((cursor <= 0 || post.getIntValue("id") < cursor) && rows.size() < Store.PAGE_SIZE) {
                rows.add(squareRow(post, req.user));
            }
        }
        return AppServer.ok(rows);
    }

    /** A post as the square reads it (InfoFlowPaiEntity). */
    private JSONObject squareRow(JSONObject post, JSONObject viewer) {
        JSONObject author = store.user(post.getIntValue("user_id"));
        JSONObject row = new JSONObject(true);
        row.put("id", post.getIntValue("id"));
        row.put("user_id", post.getIntValue("user_id"));
        row.put("nickname", Store.nameOf(author));
        row.put("avatar", author == null ? "" : author.getString("avatar"));
        row.put("gender", author == null ? 0 : author.getIntValue("gender"));
        row.put("content", post.getString("content"));
        row.put("address", post.getString("address"));
        row.put("video", post.getJSONObject("video"));
        JSONArray attaches = new JSONArray();
        for (Object url : post.getJSONArray("images")) {
            attaches.add(new JSONObject(true).fluentPut("url", url));
        }
        row.put("attaches", attaches);
        row.put("direct", "app107059://side?sid=" + post.getIntValue("id"));
        row.put("share_url", AppServer.url("wap/side?sid=" + post.getIntValue("id")));
        row.put("is_liked", viewer != null && post.getJSONArray("likes").contains(viewer.getIntValue("user_id")) ? 1 : 0);
        row.put("created_at", String.valueOf(post.getLongValue("dateline")));
        row.put("like_num", post.getJSONArray("likes").size());
        row.put("reply_num", post.getJSONArray("replies").size());
        return row;
    }

    /** Topics by the number of their posts (type 0) or newest first (type 1). */
    private Object topicList(Req req) {
        List<JSONObject> topics = store.list("pai", "topics").toJavaList(JSONObject.class);
        if (req.num("type", 0) == 1) {
            topics.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("id")).reversed());
        } else {
            topics.sort(Comparator.comparingInt((JSONObject t) -> postsOf(t.getIntValue("id")).size()).reversed());
        }
        JSONArray rows = new JSONArray();
        for (JSONObject topic : topics) {
            JSONObject row = new JSONObject(true);
            row.putAll(topic);
            row.put("num", postsOf(topic.getIntValue("id")).size());
            rows.add(row);
        }
        return AppServer.ok(rows);
    }

    // ---- friend meet: cards, choices, greetings ----

    /**
     * Cards of the users after lastUserId that the viewer has not chosen yet (again: every other
     * user from the start), one page.
     */
    private Object meetList(Req req, int lastUserId, boolean again) {
        int uid = req.needUser().getIntValue("user_id");
        JSONArray cards = new JSONArray();
        for (Object o : store.users()) {
            JSONObject user = (JSONObject) o;
            int id = user.getIntValue("user_id");
            if (id != uid && id > lastUserId && (again || choice(uid, id) == null)) {
                JSONObject card = new JSONObject(true);
                card.put("user_id", id);
                card.put("user_name", Store.nameOf(user));
                card.put("user_avatar", user.getString("avatar"));
                card.put("is_vip", user.getIntValue("vip"));
                cards.add(card);
            }
        }
        JSONArray page = Store.page(cards, req.page(), Store.PAGE_SIZE);
        JSONObject data = new JSONObject(true);
        data.put("login_vip", req.user.getIntValue("vip"));
        data.put("meet_allow", 1);
        data.put("have_more", cards.size() > req.page() * Store.PAGE_SIZE ? 1 : 0);
        data.put("is_full", 0);
        data.put("list", page);
        return AppServer.ok(data);
    }

    /** The viewer likes (or passes) uid; when uid liked the viewer too they are a pair. */
    private Object choose(Req req, boolean like) {
        int from = req.needUser().getIntValue("user_id");
        JSONObject other = store.user(req.num("uid", 0));
        if (other == null || other.getIntValue("user_id") == from) {
            throw new AppServer.Refused(AccountArea.REFUSED, "用户不存在");
        }
        int to = other.getIntValue("user_id");
        JSONObject mine = choice(from, to);
        if (mine == null) {
            mine = new JSONObject(true).fluentPut("from", from).fluentPut("to", to);
            store.list("pai", "choices").add(mine);
        }
        mine.put("like", like ? 1 : 0);
        JSONObject theirs = choice(to, from);
        boolean both = like && theirs != null && theirs.getIntValue("like") == 1;
        JSONArray liked = new JSONArray();
        for (Object o : store.list("pai", "choices")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("from") == from && c.getIntValue("like") == 1) {
                JSONObject user = store.user(c.getIntValue("to"));
                liked.add(new JSONObject(true).fluentPut("user_id", c.getIntValue("to"))
                        .fluentPut("username", Store.nameOf(user)).fluentPut("avatar", user.getString("avatar")));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", Store.page(liked, req.page(), req.num("count", Store.PAGE_SIZE)));
        data.put("like_yet", like ? 1 : 0);
        data.put("is_like_both", both ? 1 : 0);
        data.put("like_name", Store.nameOf(other));
        data.put("uid", to);
        data.put("user_icon", other.getString("avatar"));
        data.put("is_join", 1);
        data.put("age", String.valueOf(age(other)));
        data.put("distance", "");
        data.put("height", "");
        return AppServer.ok(data);
    }

    /** Greets uid with the greeting hi_id; the greeting is kept and answered as the chat message. */
    private Object sayHi(Req req) {
        JSONObject hi = Store.find(store.list("pai", "greetings"), "id", req.num("hi_id", 0));
        if (hi == null) {
            throw new AppServer.Refused(AccountArea.REFUSED, "请选择打招呼的内容");
        }
        return AppServer.ok(greet(req, hi.getString("text")));
    }

    private JSONObject greet(Req req, String text) {
        int from = req.needUser().getIntValue("user_id");
        JSONObject to = store.user(req.num("uid", 0));
        if (to == null || to.getIntValue("user_id") == from) {
            throw new AppServer.Refused(AccountArea.REFUSED, "用户不存在");
        }
        JSONObject greeting = new JSONObject(true);
        greeting.put("from", from);
        greeting.put("to", to.getIntValue("user_id"));
        greeting.put("text", text);
        greeting.put("dateline", Store.now());
        store.list("pai", "greeted").add(greeting);
        JSONObject data = new JSONObject(true);
        data.put("message", text);
        data.put("im_uid", "u" + to.getIntValue("user_id"));
        data.put("say_hi_alert", "已向" + Store.nameOf(to) + "打招呼");
        return data;
    }

    // ---- state ----

    private JSONArray posts() {
        return posts(store);
    }

    static JSONArray posts(Store store) {
        return store.list("pai", "posts");
    }

    private List<JSONObject> newestFirst() {
        return newestFirst(store);
    }

    static List<JSONObject> newestFirst(Store store) {
        List<JSONObject> list = posts(store).toJavaList(JSONObject.class);
        list.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("id")).reversed());
        return list;
    }

    private List<JSONObject> postsOf(int topicId) {
        return postsOf(store, topicId);
    }

    /** The topic's posts, newest first. */
    static List<JSONObject> postsOf(Store store, int topicId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject post : newestFirst(store)) {
            if (post.getIntValue("topic_id") == topicId) {
                list.add(post);
            }
        }
        return list;
    }

    /** The first image of the post, else its video's cover, else "". */
    static String cover(JSONObject post) {
        JSONArray images = post.getJSONArray("images");
        if (images != null && !images.isEmpty()) {
            return images.getString(0);
        }
        JSONObject video = post.getJSONObject("video");
        return video == null || video.getString("cover") == null ? "" : video.getString("cover");
    }

    private JSONObject choice(int from, int to) {
        for (Object o : store.list("pai", "choices")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("from") == from && c.getIntValue("to") == to) {
                return c;
            }
        }
        return null;
    }

    /** Whole years since the user's birthday (yyyy-mm-dd), 0 when unknown. */
    static int age(JSONObject user) {
        String birthday = user.getString("birthday");
        if (birthday == null || birthday.length() < 10) {
            return 0;
        }
        return java.time.Period.between(java.time.LocalDate.parse(birthday.substring(0, 10)), java.time.LocalDate.now()).getYears();
    }
}

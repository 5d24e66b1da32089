// Part of the app's server stand-in: Pai (short posts): hot lists, the square, topics, publish.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Section "pai": posts {id, user_id, content, images, video, topic_id, address, ago (seconds before
 * the server started: made into dateline), likes [uid], replies [{id, user_id, content}]}, topics
 * {id, name, icon}.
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
        server.route("side/pai-publish", this::publish);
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
            row.put("nickname", nameOf(author));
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
        row.put("nickname", nameOf(author));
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
        row.put("share_url", AppServer.url("side?sid=" + post.getIntValue("id")));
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

    /**
     * A new post of the user: content, address and the uploaded video (its address, width, height,
     * time_length); a #name# in the content puts it in that topic. Answers {id, share_img, share_url, direct}.
     */
    private Object publish(Req req) {
        JSONObject user = req.needUser();
        String content = req.str("content").trim();
        if (content.isEmpty() && req.str("video").isEmpty()) {
            throw new AppServer.Refused(AccountArea.REFUSED, "内容不能为空");
        }
        JSONObject post = new JSONObject(true);
        post.put("id", Store.nextId(posts(), "id"));
        post.put("user_id", user.getIntValue("user_id"));
        post.put("content", content);
        post.put("images", new JSONArray());
        JSONObject video = null;
        if (!req.str("video").isEmpty()) {
            video = new JSONObject(true);
            video.put("url", req.str("video"));
            video.put("width", req.num("width", 0));
            video.put("height", req.num("height", 0));
            video.put("time_length", req.num("time_length", 0));
            video.put("cover", "");
        }
        post.put("video", video);
        int topicId = 0;
        for (Object o : store.list("pai", "topics")) {
            if (content.contains("#" + ((JSONObject) o).getString("name") + "#")) {
                topicId = ((JSONObject) o).getIntValue("id");
                break;
            }
        }
        post.put("topic_id", topicId);
        post.put("address", req.str("address"));
        post.put("dateline", Store.now());
        post.put("likes", new JSONArray());
        post.put("replies", new JSONArray());
        posts().add(post);
        JSONObject row = squareRow(post, user);
        JSONObject data = new JSONObject(true);
        data.put("id", post.getIntValue("id"));
        data.put("share_img", cover(post));
        data.put("share_url", row.getString("share_url"));
        data.put("direct", row.getString("direct"));
        return AppServer.ok(data);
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

    /** The name a user is shown by: the nickname, else the username ("" for none). */
    static String nameOf(JSONObject user) {
        if (user == null) {
            return "";
        }
        String nickname = user.getString("nickname");
        return nickname == null || nickname.isEmpty() ? user.getString("username") : nickname;
    }
}

// Part of the app's server stand-in: Pai (short posts): hot lists, the square, topics, publish, video detail, likes, replies.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Section "pai": posts {id, user_id, content, images, video, topic_id, address, ago (seconds before
 * the server started: made into dateline), likes [uid], replies [{id, user_id, content, reply_id, is_anonymous}]}, topics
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
        server.route("pai/video-detail", this::videoDetail);
        server.route("pai/like", this::like);
        server.route("pai/reply-list", this::replyList);
        server.route("pai/reply", this::reply);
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

    // ---- video detail ----

    /**
     * The video pages: the post that target_type (1 a forum thread, 2 a Pai post) and target_id name
     * (on the first page, cursor 0), then the Pai video posts older than the cursor (a post id; 0: from
     * the newest), one page.
     */
    private Object videoDetail(Req req) {
        int cursor = req.num("cursor", 0);
        int named = req.num("target_id", 0);
        boolean thread = req.num("target_type", 2) == 1;
        JSONArray rows = new JSONArray();
        if (cursor <= 0 && thread) {
            rows.add(threadPage(Store.find(store.list("forum", "threads"), "tid", named), req.user));
        } else if (cursor <= 0) {
            rows.add(videoPage(post(named), req.user));
        }
        for (JSONObject post : newestFirst()) {
            int id = post.getIntValue("id");
            if (post.getJSONObject("video") != null && (cursor <= 0 || id < cursor) && (thread || id != named)
                    && rows.size() < Store.PAGE_SIZE) {
                rows.add(videoPage(post, req.user));
            }
        }
        return AppServer.ok(rows);
    }

    /** A Pai post as the video page reads it (PaiNewDetailEntity). */
    private JSONObject videoPage(JSONObject post, JSONObject viewer) {
        JSONObject page = page(2, post.getIntValue("id"), post.getString("content"), post.getJSONArray("likes"),
                post.getJSONArray("replies").size(), store.user(post.getIntValue("user_id")), viewer);
        JSONObject video = post.getJSONObject("video");
        JSONArray attaches = new JSONArray();
        if (video != null) {
            attaches.add(new JSONObject(true).fluentPut("width", video.getIntValue("width")).fluentPut("height", video.getIntValue("height"))
                    .fluentPut("thumb_url", cover(post)).fluentPut("play_url", video.getString("url")));
        }
        page.put("attaches", attaches);
        JSONArray tags = new JSONArray();
        JSONObject topic = Store.find(store.list("pai", "topics"), "id", post.getIntValue("topic_id"));
        if (topic != null) {
            tags.add(new JSONObject(true).fluentPut("name", topic.getString("name")).fluentPut("direct", ""));
        }
        page.put("tags", tags);
        page.put("share_url", AppServer.url("side?sid=" + post.getIntValue("id")));
        return page;
    }

    /** A forum thread as the video page reads it: its attachments, likes (pings) and replies. */
    private JSONObject threadPage(JSONObject thread, JSONObject viewer) {
        if (thread == null) {
            throw new AppServer.Refused(404, "帖子不存在或已删除");
        }
        JSONObject page = page(1, thread.getIntValue("tid"), thread.getString("content"), thread.getJSONArray("pings"),
                thread.getJSONArray("replies").size(), store.user(thread.getIntValue("author_id")), viewer);
        page.put("forum_id", thread.getIntValue("fid"));
        JSONArray attaches = new JSONArray();
        for (Object url : thread.getJSONArray("attaches")) {
            attaches.add(new JSONObject(true).fluentPut("thumb_url", url).fluentPut("play_url", url));
        }
        page.put("attaches", attaches);
        page.put("tags", new JSONArray());
        page.put("share_url", AppServer.url("thread?tid=" + thread.getIntValue("tid")));
        return page;
    }

    private JSONObject page(int targetType, int targetId, String content, JSONArray likes, int replies, JSONObject author, JSONObject viewer) {
        JSONObject page = new JSONObject(true);
        page.put("type", 127);
        page.put("target_type", targetType);
        page.put("target_id", targetId);
        page.put("status", 1);
        page.put("content", content);
        page.put("is_liked", viewer != null && likes.contains(viewer.getIntValue("user_id")) ? 1 : 0);
        page.put("like_num", likes.size());
        page.put("reply_num", replies);
        page.put("reply_url", "");
        page.put("reward_mode", 0);
        page.put("reward_list", new JSONArray());
        page.put("author", person(author, viewer));
        return page;
    }

    /** A user as CommonUserEntity; is_followed: the viewer follows them (-1: no viewer). */
    private JSONObject person(JSONObject user, JSONObject viewer) {
        JSONObject person = new JSONObject(true);
        person.put("uid", user == null ? 0 : user.getIntValue("user_id"));
        person.put("username", nameOf(user));
        person.put("avatar", user == null ? "" : user.getString("avatar"));
        person.put("gender", user == null ? 0 : user.getIntValue("gender"));
        JSONObject follows = store.section("my").getJSONObject("follows");
        JSONArray followed = viewer == null || follows == null ? null : follows.getJSONArray(viewer.getString("user_id"));
        person.put("is_followed", viewer == null ? -1 : followed != null && followed.contains(person.getIntValue("uid")) ? 1 : 0);
        person.put("direct", "");
        return person;
    }

    /** Likes the Pai post, or unlikes it when the user likes it. */
    private Object like(Req req) {
        JSONArray likes = post(req.num("target_id", 0)).getJSONArray("likes");
        int uid = req.needUser().getIntValue("user_id");
        if (!likes.remove((Object) uid)) {
            likes.add(uid);
        }
        return AppServer.ok(null);
    }

    /** The post's replies, newest first. */
    private Object replyList(Req req) {
        JSONArray rows = new JSONArray();
        for (Object o : post(req.num("target_id", 0)).getJSONArray("replies")) {
            rows.add(0, comment((JSONObject) o, req.user));
        }
        return AppServer.ok(rows);
    }

    /** A reply to the post (reply_id: the reply it answers, 0 none); answers {reply: {data: the reply}}. */
    private Object reply(Req req) {
        JSONObject user = req.needUser();
        JSONArray replies = post(req.num("target_id", 0)).getJSONArray("replies");
        String content = req.str("content").trim();
        if (content.isEmpty()) {
            throw new AppServer.Refused(AccountArea.REFUSED, "内容不能为空");
        }
        JSONObject reply = new JSONObject(true);
        reply.put("id", Store.nextId(replies, "id"));
        reply.put("user_id", user.getIntValue("user_id"));
        reply.put("content", content);
        reply.put("reply_id", req.num("reply_id", 0));
        reply.put("is_anonymous", req.num("is_anonymous", 0));
        replies.add(reply);
        return AppServer.ok(new JSONObject(true).fluentPut("reply", new JSONObject(true).fluentPut("data", comment(reply, user))));
    }

    /** A reply as the comment list reads it: an anonymous one shows no user. */
    private JSONObject comment(JSONObject reply, JSONObject viewer) {
        JSONObject comment = new JSONObject(true);
        comment.put("id", reply.getIntValue("id"));
        comment.put("content", reply.getString("content"));
        comment.put("user", reply.getIntValue("is_anonymous") == 1 ? new JSONObject(true).fluentPut("uid", 0).fluentPut("username", "匿名用户")
                : person(store.user(reply.getIntValue("user_id")), viewer));
        return comment;
    }

    private JSONObject post(int id) {
        JSONObject post = Store.find(posts(), "id", id);
        if (post == null) {
            throw new AppServer.Refused(404, "内容不存在或已删除");
        }
        return post;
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

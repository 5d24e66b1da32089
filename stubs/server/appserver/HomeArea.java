// Part of the app's server stand-in: home and channels (hot posts, activities, info-flow columns, tribes, tags).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Section "home": activities {id, title, direct}; channels {id, cid (a fixed channel's number, optional), name,
 * tabs [{id, name, and one of topic_id (a Pai topic), fid (a board), target_id + content_type + link (a content
 * column), direct (an app link)}]};
 * tribes {id, name, tabs [{id, name, fid}]}; tags {id, name, tids, pai_ids}; infos (classify listings) {id,
 * user_id, title, refreshed, top_location, top_position}. The columns' feeds are the forum's threads and the Pai posts, as
 * info-flow modules (111 a row without image, 112 with one), paged by the cursor (the count sent so far).
 */
class HomeArea {
    private static final int ROW = 111;
    private static final int ROW_WITH_IMAGE = 112;

    private final Store store;

    HomeArea(AppServer server) {
        store = server.store;
        server.route("forum/home-hot", this::homeHot);
        server.route("site/activity-list", req -> AppServer.ok(Store.page(newestFirst(store.list("home", "activities")), req.page(), Store.PAGE_SIZE)));
        server.route("channel/index", this::channel);
        server.route("channel/topic-list", this::topicColumn);
        server.route("channel/forum-list", this::forumColumn);
        server.route("channel/module-list", this::contentColumn);
        server.route("module/tribe-tab", this::tribeTab);
        server.route("tag/detail", this::tagDetail);
        server.route("classify/info-refresh", this::infoRefresh);
        server.route("tribe/tabs", this::tribeTabs);
    }

    /** The threads most viewed and replied, one page of {title, direct}. */
    private Object homeHot(Req req) {
        List<JSONObject> threads = store.list("forum", "threads").toJavaList(JSONObject.class);
        threads.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("hits") + 10L * t.getJSONArray("replies").size()).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject thread : threads) {
            rows.add(new JSONObject(true).fluentPut("title", thread.getString("subject")).fluentPut("direct", threadLink(thread)));
        }
        return AppServer.ok(Store.page(rows, req.page(), Store.PAGE_SIZE));
    }

    /** The owner refreshes a listing (type 1: refreshed now) or tops it (else: at top_location, top_position). */
    private Object infoRefresh(Req req) {
        JSONObject user = req.needUser();
        JSONObject info = Store.find(store.list("home", "infos"), "id", req.num("info_id", 0));
        if (info == null) {
            throw new AppServer.Refused(404, "信息不存在或已删除");
        } else if (info.getIntValue("user_id") != user.getIntValue("user_id")) {
            throw new AppServer.Refused(AccountArea.REFUSED, "只能管理自己发布的信息");
        }
        boolean refresh = req.num("type", 1) == 1;
        if (refresh) {
            info.put("refreshed", Store.now());
        } else {
            info.put("top_location", req.num("top_location", 0));
            info.put("top_position", req.num("top_position", 0));
        }
        JSONObject reply = AppServer.ok("");
        reply.put("text", refresh ? "刷新成功" : "置顶成功");
        return reply;
    }

    // ---- columns ----

    /** A channel by channel_id, else by cid: its name, its tabs, and the id and auth its columns ask with. */
    private Object channel(Req req) {
        JSONArray channels = store.list("home", "channels");
        JSONObject channel = Store.find(channels, "id", req.num("channel_id", 0));
        if (channel == null) {
            channel = Store.find(channels, "cid", req.str("cid"));
        }
        if (channel == null) {
            throw new AppServer.Refused(404, "频道不存在");
        }
        JSONObject columns = new JSONObject(true);
        columns.put("channel_id", channel.getIntValue("id"));
        columns.put("channel_auth", new JSONObject(true).fluentPut("tag", channel.getString("name")));
        JSONObject ext = new JSONObject(true);
        ext.put("title", channel.getString("name"));
        ext.put("tabs", channel.getJSONArray("tabs"));
        ext.put("channel_tabs", columns);
        return AppServer.ok(new JSONObject(true).fluentPut("ext", ext));
    }

    /** A topic column: the topic's Pai posts, newest first, with the topic on top. */
    private Object topicColumn(Req req) {
        JSONObject tab = tab(req);
        JSONObject topic = Store.find(store.list("pai", "topics"), "id", tab.getIntValue("topic_id"));
        if (topic == null) {
            throw new AppServer.Refused(1211, "话题不存在");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject post : PaiArea.postsOf(store, topic.getIntValue("id"))) {
            rows.add(paiRow(post));
        }
        JSONObject top = new JSONObject(true);
        top.put("id", topic.getIntValue("id"));
        top.put("name", topic.getString("name"));
        top.put("icon", topic.getString("icon"));
        top.put("join_img_numStr", rows.size() + "人参与");
        top.put("show_entrance", 1);
        return AppServer.ok(feed(req, rows, "cursor", new JSONObject(true).fluentPut("topic", top)));
    }

    /** A forum column: the board's threads, latest reply first, with the board on top. */
    private Object forumColumn(Req req) {
        JSONObject board = board(tab(req).getIntValue("fid"));
        JSONObject forum = new JSONObject(true);
        forum.put("fid", board.getIntValue("fid"));
        forum.put("fname", board.getString("name"));
        forum.put("descrip", board.getString("description"));
        forum.put("logo", board.getString("logo"));
        forum.put("show_entrance", 1);
        return AppServer.ok(feed(req, threadRows(board.getIntValue("fid")), "cursor", new JSONObject(true).fluentPut("forum", forum)));
    }

    /** A content column: what it shows (target_id, content_type, link, title) is in its ext. */
    private Object contentColumn(Req req) {
        JSONObject tab = tab(req);
        JSONObject ext = new JSONObject(true);
        ext.put("target_id", tab.getIntValue("target_id"));
        ext.put("content_type", tab.getIntValue("content_type"));
        ext.put("link", tab.getString("link"));
        ext.put("title", tab.getString("name"));
        return AppServer.ok(feed(req, new JSONArray(), "cursor", ext));
    }

    /** A tribe's tab: its own modules (if any), then its board's threads. */
    private Object tribeTab(Req req) {
        JSONObject tribe = Store.find(store.list("home", "tribes"), "id", req.num("tribe_id", 0));
        JSONObject tab = tribe == null ? null : Store.find(tribe.getJSONArray("tabs"), "id", req.str("tab_id"));
        if (tab == null) {
            throw new AppServer.Refused(404, "支部不存在");
        }
        JSONArray rows = new JSONArray();
        rows.addAll(tab.getJSONArray("modules") == null ? new JSONArray() : tab.getJSONArray("modules"));
        rows.addAll(threadRows(board(tab.getIntValue("fid")).getIntValue("fid")));
        return AppServer.ok(feed(req, rows, "cursors", new JSONObject()));
    }

    /** A tag's threads, then its Pai posts, one page, with the tag's name. */
    private Object tagDetail(Req req) {
        JSONObject tag = Store.find(store.list("home", "tags"), "id", req.str("tag_id"));
        if (tag == null) {
            throw new AppServer.Refused(404, "标签不存在");
        }
        JSONArray rows = new JSONArray();
        for (Object tid : tag.getJSONArray("tids")) {
            JSONObject thread = Store.find(store.list("forum", "threads"), "tid", tid);
            if (thread != null) {
                rows.add(threadRow(thread));
            }
        }
        for (Object id : tag.getJSONArray("pai_ids")) {
            JSONObject post = Store.find(PaiArea.posts(store), "id", id);
            if (post != null) {
                rows.add(paiRow(post));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("feed", Store.page(rows, req.page(), Store.PAGE_SIZE));
        data.put("ext", new JSONObject(true).fluentPut("tag_name", tag.getString("name")));
        return AppServer.ok(data);
    }

    /**
     * One page of rows after the cursor that the caller sends as cursorKey (the count sent so far;
     * page 1 starts over); the next cursor goes back as "cursors".
     */
    private static JSONObject feed(Req req, JSONArray rows, String cursorKey, JSONObject ext) {
        int from = req.page() <= 1 ? 0 : Math.max(0, req.num(cursorKey, 0));
        JSONArray page = new JSONArray();
        for (int i = from; i < rows.size() && page.size() < Store.PAGE_SIZE; i++) {
            page.add(rows.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("top", new JSONArray());
        data.put("head", new JSONArray());
        data.put("feed", page);
        data.put("cursors", String.valueOf(from + page.size()));
        data.put("ext", ext);
        return data;
    }

    private JSONObject tab(Req req) {
        JSONObject channel = Store.find(store.list("home", "channels"), "id", req.num("channel_id", 0));
        JSONObject tab = channel == null ? null : Store.find(channel.getJSONArray("tabs"), "id", req.num("tab_id", 0));
        if (tab == null) {
            throw new AppServer.Refused(404, "栏目不存在");
        }
        return tab;
    }

    private JSONArray threadRows(int fid) {
        List<JSONObject> threads = new ArrayList<>();
        for (Object o : store.list("forum", "threads")) {
            if (((JSONObject) o).getIntValue("fid") == fid) {
                threads.add((JSONObject) o);
            }
        }
        threads.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("lastpost")).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject thread : threads) {
            rows.add(threadRow(thread));
        }
        return rows;
    }

    private JSONObject threadRow(JSONObject thread) {
        return module(thread.getIntValue("tid"), thread.getString("subject"), thread.getString("content"), threadLink(thread), thread.getJSONArray("attaches"));
    }

    private JSONObject paiRow(JSONObject post) {
        return module(post.getIntValue("id"), post.getString("content"), PaiArea.nameOf(store.user(post.getIntValue("user_id"))),
                "app107059://side?sid=" + post.getIntValue("id"), post.getJSONArray("images"));
    }

    /** A feed row (InfoFlowListEntity) as a module: 112 when it has an image, else 111. */
    private static JSONObject module(int id, String title, String summary, String direct, JSONArray images) {
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("title", title);
        row.put("summary", summary);
        row.put("direct", direct);
        row.put("image_list", images == null ? new JSONArray() : images);
        JSONObject item = new JSONObject(true);
        item.put("type", images == null || images.isEmpty() ? ROW : ROW_WITH_IMAGE);
        item.put("line", 0);
        item.put("data", row);
        return item;
    }

    private static String threadLink(JSONObject thread) {
        return "app107059://thread?tid=" + thread.getIntValue("tid");
    }

    private JSONObject board(int fid) {
        JSONObject board = Store.find(store.list("forum", "boards"), "fid", fid);
        if (board == null) {
            throw new AppServer.Refused(404, "版块不存在");
        }
        return board;
    }

    private static JSONArray newestFirst(JSONArray list) {
        List<JSONObject> items = list.toJavaList(JSONObject.class);
        items.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("id")).reversed());
        return new JSONArray(new ArrayList<>(items));
    }

    /** A tribe's tabs as {tribe_id, tabs [{tabid, tab_info}]}; tribe_id 0 is the user's own tribe (the user's tribe_id). */
    private Object tribeTabs(Req req) {
        int id = req.num("tribe_id", 0);
        JSONObject tribe = Store.find(store.list("home", "tribes"), "id", id > 0 ? id : req.needUser().getIntValue("tribe_id"));
        if (tribe == null) {
            throw new AppServer.Refused(404, "支部不存在");
        }
        JSONArray tabs = new JSONArray();
        for (Object tab : tribe.getJSONArray("tabs")) {
            tabs.add(new JSONObject(true).fluentPut("tabid", ((JSONObject) tab).getIntValue("id")).fluentPut("tab_info", ((JSONObject) tab).getString("name")));
        }
        return AppServer.ok(new JSONObject(true).fluentPut("tribe_id", tribe.getIntValue("id")).fluentPut("tabs", tabs));
    }
}

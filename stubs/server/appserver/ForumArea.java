// Part of the app's server stand-in: the forum (boards, thread lists, threads with replies, reply, publish, like, collect, report).
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Section "forum": boards {fid, name, logo, description, masters}, threads {tid, fid, author_id,
 * subject, content, dateline, lastpost, hits, pings, favors, replies [{pid, author_id, content,
 * dateline}]}; board followers, reports and previews are kept there too.
 */
class ForumArea {
    private final Store store;

    ForumArea(AppServer server) {
        store = server.store;
        server.route("forum/thread-list", this::threadList);
        server.route("forum/forum-detail", this::forumDetail);
        server.route("forum/hot-list", this::hotList);
        server.route("forum/thread-detail", this::threadPage);
        server.route("forum/view-thread", this::threadPage);
        server.route("forum/reply", this::reply);
        server.route("forum/publish", this::publish);
        server.route("forum/publish-init-config", this::publishInitConfig);
        server.route("forum/publish-page-data", req -> AppServer.ok(pageData(thread(req.num("tid", 0)))));
        server.route("forum/edit-post-data", req -> AppServer.ok(pageData(thread(req.num("tid", 0)))));
        server.route("forum/publish-data", req -> AppServer.ok(pageData(thread(req.num("publish_id", 0)))));
        server.route("forum/preview-upload", this::preview);
        server.route("forum/collect", this::collect);
        server.route("forum/collect-forum", this::collectForum);
        server.route("forum/thumbs-up", req -> {
            toggle(thread(req.num("target_id", 0)), "pings", req.needUser(), null);
            return AppServer.ok(new JSONObject());
        });
        server.route("forum/ping", req -> {
            toggle(thread(req.num("tid", 0)), "pings", req.needUser(), req.num("is_unping", 0) == 0);
            return AppServer.ok(null);
        });
        server.route("forum/check-anonymous", req -> AppServer.ok(JSON.parseObject("{\"anonymous\":0,\"select_anonymous_btn\":0}")));
        server.route("forum/reply-task-info", req -> AppServer.ok(new JSONObject()));
        server.route("user/report", this::report);
    }

    // ---- lists ----

    /** A board's threads, one page, in the order asked (lastpost, dateline or hot), with the board. */
    private Object threadList(Req req) {
        JSONObject board = board(req.str("fid"));
        List<JSONObject> threads = new ArrayList<>();
        for (Object o : threads()) {
            if (((JSONObject) o).getString("fid").equals(board.getString("fid"))) {
                threads.add((JSONObject) o);
            }
        }
        String order = req.str("order");
        threads.sort(Comparator.comparingLong((JSONObject t) -> "dateline".equals(order) ? t.getLongValue("dateline")
                : "hot".equals(order) ? t.getLongValue("hits") + 10L * t.getJSONArray("replies").size() : t.getLongValue("lastpost")).reversed());
        JSONObject data = new JSONObject(true);
        JSONObject forum = new JSONObject(true);
        forum.put("fid", board.getIntValue("fid"));
        forum.put("name", board.getString("name"));
        forum.put("logo", board.getString("logo"));
        forum.put("favors", followers(board).size());
        forum.put("isfavor", req.user != null && followers(board).contains(req.user.getIntValue("user_id")) ? 1 : 0);
        data.put("forum", forum);
        data.put("list", Store.page(rows(threads), req.page(), Store.PAGE_SIZE));
        return AppServer.ok(data);
    }

    private Object forumDetail(Req req) {
        JSONObject board = board(req.str("fid"));
        JSONObject data = new JSONObject(true);
        JSONObject forum = new JSONObject(true);
        forum.put("name", board.getString("name"));
        forum.put("description", board.getString("description"));
        data.put("forum", forum);
        JSONArray masters = new JSONArray();
        for (Object uid : board.getJSONArray("masters")) {
            masters.add(named(store.user((Integer) uid)));
        }
        JSONArray active = new JSONArray();
        for (Object o : threads()) {
            JSONObject t = (JSONObject) o;
            JSONObject author = named(store.user(t.getIntValue("author_id")));
            if (t.getString("fid").equals(board.getString("fid")) && !active.contains(author)) {
                active.add(author);
            }
        }
        data.put("master", masters);
        data.put("activeuser", active);
        return AppServer.ok(data);
    }

    /** The threads most viewed (order hits) or newest first, one page. */
    private Object hotList(Req req) {
        List<JSONObject> threads = threads().toJavaList(JSONObject.class);
        threads.sort(Comparator.comparingLong((JSONObject t) -> "hits".equals(req.str("order")) ? t.getLongValue("hits") : t.getLongValue("dateline")).reversed());
        return AppServer.ok(Store.page(rows(threads), req.page(), Store.PAGE_SIZE));
    }

    private JSONArray rows(List<JSONObject> threads) {
        JSONArray rows = new JSONArray();
        for (JSONObject t : threads) {
            JSONObject row = new JSONObject(true);
            row.put("tid", t.getIntValue("tid"));
            row.put("fid", t.getIntValue("fid"));
            row.put("subject", t.getString("subject"));
            row.put("author", name(store.user(t.getIntValue("author_id"))));
            row.put("replies", t.getJSONArray("replies").size());
            row.put("hits", t.getIntValue("hits"));
            rows.add(row);
        }
        return rows;
    }

    // ---- a thread ----

    /** The thread's page (HTML of the post and one page of replies) and its params; a view counts. */
    private Object threadPage(Req req) {
        JSONObject thread = thread(req.num("tid", 0));
        thread.put("hits", thread.getIntValue("hits") + 1);
        JSONArray replies = thread.getJSONArray("replies");
        int pages = Math.max(1, (replies.size() + Store.PAGE_SIZE - 1) / Store.PAGE_SIZE);
        StringBuilder html = new StringBuilder("<html><body><h1>").append(escape(thread.getString("subject"))).append("</h1>")
                .append("<p class=\"author\">").append(escape(name(store.user(thread.getIntValue("author_id"))))).append("</p>")
                .append("<div class=\"content\">").append(escape(thread.getString("content"))).append("</div>");
        for (Object url : thread.getJSONArray("attaches")) {
            html.append("<img src=\"").append(escape(String.valueOf(url))).append("\"/>");
        }
        for (Object o : Store.page(replies, Math.min(req.page(), pages), Store.PAGE_SIZE)) {
            JSONObject reply = (JSONObject) o;
            html.append("<div class=\"reply\" id=\"").append(reply.getIntValue("pid")).append("\"><b>")
                    .append(escape(name(store.user(reply.getIntValue("author_id"))))).append("</b>: ")
                    .append(escape(reply.getString("content"))).append("</div>");
        }
        // the page hands its share info to the bridge (QFH5), the thread's id as the description
        String link = AppServer.url("thread?tid=" + thread.getIntValue("tid"));
        html.append("<script>window.QFH5&&QFH5.setShareInfo(").append(JSON.toJSONString(thread.getString("subject")).replace("</", "<\\/"))
                .append(",\"").append(thread.getIntValue("tid")).append("\",\"\",").append(JSON.toJSONString(link)).append(",\"\",0,true,\"\")</script>");
        html.append("</body></html>");
        int uid = req.user == null ? 0 : req.user.getIntValue("user_id");
        JSONObject params = new JSONObject(true);
        params.put("tid", thread.getIntValue("tid"));
        params.put("fid", thread.getIntValue("fid"));
        params.put("touid", thread.getIntValue("author_id"));
        params.put("author", name(store.user(thread.getIntValue("author_id"))));
        params.put("threadTitle", thread.getString("subject"));
        params.put("replies", replies.size());
        params.put("totalReplies", replies.size());
        params.put("totalpages", pages);
        params.put("pingnum", thread.getJSONArray("pings").size());
        params.put("isping", thread.getJSONArray("pings").contains(uid) ? 1 : 0);
        params.put("isfavor", thread.getJSONArray("favors").contains(uid) ? 1 : 0);
        params.put("is_can_del", uid != 0 && uid == thread.getIntValue("author_id") ? 1 : 0);
        params.put("ifcheck", 1);
        params.put("allow_reply", 1);
        params.put("allow_like", 1);
        params.put("sharelink", link);
        JSONObject data = new JSONObject(true);
        data.put("data", html.toString());
        data.put("params", params);
        return AppServer.ok(data);
    }

    /**
     * A reply to the thread; content is plain text (reply box) or the reply screen's JSON list of
     * {inputContent, imagePath [{url}]}. That screen (which sends platform) reads {tips}; the box reads the pid.
     */
    private Object reply(Req req) {
        JSONObject user = req.needUser();
        JSONObject thread = thread(req.num("tid", 0));
        StringBuilder text = new StringBuilder(req.str("content"));
        if (text.toString().trim().startsWith("[")) {
            JSONArray items = JSON.parseArray(text.toString());
            text.setLength(0);
            for (Object o : items) {
                JSONObject item = (JSONObject) o;
                text.append(item.getString("inputContent") == null ? "" : item.getString("inputContent"));
                for (Object image : item.getJSONArray("imagePath") == null ? new JSONArray() : item.getJSONArray("imagePath")) {
                    text.append(' ').append(((JSONObject) image).getString("url"));
                }
            }
        }
        if (text.toString().trim().isEmpty()) {
            throw new AppServer.Refused(AccountArea.REFUSED, "回复内容不能为空");
        }
        JSONArray replies = thread.getJSONArray("replies");
        JSONObject reply = new JSONObject(true);
        reply.put("pid", nextPid());
        reply.put("author_id", user.getIntValue("user_id"));
        reply.put("content", text.toString().trim());
        reply.put("dateline", Store.now());
        replies.add(reply);
        thread.put("lastpost", Store.now());
        if (req.params.containsKey("platform")) {
            return AppServer.ok(JSON.parseObject("{\"tips\":\"\"}"));
        }
        return AppServer.ok(reply.getString("pid"));
    }

    // ---- publish ----

    /**
     * A new thread from the publish screens: the form field data ({data: page data, need_pay,
     * enter_from}, answered with the tid) or the page data as the JSON body (answered with {id}).
     */
    private Object publish(Req req) {
        JSONObject user = req.needUser();
        JSONObject page = req.json != null ? req.json : JSON.parseObject(req.str("data")).getJSONObject("data");
        JSONObject board = board(page.getString("target_fid"));
        StringBuilder content = new StringBuilder();
        JSONArray attaches = new JSONArray();
        for (Object o : page.getJSONArray("items_data") == null ? new JSONArray() : page.getJSONArray("items_data")) {
            JSONObject item = (JSONObject) o;
            String text = item.getString("contentWithOutHtml");
            content.append(text == null || text.isEmpty() ? item.getString("content") == null ? "" : item.getString("content") : text).append('\n');
            for (Object a : item.getJSONArray("attaches") == null ? new JSONArray() : item.getJSONArray("attaches")) {
                attaches.add(((JSONObject) a).getString("url"));
            }
        }
        String title = page.getString("title") == null ? "" : page.getString("title").trim();
        if (title.isEmpty() && content.toString().trim().isEmpty()) {
            throw new AppServer.Refused(AccountArea.REFUSED, "标题和内容不能都为空");
        }
        JSONObject thread = new JSONObject(true);
        thread.put("tid", page.getIntValue("target_id") > 0 ? page.getIntValue("target_id") : Store.nextId(threads(), "tid"));
        thread.put("fid", board.getIntValue("fid"));
        thread.put("author_id", user.getIntValue("user_id"));
        thread.put("subject", title.isEmpty() ? content.toString().trim().split("\n")[0] : title);
        thread.put("content", content.toString().trim());
        thread.put("attaches", attaches);
        thread.put("dateline", Store.now());
        thread.put("lastpost", Store.now());
        thread.put("hits", 0);
        thread.put("pings", new JSONArray());
        thread.put("favors", new JSONArray());
        thread.put("replies", new JSONArray());
        JSONObject old = Store.find(threads(), "tid", thread.get("tid"));
        if (old != null) {
            if (old.getIntValue("author_id") != user.getIntValue("user_id")) {
                throw new AppServer.Refused(AccountArea.REFUSED, "只能编辑自己的帖子");
            }
            thread.put("replies", old.getJSONArray("replies"));
            threads().remove(old);
        }
        threads().add(thread);
        if (req.json != null) {
            return AppServer.ok(JSON.parseObject("{\"id\":" + thread.getIntValue("tid") + ",\"order_id\":0}"));
        }
        return AppServer.ok(thread.getIntValue("tid"));
    }

    private Object publishInitConfig(Req req) {
        JSONObject board = board(String.valueOf(req.num("fid", 0)));
        JSONObject config = new JSONObject(true);
        config.put("forum_name", board.getString("name"));
        config.put("allow_publish", req.user == null ? 0 : 1);
        config.put("allow_publish_err", req.user == null ? "请先登录" : "");
        return AppServer.ok(config);
    }

    /** A thread as the publish screens edit it (PublishForumPageData). */
    private JSONObject pageData(JSONObject thread) {
        JSONObject page = new JSONObject(true);
        page.put("target_fid", thread.getIntValue("fid"));
        page.put("target_id", thread.getIntValue("tid"));
        page.put("forum_name", board(thread.getString("fid")).getString("name"));
        page.put("title", thread.getString("subject"));
        JSONObject item = new JSONObject(true);
        item.put("type", 7);
        item.put("content", thread.getString("content"));
        item.put("contentWithOutHtml", thread.getString("content"));
        JSONArray attaches = new JSONArray();
        for (Object url : thread.getJSONArray("attaches")) {
            attaches.add(JSON.parseObject("{}").fluentPut("url", url));
        }
        item.put("attaches", attaches);
        page.put("items_data", new JSONArray().fluentAdd(item));
        return page;
    }

    /** Keeps the preview sent (datas) and answers the address it is shown at. */
    private Object preview(Req req) {
        JSONArray previews = store.list("forum", "previews");
        previews.add(req.str("datas"));
        return AppServer.ok(AppServer.url("forum/preview?id=" + previews.size()));
    }

    // ---- like, collect, follow, report ----

    /** Collects or uncollects: is_favto 1/0 sets it, without is_favto it toggles. */
    private Object collect(Req req) {
        JSONObject thread = thread(req.num("tid", 0));
        toggle(thread, "favors", req.needUser(), req.params.containsKey("is_favto") ? req.num("is_favto", 0) == 1 : null);
        return AppServer.ok(null);
    }

    private Object collectForum(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        JSONArray followers = followers(board(req.str("fid")));
        followers.remove((Object) uid);
        if (req.num("is_favor", 0) == 1) {
            followers.add(uid);
        }
        return AppServer.ok(null);
    }

    /** Puts the user in or out of the thread's list (null: the other way round from now); answers the count. */
    private int toggle(JSONObject thread, String key, JSONObject user, Boolean on) {
        JSONArray list = thread.getJSONArray(key);
        int uid = user.getIntValue("user_id");
        boolean in = list.contains(uid);
        if (on == null ? !in : on) {
            if (!in) {
                list.add(uid);
            }
        } else {
            list.remove((Object) uid);
        }
        return list.size();
    }

    private Object report(Req req) {
        JSONObject report = new JSONObject(true);
        report.put("reporter_id", req.needUser().getIntValue("user_id"));
        for (String key : new String[]{"user_id", "reason", "belong_type", "type", "belong_id", "extend_id"}) {
            report.put(key, req.str(key));
        }
        report.put("dateline", Store.now());
        store.list("forum", "reports").add(report);
        JSONObject reply = AppServer.ok(null);
        reply.put("text", "举报成功");
        return reply;
    }

    // ---- state ----

    private JSONArray threads() {
        return store.list("forum", "threads");
    }

    private JSONObject thread(int tid) {
        JSONObject thread = Store.find(threads(), "tid", tid);
        if (thread == null) {
            throw new AppServer.Refused(404, "帖子不存在或已删除");
        }
        return thread;
    }

    private JSONObject board(String fid) {
        JSONObject board = Store.find(store.list("forum", "boards"), "fid", fid);
        if (board == null) {
            throw new AppServer.Refused(404, "版块不存在");
        }
        return board;
    }

    private static JSONArray followers(JSONObject board) {
        if (board.getJSONArray("followers") == null) {
            board.put("followers", new JSONArray());
        }
        return board.getJSONArray("followers");
    }

    private int nextPid() {
        int max = 0;
        for (Object o : threads()) {
            max = Math.max(max, Store.nextId(((JSONObject) o).getJSONArray("replies"), "pid"));
        }
        return max;
    }

    private static String name(JSONObject user) {
        if (user == null) {
            return "";
        }
        String nickname = user.getString("nickname");
        return nickname == null || nickname.isEmpty() ? user.getString("username") : nickname;
    }

    private static JSONObject named(JSONObject user) {
        JSONObject named = new JSONObject(true);
        named.put("username", name(user));
        return named;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

// Part of the app's server stand-in: chat over HTTP (groups, nearby, say-hi, blacklist, private and tip messages).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Section "chat": locations {uid: {longitude, latitude, time}}, greetings [{id, text}], say_hi
 * [{from, to, hi_id, dateline}], blacklists {uid: [uid]}, groups
 * [{gid, im_group_id, name, cover, desc, owner, members, max}], max_groups, private_messages
 * [{plid, members, messages [{from, message, dateline}], read {uid: count}}], pai_tips [{mid, uid,
 * from, note, target_id, dateline}], tips_cleared {uid: {type: mid}}. A pair say-hi reads the meet cards'
 * likes (section "dating"). Forum tips (type 2) are the replies others wrote in the user's threads.
 */
class ChatArea {
    private final Store store;

    ChatArea(AppServer server) {
        store = server.store;
        server.route("chat/hi-list", this::hiList);
        server.route("chat/say-hi", req -> AppServer.ok(sayHi(req.needUser(), target(req.str("uid")), req.num("hi_id", 0))));
        server.route("chat/pair-say-hi", this::pairSayHi);
        server.route("chat/upload-location", this::uploadLocation);
        server.route("chat/group-can-create", this::groupCanCreate);
        server.route("chat/join-group", this::joinGroup);
        server.route("chat/user-info", this::userInfo);
        server.route("chat/nearby", this::nearby);
        server.route("user/blacklist", req -> block(req, req.str("uid"), req.num("flag", 0) == 0));
        server.route("user/shield", req -> block(req, req.str("uid"), true));
        server.route("message/private-list", this::privateList);
        server.route("message/private-content", this::privateContent);
        server.route("message/tip-list", this::tipList);
        server.route("message/tip-clear", this::tipClear);
    }

    // ---- say hi ----

    /** The greetings; none (with the reason) once the viewer greeted uid. */
    private Object hiList(Req req) {
        JSONObject user = req.needUser();
        JSONObject to = target(req.str("uid"));
        if (greeted(user, to)) {
            JSONObject reply = AppServer.ok(new JSONArray());
            reply.put("text", "你已经和TA打过招呼了");
            return reply;
        }
        return AppServer.ok(store.list("chat", "greetings"));
    }

    /** Records the greeting and answers its text and the IM user it goes to (the app sends it). */
    private JSONObject sayHi(JSONObject user, JSONObject to, int hiId) {
        if (user.getIntValue("user_id") == to.getIntValue("user_id")) {
            throw new AppServer.Refused(AccountArea.REFUSED, "不能和自己打招呼");
        } else if (blocked(store, to, user)) {
            throw new AppServer.Refused(AccountArea.REFUSED, "对方已将你拉黑");
        } else if (greeted(user, to)) {
            throw new AppServer.Refused(AccountArea.REFUSED, "你已经和TA打过招呼了");
        }
        JSONObject greeting = Store.find(store.list("chat", "greetings"), "id", hiId);
        if (greeting == null) {
            throw new AppServer.Refused(404, "招呼语不存在");
        }
        store.list("chat", "say_hi").add(new JSONObject(true).fluentPut("from", user.getIntValue("user_id"))
                .fluentPut("to", to.getIntValue("user_id")).fluentPut("hi_id", hiId).fluentPut("dateline", Store.now()));
        JSONObject data = new JSONObject(true);
        data.put("message", greeting.getString("text"));
        data.put("im_uid", "u" + to.getIntValue("user_id"));
        data.put("say_hi_alert", "");
        return data;
    }

    /** Greets a matched user (the two liked each other) with the first greeting. */
    private Object pairSayHi(Req req) {
        JSONObject user = req.needUser();
        JSONObject to = target(req.str("uid"));
        if (choice(to.getIntValue("user_id"), user.getIntValue("user_id")) != 1 || choice(user.getIntValue("user_id"), to.getIntValue("user_id")) != 1) {
            throw new AppServer.Refused(AccountArea.REFUSED, "还没有配对成功");
        }
        return AppServer.ok(sayHi(user, to, store.list("chat", "greetings").getJSONObject(0).getIntValue("id")));
    }

    /** Keeps the viewer's position; answers how many others are within 5 km. */
    private Object uploadLocation(Req req) {
        JSONObject user = req.needUser();
        JSONObject here = locate(user, req);
        int number = 0;
        for (JSONObject other : others(user.getIntValue("user_id"))) {
            JSONObject there = locations().getJSONObject(other.getString("user_id"));
            if (there != null && distance(here, there) <= 5) {
                number++;
            }
        }
        return AppServer.ok(new JSONObject(true).fluentPut("number", number).fluentPut("txt", "附近5公里内有" + number + "位用户"));
    }

    // ---- groups ----

    private Object groupCanCreate(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        int now = 0;
        for (Object o : store.list("chat", "groups")) {
            now += ((JSONObject) o).getIntValue("owner") == uid ? 1 : 0;
        }
        int max = store.section("chat").getIntValue("max_groups");
        return AppServer.ok(new JSONObject(true).fluentPut("limit", now >= max ? 1 : 0).fluentPut("max", max).fluentPut("now", now));
    }

    /** Adds the viewer to the group's members, unless already there or the group is full. */
    private Object joinGroup(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        JSONObject group = Store.find(store.list("chat", "groups"), "gid", req.num("gid", 0));
        if (group == null) {
            throw new AppServer.Refused(404, "群聊不存在");
        }
        JSONArray members = group.getJSONArray("members");
        if (members.contains(uid)) {
            throw new AppServer.Refused(AccountArea.REFUSED, "你已经在群里了");
        } else if (members.size() >= group.getIntValue("max")) {
            throw new AppServer.Refused(AccountArea.REFUSED, "啊哦~你来晚了一步，看看别的群吧！");
        }
        members.add(uid);
        return AppServer.ok(new JSONObject());
    }

    // ---- users ----

    /** A chat user's name and avatar, by IM user name (u + uid) or uid. */
    private Object userInfo(Req req) {
        JSONObject user = target(req.str("username"));
        return AppServer.ok(new JSONObject(true).fluentPut("username", name(user)).fluentPut("avatar", user.getString("avatar")));
    }

    /**
     * Users with a known position near the one sent (kept as the viewer's), nearest first:
     * type 1 within 1 km, 2 within 5 km; sex 1 men, 2 women; age 1 18-25, 2 26-35, 3 over 35.
     */
    private Object nearby(Req req) {
        JSONObject here = req.user != null ? locate(req.user, req) : position(req);
        if (here == null) {
            throw new AppServer.Refused(AccountArea.REFUSED, "定位失败，请开启定位");
        }
        double[] range = {Double.MAX_VALUE, 1, 5};
        int[][] ages = {{0, 200}, {18, 25}, {26, 35}, {36, 200}};
        int type = Math.min(2, Math.max(0, req.num("type", 0)));
        int ageFilter = Math.min(3, Math.max(0, req.num("age", 0)));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject other : others(req.user == null ? 0 : req.user.getIntValue("user_id"))) {
            JSONObject there = locations().getJSONObject(other.getString("user_id"));
            int age = age(other);
            if (there == null || distance(here, there) > range[type] || req.num("sex", 0) != 0 && other.getIntValue("gender") != req.num("sex", 0)
                    || ageFilter != 0 && (age < ages[ageFilter][0] || age > ages[ageFilter][1])) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", other.getIntValue("user_id"));
            row.put("user_name", name(other));
            row.put("user_icon", other.getString("avatar"));
            row.put("user_vip", 0);
            row.put("user_gender", other.getIntValue("gender"));
            row.put("u_level", 1);
            row.put("lv_name", "Lv1");
            row.put("is_join_meet", 0);
            row.put("group_name", "");
            row.put("group_color", "");
            row.put("user_sign_message", other.getString("sign"));
            row.put("near_last_time", ago(there.getLongValue("time")));
            row.put("near_distance", String.format("%.2fkm", distance(here, there)));
            row.put("km", distance(here, there));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(r -> r.getDoubleValue("km")));
        rows.forEach(r -> r.remove("km"));
        return AppServer.ok(Store.page(new JSONArray(new ArrayList<Object>(rows)), req.page(), Store.PAGE_SIZE));
    }

    /** Puts uid on (or takes it off) the viewer's blacklist. */
    private Object block(Req req, String uid, boolean on) {
        JSONObject user = req.needUser();
        JSONObject other = target(uid);
        if (other.getIntValue("user_id") == user.getIntValue("user_id")) {
            throw new AppServer.Refused(AccountArea.REFUSED, "不能拉黑自己");
        }
        JSONArray list = blacklist(store, user);
        list.remove((Object) other.getIntValue("user_id"));
        if (on) {
            list.add(other.getIntValue("user_id"));
        }
        JSONObject reply = AppServer.ok(null);
        reply.put("text", on ? "已加入黑名单" : "已移出黑名单");
        return reply;
    }

    // ---- private and tip messages ----

    /** The viewer's conversations, latest first, 10 a page; isnew while one is unread. */
    private Object privateList(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : store.list("chat", "private_messages")) {
            JSONObject c = (JSONObject) o;
            if (c.getJSONArray("members").contains(uid) && !c.getJSONArray("messages").isEmpty()) {
                mine.add(c);
            }
        }
        mine.sort(Comparator.comparingLong((JSONObject c) -> last(c).getLongValue("dateline")).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject c : mine) {
            int touid = c.getJSONArray("members").getIntValue(0) == uid ? c.getJSONArray("members").getIntValue(1) : c.getJSONArray("members").getIntValue(0);
            JSONObject to = store.user(touid);
            JSONObject row = new JSONObject(true);
            row.put("plid", c.getString("plid"));
            row.put("touid", String.valueOf(touid));
            row.put("username", name(to));
            row.put("icon", to == null ? "" : to.getString("avatar"));
            row.put("lastmessage", last(c).getString("message"));
            row.put("dateline", date(last(c).getLongValue("dateline")));
            row.put("isnew", c.getJSONObject("read").getIntValue(String.valueOf(uid)) < c.getJSONArray("messages").size() ? 1 : 0);
            rows.add(row);
        }
        return AppServer.ok(Store.page(rows, req.page(), Store.PAGE_SIZE));
    }

    /** A conversation's messages, newest first, 10 a page; reading marks them read. */
    private Object privateContent(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        JSONObject c = Store.find(store.list("chat", "private_messages"), "plid", req.num("plid", 0));
        if (c == null || !c.getJSONArray("members").contains(uid)) {
            throw new AppServer.Refused(404, "会话不存在");
        }
        JSONArray messages = c.getJSONArray("messages");
        JSONArray rows = new JSONArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JSONObject m = messages.getJSONObject(i);
            rows.add(new JSONObject(true).fluentPut("msgfromid", m.getString("from")).fluentPut("msgfrom", name(store.user(m.getIntValue("from"))))
                    .fluentPut("message", m.getString("message")).fluentPut("dateline", date(m.getLongValue("dateline"))));
        }
        c.getJSONObject("read").put(String.valueOf(uid), messages.size());
        return AppServer.ok(Store.page(rows, req.page(), Store.PAGE_SIZE));
    }

    /** Tips of type 1 (Pai) or 2 (forum replies) newer than the last clear, newest first, from offset page. */
    private Object tipList(Req req) {
        JSONObject user = req.needUser();
        List<JSONObject> tips = tips(user, req.num("type", 2));
        JSONArray rows = new JSONArray();
        int from = Math.max(0, req.num("page", 0));
        for (int i = from; i < tips.size() && i < from + Store.PAGE_SIZE; i++) {
            rows.add(tips.get(i));
        }
        return AppServer.ok(rows);
    }

    /** Clears the viewer's tips of the type up to mid. */
    private Object tipClear(Req req) {
        JSONObject user = req.needUser();
        JSONObject cleared = store.section("chat").getJSONObject("tips_cleared");
        JSONObject mine = cleared.getJSONObject(user.getString("user_id"));
        if (mine == null) {
            mine = new JSONObject();
            cleared.put(user.getString("user_id"), mine);
        }
        mine.put(req.str("type"), Math.max(mine.getIntValue(req.str("type")), req.num("mid", 0)));
        return AppServer.ok(null);
    }

    private List<JSONObject> tips(JSONObject user, int type) {
        int uid = user.getIntValue("user_id");
        JSONObject mine = store.section("chat").getJSONObject("tips_cleared").getJSONObject(String.valueOf(uid));
        int cleared = mine == null ? 0 : mine.getIntValue(String.valueOf(type));
        List<JSONObject> tips = new ArrayList<>();
        if (type == 1) {
            for (Object o : store.list("chat", "pai_tips")) {
                JSONObject t = (JSONObject) o;
                if (t.getIntValue("uid") == uid && t.getIntValue("mid") > cleared) {
                    tips.add(tip(t.getIntValue("mid"), t.getIntValue("from"), t.getString("note"), t.getLongValue("dateline"), t.getIntValue("target_id")));
                }
            }
        } else {
            for (Object o : store.list("forum", "threads")) {
                JSONObject thread = (JSONObject) o;
                if (thread.getIntValue("author_id") != uid) {
                    continue;
                }
                for (Object r : thread.getJSONArray("replies")) {
                    JSONObject reply = (JSONObject) r;
                    if (reply.getIntValue("author_id") != uid && reply.getIntValue("pid") > cleared) {
                        tips.add(tip(reply.getIntValue("pid"), reply.getIntValue("author_id"), "回复了你的帖子《" + thread.getString("subject") + "》："
                                + reply.getString("content"), reply.getLongValue("dateline"), thread.getIntValue("tid")));
                    }
                }
            }
        }
        tips.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("mid")).reversed());
        return tips;
    }

    private JSONObject tip(int mid, int from, String note, long dateline, int targetId) {
        return new JSONObject(true).fluentPut("mid", String.valueOf(mid)).fluentPut("username", name(store.user(from)))
                .fluentPut("note", note).fluentPut("dateline", date(dateline)).fluentPut("target_id", String.valueOf(targetId));
    }

    // ---- state and helpers (the blacklist, names and dates serve MyPagesArea too) ----

    /** The seeded users other than uid that neither blacklisted the other. */
    private List<JSONObject> others(int uid) {
        List<JSONObject> others = new ArrayList<>();
        JSONObject me = store.user(uid);
        for (Object o : store.users()) {
            JSONObject other = (JSONObject) o;
            int id = other.getIntValue("user_id");
            if (id != uid && (me == null || !blocked(store, me, other) && !blocked(store, other, me))) {
                others.add(other);
            }
        }
        others.sort(Comparator.comparingInt(u -> u.getIntValue("user_id")));
        return others;
    }

    /** from's choice of to in the meet cards: 1 liked, 0 passed, -1 none. */
    private int choice(int from, int to) {
        for (Object o : store.list("dating", "likes")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("from") == from && c.getIntValue("to") == to) {
                return c.getIntValue("like");
            }
        }
        return -1;
    }

    private boolean greeted(JSONObject user, JSONObject to) {
        for (Object o : store.list("chat", "say_hi")) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("from") == user.getIntValue("user_id") && s.getIntValue("to") == to.getIntValue("user_id")) {
                return true;
            }
        }
        return false;
    }

    private JSONObject locations() {
        return store.section("chat").getJSONObject("locations");
    }

    /** The position sent, kept as the user's; the kept one when none is sent. */
    private JSONObject locate(JSONObject user, Req req) {
        JSONObject sent = position(req);
        if (sent != null) {
            locations().put(user.getString("user_id"), sent);
        }
        return locations().getJSONObject(user.getString("user_id"));
    }

    private static JSONObject position(Req req) {
        try {
            return new JSONObject(true).fluentPut("longitude", Double.parseDouble(req.str("longitude")))
                    .fluentPut("latitude", Double.parseDouble(req.str("latitude"))).fluentPut("time", Store.now());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Kilometres between two positions (haversine). */
    static double distance(JSONObject a, JSONObject b) {
        double lat1 = Math.toRadians(a.getDoubleValue("latitude"));
        double lat2 = Math.toRadians(b.getDoubleValue("latitude"));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getDoubleValue("longitude") - a.getDoubleValue("longitude"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private JSONObject target(String uid) {
        JSONObject user = store.user(uid(uid));
        if (user == null) {
            throw new AppServer.Refused(404, "用户不存在");
        }
        return user;
    }

    /** A uid sent as a number or as the IM user name (u + uid). */
    static int uid(String sent) {
        try {
            return Integer.parseInt(sent.trim().replaceFirst("^u", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JSONArray blacklist(Store store, JSONObject user) {
        JSONObject lists = store.section("chat").getJSONObject("blacklists");
        if (lists.getJSONArray(user.getString("user_id")) == null) {
            lists.put(user.getString("user_id"), new JSONArray());
        }
        return lists.getJSONArray(user.getString("user_id"));
    }

    /** Whether owner has put other on the blacklist. */
    static boolean blocked(Store store, JSONObject owner, JSONObject other) {
        return owner != null && other != null && blacklist(store, owner).contains(other.getIntValue("user_id"));
    }

    static String name(JSONObject user) {
        if (user == null) {
            return "";
        }
        String nickname = user.getString("nickname");
        return nickname == null || nickname.isEmpty() ? user.getString("username") : nickname;
    }

    /** Full years since the user's birthday (yyyy-MM-dd), 0 when unknown. */
    static int age(JSONObject user) {
        try {
            Date born = new SimpleDateFormat("yyyy-MM-dd").parse(user.getString("birthday"));
            return (int) ((System.currentTimeMillis() - born.getTime()) / (365.25 * 24 * 3600 * 1000));
        } catch (Exception e) {
            return 0;
        }
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private static String ago(long seconds) {
        long minutes = Math.max(0, Store.now() - seconds) / 60;
        return minutes < 60 ? minutes + "分钟前" : minutes < 24 * 60 ? minutes / 60 + "小时前" : minutes / (24 * 60) + "天前";
    }

    private static JSONObject last(JSONObject conversation) {
        JSONArray messages = conversation.getJSONArray("messages");
        return messages.getJSONObject(messages.size() - 1);
    }
}

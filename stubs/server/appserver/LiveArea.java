// Part of the app's server stand-in: live rooms (start, finish, the list page) and takeout (waimai) links.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;


/**
 * Section "live": rooms {id, user_id, start, end (0: on air), viewers}; the gifts a room had are the
 * gifts given to its anchor while it was on air. Section "takeout": platforms {type, name, shops},
 * bindings {user_id, type}.
 */
class LiveArea {
    private final Store store;

    LiveArea(AppServer server) {
        store = server.store;
        server.route("live/start", this::start);
        server.route("live/finish", this::finish);
        server.route("store-view/live/list", this::listPage);
        server.route("waimai/authorization", this::authorization);
        server.route("waimai/link", this::link);
        server.route("waimai/page", this::takeoutPage);
    }

    /** Opens a room for the user (the one on air, when there is one). */
    private Object start(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        JSONArray rooms = store.list("live", "rooms");
        for (Object o : rooms) {
            JSONObject r = (JSONObject) o;
            if (r.getIntValue("user_id") == uid && r.getLongValue("end") == 0) {
                return AppServer.ok(live(r));
            }
        }
        JSONObject room = new JSONObject(true);
        room.put("id", Store.nextId(rooms, "id"));
        room.put("user_id", uid);
        room.put("start", Store.now());
        room.put("end", 0);
        room.put("viewers", 0);
        rooms.add(room);
        return AppServer.ok(live(room));
    }

    /** Ends the user's room live_id; answers the gifts and viewers it had. */
    private Object finish(Req req) {
        JSONObject room = Store.find(store.list("live", "rooms"), "id", req.num("live_id", 0));
        if (room == null || room.getIntValue("user_id") != req.needUser().getIntValue("user_id")) {
            throw new AppServer.Refused(404, "直播不存在");
        }
        if (room.getLongValue("end") == 0) {
            room.put("end", Store.now());
        }
        return AppServer.ok(live(room));
    }

    private JSONObject live(JSONObject room) {
        int gifts = 0;
        int gold = 0;
        long end = room.getLongValue("end") == 0 ? Long.MAX_VALUE : room.getLongValue("end");
        for (Object o : store.list("wallet", "sent")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("to") == room.getIntValue("user_id") && g.getLongValue("time") >= room.getLongValue("start") && g.getLongValue("time") <= end) {
                gifts += g.getIntValue("num");
                gold += g.getIntValue("gold");
            }
        }
        JSONObject live = new JSONObject(true);
        live.put("id", room.getIntValue("id"));
        live.put("push_url", "rtmp://" + AppServer.HOST + "/live/" + room.getIntValue("id"));
        live.put("hot", String.valueOf(gold + room.getIntValue("viewers")));
        live.put("gift_num", String.valueOf(gifts));
        live.put("live_num", room.getIntValue("viewers"));
        live.put("user", JSONObject.parseObject("{}").fluentPut("avatar", store.user(room.getIntValue("user_id")).getString("avatar")));
        return live;
    }

    /** The web page of the rooms on air, each a link to watch it. */
    private Object listPage(Req req) {
        StringBuilder html = new StringBuilder("<html><body><h1>直播</h1>");
        for (Object o : store.list("live", "rooms")) {
            JSONObject r = (JSONObject) o;
            if (r.getLongValue("end") == 0) {
                html.append("<p><a href=\"app107059://live?live_id=").append(r.getIntValue("id")).append("\">")
                        .append(OtherArea.escape(WalletArea.name(store.user(r.getIntValue("user_id"))))).append(" 的直播</a></p>");
            }
        }
        return OtherArea.page(html.append("</body></html>"));
    }

    // ---- takeout ----

    /** bind 1 when the user has tied an account of platform type; else where to tie one. */
    private Object authorization(Req req) {
        JSONObject platform = platform(req.num("type", 0));
        JSONObject data = new JSONObject(true);
        data.put("bind", bound(req.needUser(), platform) ? 1 : 0);
        JSONObject auth = new JSONObject(true);
        auth.put("url", AppServer.url("waimai/page?type=" + platform.getIntValue("type")));
        auth.put("mobile_url", auth.getString("url"));
        data.put("auth_url", auth);
        return AppServer.ok(data);
    }

    private Object link(Req req) {
        JSONObject platform = platform(req.num("type", 0));
        if (!bound(req.needUser(), platform)) {
            throw new AppServer.Refused(AccountArea.REFUSED, "请先授权" + platform.getString("name"));
        }
        String url = AppServer.url("waimai/page?type=" + platform.getIntValue("type"));
        JSONObject wechat = new JSONObject(true);
        wechat.put("page", url);
        wechat.put("mini_direct", url);
        JSONObject data = new JSONObject(true);
        data.put("h5", url);
        data.put("wechat", wechat);
        return AppServer.ok(data);
    }

    /** The platform's page: its shops. */
    private Object takeoutPage(Req req) {
        JSONObject platform = platform(req.num("type", 0));
        StringBuilder html = new StringBuilder("<html><body><h1>").append(OtherArea.escape(platform.getString("name"))).append("</h1>");
        for (Object shop : platform.getJSONArray("shops")) {
            html.append("<p>").append(OtherArea.escape(String.valueOf(shop))).append("</p>");
        }
        return OtherArea.page(html.append("</body></html>"));
    }

    private JSONObject platform(int type) {
        JSONObject platform = Store.find(store.list("takeout", "platforms"), "type", type);
        if (platform == null) {
            throw new AppServer.Refused(404, "不支持的外卖平台");
        }
        return platform;
    }

    private boolean bound(JSONObject user, JSONObject platform) {
        for (Object o : store.list("takeout", "bindings")) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("user_id") == user.getIntValue("user_id") && b.getIntValue("type") == platform.getIntValue("type")) {
                return true;
            }
        }
        return false;
    }
}

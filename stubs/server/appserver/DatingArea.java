// Part of the app's server stand-in: dating and meet (nicknames, cards, likes, footprints, rankings, black list).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Section "dating": profiles {user_id, nickname, declaration, height, education, job}, likes {from, to,
 * like 1/0, time}, visits {from, to, times, time}, blacks {user_id, black_uid}, reminds {user_id, uid},
 * notice {content, direct}.
 * Charm and gift popularity are counted from the gifts given (section "wallet", sent); distances
 * from the positions the chat area keeps.
 */
class DatingArea {
    private static final long WEEK = 7 * 24 * 3600;

    private final Store store;

    DatingArea(AppServer server) {
        store = server.store;
        server.route("user/make-friends/home", this::home);
        server.route("user/make-friends/name-info", this::nameInfo);
        server.route("user/make-friends/nickname", this::nickname);
        server.route("user/make-friends/charm-rank", req -> AppServer.ok(ranking(null, req.num("type", 0), req.page(), "charm")));
        server.route("user/make-friends/gift-popularity", req -> AppServer.ok(ranking(req.num("uid", 0), req.num("type", 0), req.page(), "popularity")));
        server.route("user/make-friends/my-gift-popularity", this::myPopularity);
        server.route("user/make-friends/my-gift", this::myGifts);
        server.route("user/make-friends/visitor", this::visitors);
        server.route("user/make-friends/black-list", this::blackList);
        server.route("user/make-friends/black-remove", req -> {
            int uid = req.needUser().getIntValue("user_id");
            store.list("dating", "blacks").removeIf(o -> ((JSONObject) o).getIntValue("user_id") == uid
                    && ((JSONObject) o).getIntValue("black_uid") == req.num("uid", 0));
            return AppServer.ok(null);
        });
        server.route("user/my-meet", this::myMeet);
        server.route("user/meet-delete", req -> {
            int uid = req.needUser().getIntValue("user_id");
            int other = req.num("uid", 0);
            likes().removeIf(o -> pair((JSONObject) o, uid, other) || pair((JSONObject) o, other, uid));
            return AppServer.ok(null);
        });
        server.route("user/like-list", this::likeList);
        server.route("chat/meet-list", req -> cards(req, req.num("last_user_id", 0), false));
        server.route("chat/meet-list-again", req -> cards(req, 0, true));
        server.route("chat/meet-choose", this::choose);
        server.route("chat/friend-choose", this::friendChoose);
    }

    // ---- the dating feed ----

    /** head: the notice (2108) on the first page; feed: a page of the dating users other than the viewer and the black-listed (2107). */
    private Object home(Req req) {
        int me = req.user == null ? 0 : req.user.getIntValue("user_id");
        JSONArray feed = new JSONArray();
        for (Object o : profiles()) {
            int uid = ((JSONObject) o).getIntValue("user_id");
            if (uid != me && !blocked(me, uid)) {
                feed.add(new JSONObject(true).fluentPut("type", 2107).fluentPut("data", header(uid)));
            }
        }
        JSONObject notice = store.section("dating").getJSONObject("notice");
        JSONArray head = new JSONArray();
        if (notice != null && req.page() == 1) {
            head.add(new JSONObject(true).fluentPut("type", 2108).fluentPut("data", notice));
        }
        JSONObject data = new JSONObject(true);
        data.put("head", head);
        data.put("feed", Store.page(feed, req.page(), Store.PAGE_SIZE));
        return AppServer.ok(data);
    }

    // ---- nickname ----

    /** need_change 1 while the dating nickname is the account's name; list: names not taken. */
    private Object nameInfo(Req req) {
        JSONObject user = req.needUser();
        JSONObject data = new JSONObject(true);
        data.put("nickname", nick(user));
        data.put("need_change", Store.find(profiles(), "user_id", user.getIntValue("user_id")) == null
                || nick(user).equals(user.getString("username")) ? 1 : 0);
        JSONArray names = new JSONArray();
        for (String suffix : new String[]{"", "_" + user.getIntValue("user_id"), "同学", "小可爱"}) {
            String name = WalletArea.name(user) + suffix;
            if (owner(name) == null || owner(name) == user.getIntValue("user_id")) {
                names.add(name);
            }
        }
        data.put("list", names);
        return AppServer.ok(data);
    }

    private Object nickname(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        String name = req.str("nickname").trim();
        if (name.isEmpty()) {
            throw new AppServer.Refused(AccountArea.REFUSED, "昵称不能为空");
        }
        myProfile(uid).put("nickname", takenCheck(uid, name));
        return AppServer.ok(null);
    }

    // ---- rankings and gifts ----

    /**
     * Users ranked by the gold of the gifts they received (to null: charm) or gave to uid
     * (popularity); type 0 this week, 1 in total. One page of rows.
     */
    private JSONArray ranking(Integer to, int type, int page, String valueKey) {
        List<Map.Entry<Integer, Integer>> ranked = totals(to, type);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < ranked.size(); i++) {
            JSONObject row = header(ranked.get(i).getKey());
            row.put("rank", String.valueOf(i + 1));
            row.put(valueKey, String.valueOf(ranked.get(i).getValue()));
            rows.add(row);
        }
        return Store.page(rows, page, Store.PAGE_SIZE);
    }

    private List<Map.Entry<Integer, Integer>> totals(Integer to, int type) {
        Map<Integer, Integer> totals = new HashMap<>();
        for (Object o : store.list("wallet", "sent")) {
            JSONObject g = (JSONObject) o;
            if ((type == 1 || g.getLongValue("time") > Store.now() - WEEK) && (to == null || g.getIntValue("to") == to)) {
                totals.merge(g.getIntValue(to == null ? "to" : "from"), g.getIntValue("gold"), Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(totals.entrySet());
        ranked.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
        return ranked;
    }

    /** The viewer's place in uid's gift popularity ("-" when the viewer gave nothing). */
    private Object myPopularity(Req req) {
        JSONObject user = req.needUser();
        List<Map.Entry<Integer, Integer>> ranked = totals(req.num("uid", 0), req.num("type", 0));
        JSONObject me = header(user.getIntValue("user_id"));
        me.put("rank", "-");
        me.put("popularity", "0");
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getKey() == user.getIntValue("user_id")) {
                me.put("rank", String.valueOf(i + 1));
                me.put("popularity", String.valueOf(ranked.get(i).getValue()));
            }
        }
        return AppServer.ok(me);
    }

    /** Gifts the viewer received (type 0) or sent (1), newest first, with the other user. */
    private Object myGifts(Req req) {
        boolean sent = req.num("type", 0) == 1;
        JSONArray rows = new JSONArray();
        for (JSONObject g : WalletArea.mine(store.list("wallet", "sent"), sent ? "from" : "to", req.needUser().getIntValue("user_id"))) {
            JSONObject row = header(g.getIntValue(sent ? "to" : "from"));
            JSONObject gift = Store.find(store.list("wallet", "gifts"), "gid", g.getIntValue("gid"));
            row.put("gift_name", gift == null ? "" : gift.getString("name"));
            row.put("gift_num", g.getIntValue("num"));
            row.put("time_desc", WalletArea.date(g.getLongValue("time")));
            rows.add(row);
        }
        return AppServer.ok(Store.page(rows, req.page(), Store.PAGE_SIZE));
    }

    // ---- footprints, likes, black list ----

    /** type 0: whom the viewer looked at; 1: who looked at the viewer. */
    private Object visitors(Req req) {
        boolean mine = req.num("type", 0) == 0;
        JSONArray rows = new JSONArray();
        List<JSONObject> visits = store.list("dating", "visits").toJavaList(JSONObject.class);
        visits.sort(Comparator.comparingLong((JSONObject v) -> v.getLongValue("time")).reversed());
        for (JSONObject v : visits) {
            if (v.getIntValue(mine ? "from" : "to") == req.needUser().getIntValue("user_id")) {
                JSONObject row = new JSONObject(true);
                row.put("user", JSONObject.parseObject("{}").fluentPut("data", header(v.getIntValue(mine ? "to" : "from"))));
                row.put("times_desc", "看过" + v.getIntValue("times") + "次");
                row.put("last_access_desc", WalletArea.date(v.getLongValue("time")));
                rows.add(row);
            }
        }
        return AppServer.ok(Store.page(rows, req.page(), Store.PAGE_SIZE));
    }

    /** type 2: liked each other, 1: the viewer liked, 0: liked the viewer, 3: special reminders; filter 1 online, 2 vip. */
    private Object myMeet(Req req) {
        int me = req.needUser().getIntValue("user_id");
        int type = req.num("type", 2);
        List<JSONObject> likes = likes().toJavaList(JSONObject.class);
        likes.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("time")).reversed());
        List<Integer> uids = new ArrayList<>();
        if (type == 3) {
            for (JSONObject r : WalletArea.mine(store.list("dating", "reminds"), "user_id", me)) {
                uids.add(r.getIntValue("uid"));
            }
        }
        for (JSONObject l : type == 3 ? new ArrayList<JSONObject>() : likes) {
            int other = l.getIntValue(type == 0 ? "from" : "to");
            boolean mineSide = l.getIntValue(type == 0 ? "to" : "from") == me && l.getIntValue("like") == 1;
            if (mineSide && (type == 2) == mutual(me, other) && !uids.contains(other)) {
                uids.add(other);
            }
        }
        JSONArray rows = new JSONArray();
        for (int uid : uids) {
            JSONObject header = header(uid);
            int filter = req.num("filter", 0);
            if (filter == 0 || filter == 1 && header.getIntValue("is_online") == 1 || filter == 2 && header.getIntValue("is_vip") == 1) {
                rows.add(JSONObject.parseObject("{}").fluentPut("data", header));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("mode", 3);
        data.put("list", Store.page(rows, req.page(), Store.PAGE_SIZE));
        return AppServer.ok(data);
    }

    /** Who liked uid, newest first (MyLikeEntity: the rows are the reply's data). */
    private Object likeList(Req req) {
        JSONArray rows = new JSONArray();
        for (JSONObject l : WalletArea.mine(likes(), "to", req.num("uid", 0))) {
            if (l.getIntValue("like") == 1) {
                JSONObject row = WalletArea.person(store.user(l.getIntValue("from")));
                row.put("time", WalletArea.date(l.getLongValue("time")));
                rows.add(row);
            }
        }
        return AppServer.ok(Store.page(rows, req.page(), Store.PAGE_SIZE));
    }

    private Object blackList(Req req) {
        JSONArray rows = new JSONArray();
        for (JSONObject b : WalletArea.mine(store.list("dating", "blacks"), "user_id", req.needUser().getIntValue("user_id"))) {
            rows.add(header(b.getIntValue("black_uid")));
        }
        JSONObject data = new JSONObject(true);
        data.put("list", Store.page(rows, req.page(), Store.PAGE_SIZE));
        return AppServer.ok(data);
    }

    // ---- meet cards ----

    /**
     * Cards of the users with a dating profile that the viewer has not chosen (again: not liked),
     * other than the viewer and the black-listed, by uid after lastUserId (again: by page).
     */
    private Object cards(Req req, int lastUserId, boolean again) {
        int me = req.needUser().getIntValue("user_id");
        JSONArray left = new JSONArray();
        for (Object o : profiles()) {
            int uid = ((JSONObject) o).getIntValue("user_id");
            JSONObject mine = find(likes(), me, uid);
            if (uid != me && uid > lastUserId && !blocked(me, uid) && (mine == null || again && mine.getIntValue("like") == 0)) {
                JSONObject user = store.user(uid);
                JSONObject card = new JSONObject(true);
                card.put("user_id", uid);
                card.put("user_name", nick(user));
                card.put("user_avatar", user.getString("avatar"));
                card.put("is_vip", user.getIntValue("is_vip"));
                left.add(card);
            }
        }
        int page = again ? req.page() : 1;
        JSONObject data = new JSONObject(true);
        data.put("login_vip", req.user.getIntValue("is_vip"));
        data.put("meet_allow", 1);
        data.put("list", Store.page(left, page, Store.PAGE_SIZE));
        data.put("have_more", left.size() > page * Store.PAGE_SIZE ? 1 : 0);
        data.put("is_full", 0);
        return AppServer.ok(data);
    }

    /** like 1 likes uid, 0 passes; like_yet 1 when uid liked the viewer too (a match, is_like_both: already one). */
    private Object choose(Req req) {
        int me = req.needUser().getIntValue("user_id");
        JSONObject user = user(req.num("uid", 0));
        int uid = user.getIntValue("user_id");
        boolean before = mutual(me, uid);
        JSONObject like = find(likes(), me, uid);
        if (like == null) {
            like = new JSONObject(true);
            like.put("from", me);
            like.put("to", uid);
            likes().add(like);
        }
        like.put("like", req.num("like", 0) == 1 ? 1 : 0);
        like.put("time", Store.now());
        JSONObject data = new JSONObject(true);
        data.put("like_yet", mutual(me, uid) ? 1 : 0);
        data.put("is_like_both", before ? 1 : 0);
        data.put("like_name", nick(user));
        data.put("uid", uid);
        data.put("user_icon", user.getString("avatar"));
        data.put("is_join", Store.find(profiles(), "user_id", uid) == null ? 0 : 1);
        data.put("age", age(user));
        data.put("distance", distance(me, uid));
        data.put("height", header(uid).getString("height"));
        return AppServer.ok(data);
    }

    /** Users uid may pair with: the dating users uid has not chosen, count a page. */
    private Object friendChoose(Req req) {
        int uid = req.num("uid", 0);
        JSONArray list = new JSONArray();
        for (Object o : profiles()) {
            int other = ((JSONObject) o).getIntValue("user_id");
            if (other != uid && find(likes(), uid, other) == null && !blocked(uid, other)) {
                list.add(WalletArea.person(store.user(other)));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", Store.page(list, req.page(), Math.max(1, req.num("count", Store.PAGE_SIZE))));
        return AppServer.ok(data);
    }

    // ---- state ----

    private JSONArray profiles() {
        return store.list("dating", "profiles");
    }

    private JSONArray likes() {
        return store.list("dating", "likes");
    }

    private JSONObject myProfile(int uid) {
        JSONObject profile = Store.find(profiles(), "user_id", uid);
        if (profile == null) {
            profile = new JSONObject(true);
            profile.put("user_id", uid);
            profiles().add(profile);
        }
        return profile;
    }

    private JSONObject user(int uid) {
        JSONObject user = store.user(uid);
        if (user == null) {
            throw new AppServer.Refused(404, "用户不存在");
        }
        return user;
    }

    /** The dating nickname (else the account's name). */
    private String nick(JSONObject user) {
        JSONObject profile = Store.find(profiles(), "user_id", user.getIntValue("user_id"));
        String nickname = profile == null ? null : profile.getString("nickname");
        return nickname == null || nickname.isEmpty() ? WalletArea.name(user) : nickname;
    }

    private Integer owner(String nickname) {
        for (Object o : profiles()) {
            if (nickname.equals(((JSONObject) o).getString("nickname"))) {
                return ((JSONObject) o).getIntValue("user_id");
            }
        }
        return null;
    }

    private String takenCheck(int uid, String nickname) {
        if (owner(nickname) != null && owner(nickname) != uid) {
            throw new AppServer.Refused(AccountArea.REFUSED, "该昵称已被使用");
        }
        return nickname;
    }

    /** The list row of a user (DatingHomeHeaderEntity). */
    private JSONObject header(int uid) {
        JSONObject user = store.user(uid);
        JSONObject p = Store.find(profiles(), "user_id", uid);
        JSONObject h = WalletArea.person(user);
        h.put("user_id", String.valueOf(uid));
        h.put("username", user == null ? "" : nick(user));
        h.put("gender", user == null ? 0 : user.getIntValue("gender"));
        h.put("age", user == null ? "" : age(user));
        h.put("is_vip", user == null ? 0 : user.getIntValue("is_vip"));
        h.put("is_online", store.online(uid) ? 1 : 0);
        for (String key : new String[]{"height", "education", "job"}) {
            h.put(key, p == null ? "" : p.getString(key));
        }
        return h;
    }

    private static String age(JSONObject user) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(user.getString("birthday")), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The distance between two users' last positions ("" when one has none). */
    private String distance(int a, int b) {
        JSONObject locations = store.section("chat").getJSONObject("locations");
        JSONObject pa = locations.getJSONObject(String.valueOf(a));
        JSONObject pb = locations.getJSONObject(String.valueOf(b));
        return pa == null || pb == null ? "" : String.format("%.1fkm", ChatArea.distance(pa, pb));
    }

    private boolean mutual(int a, int b) {
        JSONObject ab = find(likes(), a, b);
        JSONObject ba = find(likes(), b, a);
        return ab != null && ba != null && ab.getIntValue("like") == 1 && ba.getIntValue("like") == 1;
    }

    private boolean blocked(int a, int b) {
        for (Object o : store.list("dating", "blacks")) {
            JSONObject x = (JSONObject) o;
            if (x.getIntValue("user_id") == a && x.getIntValue("black_uid") == b || x.getIntValue("user_id") == b && x.getIntValue("black_uid") == a) {
                return true;
            }
        }
        return false;
    }

    private static boolean pair(JSONObject item, int from, int to) {
        return item.getIntValue("from") == from && item.getIntValue("to") == to;
    }

    /** The item from -> to of a list of {from, to}, or null. */
    static JSONObject find(JSONArray list, int from, int to) {
        for (Object o : list) {
            if (pair((JSONObject) o, from, to)) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}

// Part of the app's server stand-in: the personal pages (home and its tabs, profile and album, my posts, follows and fans, collections, identification).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Section "my": follows {uid: [uids it follows]}, profiles {uid: the dating profile as EditInfoEntity
 * sends it, with photos [{id, url, big_url, width, height, status}]}, list_options [{name, options
 * [{name, val}]}] (what the profile's numbers read as), face_auth {uid: status}. The posts are the
 * forum's threads; the blacklist is the chat area's.
 */
class MyPagesArea {
    /** ret of a personal page whose owner has blacklisted the viewer. */
    static final int BLOCKED = 10006;
    private static final String[] CHOICES = {"education", "job", "income", "house", "car", "marital_status", "want_gender",
            "want_age", "want_height", "want_income"};

    private final Store store;

    MyPagesArea(AppServer server) {
        store = server.store;
        server.route("user/home", this::home);
        server.route("user/blend", this::blend);
        server.route("user/album", req -> AppServer.ok(album(user(req.str("uid")), req.user)));
        server.route("user/make-friends", req -> AppServer.ok(makeFriends(user(req.str("uid")), req.user)));
        server.route("user/make-friends/save", this::saveProfile);
        server.route("user/my-publish-list", this::myPublishList);
        server.route("user/follow", this::follow);
        server.route("user/remove-fans", this::removeFans);
        server.route("user/delete-collection", this::deleteCollection);
        server.route("user/face-auth-result", this::faceAuth);
    }

    // ---- the personal page ----

    /**
     * The page of uid (a uid or IM name): the header module (134), the tabs (posts, album,
     * profile), relation and privacy; a blacklist the viewer set shows its notice (140) instead
     * of the tabs, one the owner set refuses with BLOCKED.
     */
    private Object home(Req req) {
        JSONObject user = user(req.str("uid"));
        JSONObject viewer = req.user;
        int uid = user.getIntValue("user_id");
        JSONObject ext = new JSONObject(true);
        ext.put("is_follow", follows(viewer, user) ? 1 : 0);
        ext.put("is_be_followed", follows(user, viewer) ? 1 : 0);
        ext.put("in_blacklist", ChatArea.blocked(store, viewer, user) ? 1 : 0);
        if (ChatArea.blocked(store, user, viewer)) {
            JSONObject data = new JSONObject(true).fluentPutAll(ext).fluentPut("user_id", uid).fluentPut("username", ChatArea.name(user));
            JSONObject reply = AppServer.ok(data);
            reply.put("ret", BLOCKED);
            reply.put("text", "对方已将你拉黑");
            return reply;
        }
        ext.put("in_her_blacklist", 0);
        ext.put("is_service_account", 0);
        ext.put("is_user", 1);
        ext.put("remark_name", "");
        ext.put("is_join_meet", 0);
        JSONObject profile = profile(uid);
        ext.put("home_page_privacy", new JSONObject(true).fluentPut("user_list_who", profile.getIntValue("privacy_status"))
                .fluentPut("user_list_how_long", 0));
        ext.put("user", new JSONObject(true).fluentPut("user_id", uid).fluentPut("username", ChatArea.name(user))
                .fluentPut("hx_id", "u" + uid).fluentPut("avatar", user.getString("avatar")));
        JSONArray tabs = new JSONArray();
        String[] names = {"帖子", "相册", "资料"};
        for (int i = 0; i < names.length && ext.getIntValue("in_blacklist") == 0; i++) {
            tabs.add(new JSONObject(true).fluentPut("type", i + 1).fluentPut("name", names[i]).fluentPut("url", ""));
        }
        ext.put("tabs", tabs);
        String link = AppServer.url("wap-view/homepage/profile/" + uid);
        ext.put("share", new JSONObject(true).fluentPut("title", ChatArea.name(user) + "的主页").fluentPut("content", user.getString("sign"))
                .fluentPut("pic", user.getString("avatar")).fluentPut("url", link).fluentPut("direct", link));
        ext.put("is_logoff", 0);

        JSONObject head = new JSONObject(true);
        head.put("avatar", user.getString("avatar"));
        head.put("badges", new JSONArray());
        head.put("username", ChatArea.name(user));
        head.put("signature", user.getString("sign"));
        head.put("tags", new JSONObject().fluentPut("groups", new JSONArray()));
        head.put("direct", "");
        head.put("gender", user.getIntValue("gender"));
        head.put("is_vip", 0);
        head.put("is_followed", ext.getIntValue("is_follow"));
        JSONObject data = new JSONObject(true);
        JSONArray notice = new JSONArray();
        if (ext.getIntValue("in_blacklist") == 1) {
            notice.add(module(140, new JSONObject(true).fluentPut("type", 1).fluentPut("text", "你已将对方拉黑")));
        }
        data.put("head", notice);
        data.put("top", new JSONArray().fluentAdd(module(134, new JSONObject(true).fluentPut("user", head)
                .fluentPut("fans", String.valueOf(fans(uid).size())))));
        data.put("ext", ext);
        return AppServer.ok(data);
    }

    /** A tab of the user's content as modules: type 1 their threads, newest first; other types have none here. */
    private Object blend(Req req) {
        JSONObject user = user(req.str("uid"));
        List<JSONObject> threads = new ArrayList<>();
        for (Object o : req.num("type", 1) == 1 ? store.list("forum", "threads") : new JSONArray()) {
            if (((JSONObject) o).getIntValue("author_id") == user.getIntValue("user_id")) {
                threads.add((JSONObject) o);
            }
        }
        threads.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("dateline")).reversed());
        return AppServer.ok(feed(threads, req.page()));
    }

    /** The viewer's own threads (type 0) or the threads they replied in (type 1, latest reply first). */
    private Object myPublishList(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        boolean replies = req.num("type", 0) == 1;
        List<JSONObject> threads = new ArrayList<>();
        for (Object o : store.list("forum", "threads")) {
            JSONObject t = (JSONObject) o;
            if (replies ? lastReply(t, uid) > 0 : t.getIntValue("author_id") == uid) {
                threads.add(t);
            }
        }
        threads.sort(Comparator.comparingLong((JSONObject t) -> replies ? lastReply(t, uid) : t.getLongValue("dateline")).reversed());
        return AppServer.ok(feed(threads, req.page()));
    }

    /** One page of threads as text modules (111) linking to each thread. */
    private static JSONObject feed(List<JSONObject> threads, int page) {
        JSONArray items = new JSONArray();
        for (JSONObject t : threads) {
            String content = t.getString("content") == null ? "" : t.getString("content");
            items.add(module(111, new JSONObject(true).fluentPut("id", t.getIntValue("tid")).fluentPut("title", t.getString("subject"))
                    .fluentPut("summary", content.length() > 60 ? content.substring(0, 60) : content)
                    .fluentPut("direct", "app107059://thread?tid=" + t.getIntValue("tid")).fluentPut("image_list", new JSONArray())));
        }
        JSONObject data = new JSONObject(true);
        data.put("top", new JSONArray());
        data.put("head", new JSONArray());
        data.put("feed", Store.page(items, page, Store.PAGE_SIZE));
        data.put("cursors", "");
        return data;
    }

    private static long lastReply(JSONObject thread, int uid) {
        long last = 0;
        for (Object r : thread.getJSONArray("replies")) {
            if (((JSONObject) r).getIntValue("author_id") == uid) {
                last = Math.max(last, ((JSONObject) r).getLongValue("dateline"));
            }
        }
        return last;
    }

    private static JSONObject module(int type, Object data) {
        return new JSONObject(true).fluentPut("type", type).fluentPut("line", 0).fluentPut("data", data);
    }

    // ---- profile and album ----

    /** The photos the viewer may see: all for the owner, approved ones for others, none for non-friends when private. */
    private JSONArray album(JSONObject user, JSONObject viewer) {
        JSONArray photos = new JSONArray();
        boolean owner = viewer != null && viewer.getIntValue("user_id") == user.getIntValue("user_id");
        if (!owner && profile(user.getIntValue("user_id")).getIntValue("privacy_status") == 1 && !(follows(viewer, user) && follows(user, viewer))) {
            return photos;
        }
        for (Object o : profile(user.getIntValue("user_id")).getJSONArray("photos")) {
            if (owner || ((JSONObject) o).getIntValue("status") == 1) {
                photos.add(o);
            }
        }
        return photos;
    }

    /** The user's profile as the profile tab and the edit page read it (MakeFriendsData); a look at another's is a footprint. */
    private JSONObject makeFriends(JSONObject user, JSONObject viewer) {
        int uid = user.getIntValue("user_id");
        JSONObject profile = profile(uid);
        if (viewer != null && viewer.getIntValue("user_id") != uid) {
            JSONObject visit = DatingArea.find(store.list("dating", "visits"), viewer.getIntValue("user_id"), uid);
            if (visit == null) {
                visit = new JSONObject(true).fluentPut("from", viewer.getIntValue("user_id")).fluentPut("to", uid);
                store.list("dating", "visits").add(visit);
            }
            visit.put("times", visit.getIntValue("times") + 1);
            visit.put("time", Store.now());
        }
        JSONObject list = new JSONObject(true);
        list.put("gender", option("gender", user.getIntValue("gender")));
        list.put("age", ChatArea.age(user) > 0 ? String.valueOf(ChatArea.age(user)) : "");
        list.put("birthday", user.getString("birthday"));
        list.put("constellation", "");
        list.put("height", profile.getIntValue("height") > 0 ? profile.getIntValue("height") + "CM" : "");
        list.put("weight", profile.getIntValue("weight") > 0 ? profile.getIntValue("weight") + "KG" : "");
        for (String key : CHOICES) {
            list.put(key, option(key, profile.getIntValue(key)));
        }
        list.put("habitation", profile.getString("habitation"));
        list.put("remark", profile.getString("remark"));
        int filled = 0;
        for (Object value : list.values()) {
            filled += value != null && !String.valueOf(value).isEmpty() ? 1 : 0;
        }
        JSONObject data = new JSONObject(true);
        data.put("open_meet_app", 0);
        data.put("audio", profile.containsKey("audio") ? profile.get("audio") : new JSONObject());
        JSONArray photos = album(user, viewer);
        data.put("photos_num", photos.size());
        data.put("photos", photos);
        data.put("list", list);
        data.put("declaration", profile.getString("declaration"));
        data.put("declaration_status", 1);
        data.put("sync_avatar", profile.getIntValue("sync_avatar"));
        data.put("profile_percent", new JSONObject().fluentPut("percent_int", filled * 100 / list.size()));
        data.put("nickname", profile.getString("nickname") == null ? ChatArea.name(user) : profile.getString("nickname"));
        data.put("nickname_recommend", new JSONArray());
        data.put("meet_avatar", profile.getString("meet_avatar") == null ? user.getString("avatar") : profile.getString("meet_avatar"));
        JSONObject visible = new JSONObject(true);
        for (String key : new String[]{"constellation", "weight", "education", "job", "income", "house", "car", "marital_status"}) {
            visible.put(key, 1);
        }
        data.put("list_visible", visible);
        data.put("is_meet_vip", 0);
        data.put("admin_need_vip", 0);
        data.put("auths", new JSONObject().fluentPut("groups", new JSONArray()));
        data.put("review_status_me", 1);
        data.put("privacy_status", profile.getIntValue("privacy_status"));
        data.put("list_options", store.list("my", "list_options"));
        data.put("join_status", 1);
        data.put("join_status_me", 1);
        data.put("is_friend", follows(viewer, user) && follows(user, viewer) ? 1 : 0);
        JSONObject locations = store.section("chat").getJSONObject("locations");
        JSONObject here = viewer == null ? null : locations.getJSONObject(viewer.getString("user_id"));
        JSONObject there = locations.getJSONObject(String.valueOf(uid));
        data.put("distance", here == null || there == null ? "" : String.format("%.1fkm", ChatArea.distance(here, there)));
        data.put("tags", new JSONArray());
        return data;
    }

    /**
     * Saves the edit page's profile (the JSON body); a nickname another user has is refused; gender and
     * birthday (seconds) go to the account. Photos in photo_del_ids are dropped, new ones (id 0) kept; answers every photo.
     */
    private Object saveProfile(Req req) {
        JSONObject user = req.needUser();
        JSONObject sent = req.json == null ? new JSONObject() : req.json;
        JSONObject profile = profile(user.getIntValue("user_id"));
        JSONObject profiles = store.section("my").getJSONObject("profiles");
        String nickname = sent.getString("nickname");
        for (String owner : profiles.keySet()) {
            if (!owner.equals(user.getString("user_id")) && nickname != null && !nickname.isEmpty()
                    && nickname.equals(profiles.getJSONObject(owner).getString("nickname"))) {
                throw new AppServer.Refused(AccountArea.REFUSED, "该昵称已被使用");
            }
        }
        for (String key : new String[]{"nickname", "meet_avatar", "sync_avatar", "height", "weight", "habitation", "remark", "privacy_status"}) {
            if (sent.containsKey(key)) {
                profile.put(key, sent.get(key));
            }
        }
        for (String key : CHOICES) {
            if (sent.containsKey(key)) {
                profile.put(key, sent.get(key));
            }
        }
        if (req.num("sign_change", 0) == 1) {
            profile.put("declaration", sent.getString("declaration"));
        }
        if (req.num("audio_change", 0) == 1) {
            profile.put("audio", sent.get("audio"));
        }
        if (sent.getIntValue("gender") > 0) {
            user.put("gender", sent.getIntValue("gender"));
        }
        if (sent.getDoubleValue("birthday") > 0) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            user.put("birthday", day.format(new Date((long) (sent.getDoubleValue("birthday") * 1000))));
        }
        if (req.num("avatar_change", 0) == 1 && profile.getIntValue("sync_avatar") == 1 && profile.getString("meet_avatar") != null) {
            user.put("avatar", profile.getString("meet_avatar"));
        }
        JSONArray photos = profile.getJSONArray("photos");
        List<String> dropped = List.of(String.valueOf(sent.getString("photo_del_ids")).split(","));
        photos.removeIf(p -> dropped.contains(((JSONObject) p).getString("id")));
        for (Object o : sent.getJSONArray("photos") == null ? new JSONArray() : sent.getJSONArray("photos")) {
            JSONObject photo = (JSONObject) o;
            if (photo.getIntValue("id") == 0 && photo.getString("url") != null && !photo.getString("url").isEmpty()) {
                photos.add(new JSONObject(true).fluentPut("id", Store.nextId(photos, "id")).fluentPut("url", photo.getString("url"))
                        .fluentPut("big_url", photo.getString("url")).fluentPut("video_url", photo.getString("video_url"))
                        .fluentPut("width", photo.getIntValue("width")).fluentPut("height", photo.getIntValue("height"))
                        .fluentPut("type", photo.getIntValue("type")).fluentPut("sort", photos.size()).fluentPut("status", 1));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("all_photos", photos);
        data.put("share_txt", "");
        return AppServer.ok(data);
    }

    private String option(String key, int value) {
        JSONObject options = Store.find(store.list("my", "list_options"), "name", key);
        JSONObject option = options == null ? null : Store.find(options.getJSONArray("options"), "val", value);
        return option == null ? "" : option.getString("name");
    }

    /** The user's profile (made empty when there is none yet). */
    private JSONObject profile(int uid) {
        JSONObject profiles = store.section("my").getJSONObject("profiles");
        JSONObject profile = profiles.getJSONObject(String.valueOf(uid));
        if (profile == null) {
            profile = new JSONObject(true).fluentPut("photos", new JSONArray());
            profiles.put(String.valueOf(uid), profile);
        }
        return profile;
    }

    /** The viewer's identification: -1 not sent, 0 under review, 1 passed, 2 refused. */
    private Object faceAuth(Req req) {
        Integer status = store.section("my").getJSONObject("face_auth").getInteger(req.needUser().getString("user_id"));
        return AppServer.ok(new JSONObject().fluentPut("status", status == null ? -1 : status));
    }

    // ---- follows, fans, collections ----

    /** type 1 follows uid, 0 unfollows; a user that blacklisted the viewer can't be followed. */
    private Object follow(Req req) {
        JSONObject user = req.needUser();
        JSONObject other = user(req.str("uid"));
        boolean on = req.num("type", 1) == 1;
        if (other.getIntValue("user_id") == user.getIntValue("user_id")) {
            throw new AppServer.Refused(AccountArea.REFUSED, "不能关注自己");
        } else if (on && ChatArea.blocked(store, other, user)) {
            throw new AppServer.Refused(AccountArea.REFUSED, "对方已将你拉黑");
        }
        JSONArray list = following(user.getIntValue("user_id"));
        list.remove((Object) other.getIntValue("user_id"));
        if (on) {
            list.add(other.getIntValue("user_id"));
        }
        JSONObject reply = AppServer.ok("");
        reply.put("text", on ? "关注成功" : "已取消关注");
        return reply;
    }

    /** The viewer stops fans_uid following them. */
    private Object removeFans(Req req) {
        JSONObject user = req.needUser();
        JSONObject fan = user(req.str("fans_uid"));
        if (!following(fan.getIntValue("user_id")).remove((Object) user.getIntValue("user_id"))) {
            throw new AppServer.Refused(AccountArea.REFUSED, "对方不是你的粉丝");
        }
        return AppServer.ok("");
    }

    /** Takes a thread (source 0) out of the viewer's collection. */
    private Object deleteCollection(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        JSONObject thread = req.num("source", 0) == 0 ? Store.find(store.list("forum", "threads"), "tid", req.num("tid", 0)) : null;
        if (thread == null || !thread.getJSONArray("favors").remove((Object) uid)) {
            throw new AppServer.Refused(404, "收藏不存在");
        }
        return AppServer.ok(null);
    }

    private JSONArray following(int uid) {
        JSONObject follows = store.section("my").getJSONObject("follows");
        if (follows.getJSONArray(String.valueOf(uid)) == null) {
            follows.put(String.valueOf(uid), new JSONArray());
        }
        return follows.getJSONArray(String.valueOf(uid));
    }

    private boolean follows(JSONObject from, JSONObject to) {
        return from != null && to != null && following(from.getIntValue("user_id")).contains(to.getIntValue("user_id"));
    }

    private List<Integer> fans(int uid) {
        List<Integer> fans = new ArrayList<>();
        for (Object o : store.users()) {
            int id = ((JSONObject) o).getIntValue("user_id");
            if (following(id).contains(uid)) {
                fans.add(id);
            }
        }
        return fans;
    }

    private JSONObject user(String uid) {
        JSONObject user = store.user(ChatArea.uid(uid));
        if (user == null) {
            throw new AppServer.Refused(404, "用户不存在");
        }
        return user;
    }
}

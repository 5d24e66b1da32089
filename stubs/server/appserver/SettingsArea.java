// Part of the app's server stand-in: start-up and site settings, ads and their statistics reports.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Section "settings": base (the site's base settings), global_ads, cloud_ads; reports counts what the app reports. */
class SettingsArea {
    private final Store store;

    SettingsArea(AppServer server) {
        store = server.store;
        server.route("site/base-setting", this::baseSetting);
        server.route("site/global-ad", req -> AppServer.ok(store.list("settings", "global_ads")));
        server.route("cloudad/list", this::cloudAds);
        server.route("cloudad/report", req -> cloudReply(count("cloudad", req.str("ad_id"), req.str("action"))));
        server.route("ad/report", req -> AppServer.ok(String.valueOf(count("ad", req.str("ad_id"), req.str("type")))));
    }

    /** The base settings; the per-user values (role, admin type) are the logged-in user's. */
    private Object baseSetting(Req req) {
        JSONObject setting = new JSONObject(true);
        setting.putAll(store.section("settings").getJSONObject("base"));
        setting.put("role", req.user == null ? 0 : req.user.getIntValue("role"));
        setting.put("admin_type", req.user == null ? 0 : req.user.getIntValue("admin_type"));
        return AppServer.ok(setting);
    }

    /** Up to num ads of the position asked for, in the cloud-ad envelope {code, status, msg, data}. */
    private Object cloudAds(Req req) {
        JSONArray ads = new JSONArray();
        for (Object o : store.list("settings", "cloud_ads")) {
            JSONObject ad = (JSONObject) o;
            if (ad.getIntValue("position_type") == req.num("position_type", 0) && ads.size() < req.num("num", 1)) {
                ads.add(ad);
            }
        }
        return cloudReply(ads);
    }

    private static JSONObject cloudReply(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 0);
        reply.put("status", true);
        reply.put("msg", "");
        reply.put("data", data);
        return reply;
    }

    /** One more report of kind/adId/action; answers the count so far. */
    private int count(String kind, String adId, String action) {
        JSONObject reports = store.section("settings").getJSONObject("reports");
        if (reports == null) {
            reports = new JSONObject(true);
            store.section("settings").put("reports", reports);
        }
        String key = kind + ":" + adId + ":" + action;
        reports.put(key, reports.getIntValue(key) + 1);
        return reports.getIntValue(key);
    }
}

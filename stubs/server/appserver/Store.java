// Part of the app's server stand-in: the state in memory, seeded from the one data file, and the login sessions.
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The state: the data file's top-level sections (one per area: "settings", "accounts", "forum"...),
 * changed in place by the areas, and the tokens of the logged-in users. Not written back.
 */
public class Store {
    /** ret of a request that needs a logged-in user and has none. */
    public static final int NOT_LOGGED_IN = 401;
    /** Items in one page of a list, when the caller sends only the page. */
    public static final int PAGE_SIZE = 10;

    public final JSONObject data;
    /** Files sent to the server (uploads, avatars), by the name they are served under. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();

    public Store(JSONObject data) {
        this.data = data;
    }

    public static Store load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Store(JSON.parseObject(text, Feature.OrderedField));
    }

    /** An area's top-level section of the data (made empty when the file has none). */
    public JSONObject section(String name) {
        JSONObject section = data.getJSONObject(name);
        if (section == null) {
            section = new JSONObject(true);
            data.put(name, section);
        }
        return section;
    }

    /** A list in a section (made empty when missing). */
    public JSONArray list(String section, String key) {
        JSONObject s = section(section);
        JSONArray list = s.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            s.put(key, list);
        }
        return list;
    }

    /** The item of the list whose idKey is id (compared as text), or null. */
    public static JSONObject find(JSONArray list, String idKey, Object id) {
        for (int i = 0; i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            if (String.valueOf(item.get(idKey)).equals(String.valueOf(id))) {
                return item;
            }
        }
        return null;
    }

    /** One more than the largest idKey in the list. */
    public static int nextId(JSONArray list, String idKey) {
        int max = 0;
        for (int i = 0; i < list.size(); i++) {
            max = Math.max(max, list.getJSONObject(i).getIntValue(idKey));
        }
        return max + 1;
    }

    /** Page (from 1) of the list, size items a page. */
    public static JSONArray page(JSONArray list, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- users and sessions ----

    public JSONArray users() {
        return list("accounts", "users");
    }

    public JSONObject user(int uid) {
        return find(users(), "user_id", uid);
    }

    /** A new token for the user. */
    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getIntValue("user_id"));
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    public JSONObject userByToken(String token) {
        Integer uid = token == null ? null : sessions.get(token);
        return uid == null ? null : user(uid);
    }
}

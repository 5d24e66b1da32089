package json;

import app.core.common.util.json.JsonUtils;

/**
 * JSON helpers for module data.
 */
public class JsonUtil {

    /** Module data (a JSONObject or a JSON string) as clazz; null when it won't parse. */
    public static Object fromJson(Object data, Class<?> clazz) {
        // Answers Object, so callers cast to clazz themselves after the null check.
        return JsonUtils.parseObject(data, clazz);
    }
}

package app.core.common.util.json;

import com.alibaba.fastjson.JSON;

public class JsonUtils {

    /** Parses module data (a JSONObject or a JSON string) into clazz; null when it won't parse. */
    public static Object parseObject(Object data, Class<?> clazz) {
        if (data == null) {
            return null;
        }
        try {
            // Non-string data, such as a JSONObject, is written back to JSON text so both kinds
            // parse the same way.
            String json = data instanceof String ? (String) data : JSON.toJSONString(data);
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

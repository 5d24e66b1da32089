// Part of the app's server stand-in: uploads, each file kept and served back at the address answered.
package appserver;

import java.net.URLConnection;

/** Files sent are kept in the store's files and served at files/NAME. */
class UploadArea {
    UploadArea(AppServer server) {
        Store store = server.store;
        server.route("upload/file", req -> AppServer.ok(keyOf(keep(store, sent(req)))));
        server.route("forum/upload", req -> AppServer.ok(keep(store, sent(req))));
        server.route("files/*", req -> {
            String name = req.path.substring("files/".length());
            byte[] bytes = store.files.get(name);
            if (bytes == null) {
                throw new AppServer.Refused(404, "no such file: " + name);
            }
            String type = URLConnection.guessContentTypeFromName(name);
            return new AppServer.Raw(type == null ? "application/octet-stream" : type, bytes);
        });
    }

    /** Keeps the file under a new name; answers the address it is served at. */
    static String keep(Store store, Req.Upload file) {
        String name = (store.files.size() + 1) + "-" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        store.files.put(name, file.bytes);
        return AppServer.url("files/" + name);
    }

    private static Req.Upload sent(Req req) {
        Req.Upload file = req.files.get("file");
        if (file == null) {
            file = req.files.values().stream().findFirst().orElseThrow(() -> new AppServer.Refused(1, "没有文件"));
        }
        return file;
    }

    private static com.alibaba.fastjson.JSONObject keyOf(String url) {
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        data.put("key", url);
        return data;
    }
}

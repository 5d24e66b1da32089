// Stand-in for the app's server (the host setting, 127.0.0.1:8080): answers the paths the app sends from state seeded from seed.json.
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The server: routes each path (the app's base is HOST or HOST + "v5_0/") to the area that
 * registered it. Each answer is the envelope {ret, text, data}: ret 0 is success.
 * Run alone with its main; the start command (AppStartTest) starts it when nothing answers.
 */
public class AppServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8080;
    /** The one data file the state is seeded from. */
    public static final String DATA = "stubs/server/seed.json";

    /** Answers one path: a JSONObject envelope (ok/fail) or a Raw body. */
    public interface Route {
        Object answer(Req req) throws Exception;
    }

    /** A body that is not JSON (a served file). */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Thrown by an area to refuse the request with that ret and text. */
    public static class Refused extends RuntimeException {
        final int ret;

        public Refused(int ret, String text) {
            super(text);
            this.ret = ret;
        }
    }

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public AppServer(Store store) {
        this.store = store;
        // one line per area
        new SettingsArea(this);
        new AccountArea(this);
        new UploadArea(this);
        new ForumArea(this);
        new ChatArea(this);
        new MyPagesArea(this);
        new WalletArea(this);
        new DatingArea(this);
        new LiveArea(this);
        new OtherArea(this);
        new PaiArea(this);
        new HomeArea(this);
    }

    /** Registers a path (without the base); a path ending in "*" takes every path it begins. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("ret", 0);
        reply.put("text", "");
        reply.put("data", data);
        return reply;
    }

    public static JSONObject fail(int ret, String text) {
        JSONObject reply = new JSONObject(true);
        reply.put("ret", ret);
        reply.put("text", text);
        reply.put("data", null);
        return reply;
    }

    /** Starts a server on HOST:PORT seeded from DATA. */
    public static AppServer start() throws IOException {
        AppServer server = new AppServer(Store.load(new File(DATA)));
        server.listen(PORT);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** Whether something already answers at HOST:PORT. */
    public static boolean answering() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(HOST, PORT), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The address a path of this server is served at. */
    public static String url(String path) {
        return "http://" + HOST + ":" + PORT + "/" + path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            Req req = new Req(exchange, store);
            Route route = find(req.path);
            if (route == null) {
                System.err.println("app-server: no route for " + req.path);
                status = 404;
                answer = fail(404, "no such path: " + req.path);
            } else {
                synchronized (store) {
                    answer = route.answer(req);
                }
            }
        } catch (Refused e) {
            answer = fail(e.ret, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        System.out.println("app-server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> "
                + (answer instanceof JSONObject ? "ret " + ((JSONObject) answer).get("ret") : status));
        byte[] bytes;
        String type;
        if (answer instanceof Raw) {
            bytes = ((Raw) answer).bytes;
            type = ((Raw) answer).type;
        } else {
            bytes = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route find(String path) {
        Route route = routes.get(path);
        if (route != null) {
            return route;
        }
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                return e.getValue();
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("app server on " + url("") + " (seeded from " + DATA + "); Ctrl-C stops it");
        Thread.currentThread().join();
    }
}

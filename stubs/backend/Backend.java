// Backend stand-in (the app's server cannot be had): the app's API on a localhost port, over the JDK
// http server. Every reply is {code,msg,data} computed from the request and the in-memory state, and
// is encrypted the way the client expects (encrypt-key header); encrypted request bodies are opened.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store;
    private final HttpServer server;
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();

    private Backend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        AccountRoutes.register(this);
        CatalogRoutes.register(this);
        PayRoutes.register(this);
        WelfareRoutes.register(this);
        MiscRoutes.register(this);
        server.createContext("/", this::handle);
    }

    /** Starts on the loopback interface; port 0 picks a free one. */
    public static Backend start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server, new Store(Store.loadSeed()));
        server.start();
        return backend;
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("backend stand-in listening on " + backend.url());
    }

    /** The address to give the app (the duanju.server setting). */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void on(String path, Function<Call, Object> route) {
        routes.put(path, route);
    }

    /** Serves files under a path (pages, the update package), plain: the rest of the path picks one; null is 404. */
    void file(String path, String type, Function<String, byte[]> file) {
        server.createContext(path, ex -> {
            byte[] out;
            synchronized (this) {
                out = file.apply(ex.getRequestURI().getPath().substring(path.length()));
            }
            ex.getResponseHeaders().add("Content-Type", type);
            ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out == null ? new byte[0] : out);
            }
        });
    }

    /** The last verification code "sent" to a phone (the stand-in's SMS outbox). */
    public synchronized String smsCode(String phone) {
        String v = store.smsCodes.get(phone);
        return v == null ? null : v.split("\\|")[0];
    }

    /** Stands for the payment provider's notice that an order was paid: credits what was bought. */
    public synchronized void markPaid(String orderId) {
        PayRoutes.paid(store, orderId);
    }

    /** Publishes a newer app version; a forced one is also the oldest version still allowed. */
    public synchronized void publishVersion(String version, boolean forced) {
        store.seed.addProperty("latestVersion", version);
        if (forced) {
            store.seed.addProperty("minVersion", version);
        }
    }

    /** Sets a user's coin balance (test set-up). */
    public synchronized void setCoins(String userId, int coins) {
        store.users.get(userId).mcoin = coins;
    }

    /** Makes every token issued so far expire, as after a long absence. */
    public synchronized void expireTokens() {
        for (Store.User u : store.users.values()) {
            u.tokenExpiry = 0;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/prod-api/")) {
            path = path.substring("/prod-api".length());
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        try {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String key = ex.getRequestHeaders().getFirst("encrypt-key");
            if (key != null && !body.trim().isEmpty()) {
                body = Crypto.decrypt(body, Crypto.openKey(key));
            }
            JsonObject json = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            Function<Call, Object> route = routes.get(path);
            if (route == null) {
                status = 404;
                envelope.put("code", 404);
                envelope.put("msg", "no such api: " + path);
            } else {
                Object data;
                synchronized (this) {
                    data = route.apply(new Call(path, json, ex.getRequestHeaders(), store));
                }
                envelope.put("code", 200);
                envelope.put("msg", "操作成功");
                envelope.put("data", data);
            }
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("data", null);
        } catch (Exception e) {
            envelope.put("code", 500);
            envelope.put("msg", "服务器错误: " + e);
            envelope.put("data", null);
        }
        byte[] out;
        try {
            String replyKey = Crypto.newKey();
            out = Crypto.encrypt(GSON.toJson(envelope), replyKey).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("encrypt-key", Crypto.sealKey(replyKey));
        } catch (Exception e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** A JSON object from key, value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}

// Backend stand-in (the app's server cannot be had): one request as the routes see it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Call {
    final String path;
    final JsonObject body;
    final Map<String, List<String>> headers;
    final Store store;

    Call(String path, JsonObject body, Map<String, List<String>> headers, Store store) {
        this.path = path;
        this.body = body;
        this.headers = headers;
        this.store = store;
    }

    String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String need(String key) {
        String v = str(key);
        if (v == null || v.isEmpty()) {
            throw new ApiError(500, "缺少参数 " + key);
        }
        return v;
    }

    long num(String key, long def) {
        String v = str(key);
        try {
            return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(500, "参数格式错误 " + key);
        }
    }

    int integer(String key, int def) {
        return (int) num(key, def);
    }

    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    String token() {
        String auth = header("Authorization");
        if (auth == null || auth.trim().isEmpty()) {
            return null;
        }
        auth = auth.trim();
        return auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth;
    }

    /** The caller: 401 when no token or an expired/revoked one (the app logs in again), 403 for a token never issued. */
    Store.User user() {
        String token = token();
        if (token == null || store.revokedTokens.contains(token)) {
            throw new ApiError(401, "登录已失效");
        }
        String id = store.tokens.get(token);
        if (id == null) {
            throw new ApiError(403, "无效的令牌");
        }
        Store.User user = store.users.get(id);
        if (user == null || user.tokenExpiry < System.currentTimeMillis()) {
            store.revoke(token);
            throw new ApiError(401, "登录已失效");
        }
        return user;
    }

    /** The caller if it sent a valid token, else null (for pages open to everyone). */
    Store.User userOrNull() {
        try {
            return user();
        } catch (ApiError e) {
            return null;
        }
    }
}

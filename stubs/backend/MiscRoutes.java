// Backend stand-in (the app's server cannot be had): configuration, ads, updates, complaints,
// upload credentials and statistics.
package backend;

import static backend.Backend.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MiscRoutes {

    static void register(Backend b) {
        Store s = b.store;
        b.on("/base/global_config", c -> {
            String asked = c.str("configType");
            List<String> keys = asked == null || asked.isEmpty() ? null : Arrays.asList(asked.split(","));
            Map<String, Object> configs = m();
            for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("configs").entrySet()) {
                if (keys == null || keys.contains(e.getKey())) {
                    JsonElement v = e.getKey().equals("TEENAGER_CONFIG") ? teenagerConfig(s, c.userOrNull(), e.getValue().getAsJsonObject().deepCopy()) : e.getValue();
                    // The seed's paths ("/h5/") become absolute addresses on this stand-in.
                    configs.put(e.getKey(), v.toString().replace("\"/", "\"" + here(c) + "/"));
                }
            }
            return m("configMap", configs, "basicConfigBO", s.seed.getAsJsonObject("basicConfig"));
        });
        b.on("/base/advertise/config", c -> {
            Store.User u = c.userOrNull();
            List<String> wanted = c.str("positions") == null ? null : Arrays.asList(c.str("positions").split(","));
            return adConfig(s, u, wanted);
        });
        b.on("/base/advertise/free-ad", c -> {
            Store.User u = c.user();
            String position = c.need("adPositionId");
            boolean known = false;
            // A rewarded position (the ad page's offer) buys the free time of the position that carries it.
            String freed = position;
            for (JsonElement e : s.array("adPositions")) {
                JsonObject p = e.getAsJsonObject();
                known |= p.get("adPosition").getAsString().equals(position);
                if (p.has("rewarded") && p.get("rewarded").getAsString().equals(position)) {
                    freed = p.get("adPosition").getAsString();
                }
            }
            if (!known) {
                throw new ApiError(500, "广告位不存在");
            }
            long now = System.currentTimeMillis();
            u.freeAdUntil.put(freed, Math.max(now, u.freeAdUntil.getOrDefault(freed, 0L)) + s.seedInt("freeAdMinutes") * 60_000L);
            return adConfig(s, u, null);
        });
        b.on("/base/market_activity", c -> {
            c.user();
            JsonElement market = s.seed.getAsJsonObject("market").get(c.need("code"));
            if (market == null) {
                throw new ApiError(500, "活动不存在");
            }
            return here(c) + "/h5/" + c.need("code");
        });
        b.file("/h5/", "text/html; charset=utf-8", name -> page(s, name));
        b.on("/base/appConfig/info", c -> m("underCheckFlag", older(s.seed.get("latestVersion").getAsString(), c.header("version"))));
        b.on("/base/app_version", c -> {
            String version = c.header("version");
            boolean forced = older(version, s.seed.get("minVersion").getAsString());
            boolean optional = older(version, s.seed.get("latestVersion").getAsString());
            return m("updateText", optional ? s.seed.get("updateText").getAsString() : "", "updateType", forced ? 3 : optional ? 2 : 1,
                    "popupFrequency", forced ? 0 : 1);
        });
        b.on("/base/app_update", c -> {
            if (!older(c.header("version"), s.seed.get("latestVersion").getAsString())) {
                throw new ApiError(500, "已是最新版本");
            }
            return m("url", here(c) + s.seed.get("apkPath").getAsString());
        });
        b.file(s.seed.get("apkPath").getAsString(), "application/vnd.android.package-archive",
                rest -> ("duanju " + s.seed.get("latestVersion").getAsString()).getBytes(StandardCharsets.UTF_8));
        b.on("/base/appUserComplaint", c -> {
            Store.User u = c.user();
            String content = c.need("describeContent");
            Store.Complaint k = new Store.Complaint();
            k.id = s.newId();
            k.type = c.integer("type", 0);
            k.content = content;
            k.phone = c.str("phone");
            k.orderIds.addAll(c.list("orderIds"));
            if (c.body.get("files") != null && c.body.get("files").isJsonArray()) {
                for (JsonElement f : c.body.getAsJsonArray("files")) {
                    k.files.add(f.getAsJsonObject().get("filePath").getAsString());
                }
            }
            u.complaints.add(k);
            return m();
        });
        b.on("/base/appUserComplaint/latest", c -> {
            Store.User u = c.user();
            Map<String, Object> out = m("bmsAppUserComplaintTypesList", s.array("complaintTypes"));
            if (!u.complaints.isEmpty()) {
                Store.Complaint k = u.complaints.get(u.complaints.size() - 1);
                List<Object> files = new ArrayList<>();
                k.files.forEach(f -> files.add(m("filePath", f)));
                Store.Order order = k.orderIds.isEmpty() ? null : s.orders.get(k.orderIds.get(0));
                out.putAll(m("id", k.id, "type", k.type, "describeContent", k.content, "createTime", Store.time(k.createTime),
                        "updateTime", Store.time(k.createTime), "isReply", k.reply == null ? 0 : 1, "isRead", k.isRead,
                        "replyContent", k.reply, "bmsAppFiles", files, "orderNum", order == null ? null : order.id,
                        "orderBaseVO", order == null ? null : m("createTime", Store.time(order.createTime), "orderAmountYuan", Store.yuan(order.amountFen))));
            }
            return out;
        });
        b.on("/base/appUserComplaint/read", c -> {
            for (Store.Complaint k : c.user().complaints) {
                if (k.id.equals(c.str("complaintId"))) {
                    k.isRead = 1;
                    return m();
                }
            }
            throw new ApiError(500, "投诉不存在");
        });
        b.on("/base/volcano/sts", c -> {
            Store.User u = c.user();
            // The credentials are made up on each call from the user id and random UUIDs rather
            // than issued by an STS service, so no real object storage accepts uploads signed with
            // them.
            return m("result", m("credentials", m("accessKeyId", "AK" + u.id, "secretAccessKey", UUID.randomUUID().toString(),
                    "sessionToken", UUID.randomUUID().toString(), "expiredTime", Store.time(System.currentTimeMillis() + 15 * 60_000))));
        });
        b.on("/statistic/reportOnlineStatus", c -> {
            c.user().markToday("online_" + c.integer("onlineStatus", 0));
            return m();
        });
        b.on("/statistic/areaClick/statistics", c -> {
            c.user();
            return m("count", s.count("area_" + c.str("areaType")));
        });
        b.on("/auth/app_ad_report", c -> {
            c.user();
            return String.valueOf(s.count("ad_" + c.str("slotId") + "_" + c.str("result")));
        });
    }

    private static Map<String, Object> adConfig(Store s, Store.User u, List<String> wanted) {
        long now = System.currentTimeMillis();
        List<Object> slots = new ArrayList<>();
        for (JsonElement e : s.array("adPositions")) {
            JsonObject p = e.getAsJsonObject();
            String pos = p.get("adPosition").getAsString();
            if (wanted == null || wanted.contains(pos)) {
                Map<String, Object> slot = slot(s, p, now);
                if (p.has("rewarded")) {
                    for (JsonElement r : s.array("adPositions")) {
                        if (r.getAsJsonObject().get("adPosition").getAsString().equals(p.get("rewarded").getAsString())) {
                            slot.put("rewardedAdvertiseConfigVO", slot(s, r.getAsJsonObject(), now));
                        }
                    }
                }
                slots.add(slot);
            }
        }
        List<Object> free = new ArrayList<>();
        if (u != null) {
            u.freeAdUntil.forEach((pos, until) -> {
                if (until > now) {
                    free.add(m("adPosition", pos, "beginTime", Store.time(now), "freeTime", (int) ((until - now) / 60_000)));
                }
            });
        }
        return m("serverNowDate", Store.time(now), "advertiseConfigVOList", slots, "advertiseFreeTimeVOList", free);
    }

    /** One position's config as the app reads it. */
    private static Map<String, Object> slot(Store s, JsonObject p, long now) {
        String pos = p.get("adPosition").getAsString();
        String adId = p.get("androidAdId").getAsString();
        return m("advertiseId", "ad_" + pos, "advertiseName", p.get("adPositionName").getAsString(), "adPosition", pos,
                "adPositionId", pos, "adPositionName", p.get("adPositionName").getAsString(), "androidAdId", adId,
                "firstAndroidAdId", adId, "adCsjType", "1", "status", 1, "beginTime", Store.time(now - Store.DAY),
                "endTime", Store.time(now + 30 * Store.DAY), "content", m("displayFrequency", 1, "displayTiming", "0",
                        "forcePlayTime", 5, "freeAdTime", s.seedInt("freeAdMinutes"), "showPlayTime", 5, "timeoutConfig", 3,
                        "bottomBtnWord", "了解详情", "endWord", "跳过",
                        "advertiseList", java.util.Collections.singletonList(m("androidAdId", adId, "firstAndroidAdId", adId,
                                "sequence", 1, "forcePlayTime", 5, "bottomBtnWord", "了解详情", "revealBtnWord", ""))));
    }

    /** This stand-in's address as the app reached it. */
    private static String here(Call c) {
        return "http://" + c.header("Host");
    }

    /** The device's stored teenager switch, and whether now is outside the viewing hours (timeRange "06:00:00~21:30:00"). */
    private static JsonObject teenagerConfig(Store s, Store.User u, JsonObject config) {
        Map<String, Object> stored = u == null ? null : s.teenagerSwitch.get(u.deviceCode);
        config.addProperty("teenagerSwitch", stored == null ? 0 : (Integer) stored.get("teenagerSwitch"));
        String[] range = config.get("timeRange").getAsString().split("~");
        LocalTime now = LocalTime.now();
        config.addProperty("timeIng", now.isBefore(LocalTime.parse(range[0])) || now.isAfter(LocalTime.parse(range[1])));
        return config;
    }

    /** The stand-in's H5 pages: the activity center (""), its earning rules and each market activity (by its code). */
    private static byte[] page(Store s, String name) {
        JsonObject markets = s.seed.getAsJsonObject("market");
        StringBuilder html = new StringBuilder("<html><body>");
        if (name.isEmpty()) {
            html.append("<h3>活动中心</h3>");
            markets.entrySet().forEach(e -> html.append("<p><a href=\"").append(e.getKey()).append("\">")
                    .append(e.getValue().getAsJsonObject().get("title").getAsString()).append("</a></p>"));
        } else if (name.equals("rule.html")) {
            html.append("<h3>赚钱规则</h3>");
            for (JsonElement e : s.array("goldTasks")) {
                JsonObject t = e.getAsJsonObject();
                html.append("<p>").append(t.get("taskNameC").getAsString()).append("：每次").append(t.get("reward").getAsInt())
                        .append("金币，每日").append(t.get("times").getAsInt()).append("次</p>");
            }
            html.append("<p>").append(s.seedInt("goldPerYuan")).append("金币可提现1元</p>");
        } else if (markets.has(name)) {
            JsonObject market = markets.getAsJsonObject(name);
            html.append("<h3>").append(market.get("title").getAsString()).append("</h3>");
            for (JsonElement e : market.getAsJsonArray("banners")) {
                // A banner opens its drama (toPlay) or its page (toPage) through the app's "android" bridge.
                html.append("<img src=\"").append(e.getAsJsonObject().get("img").getAsString()).append("\" onclick='android.")
                        .append(e.getAsJsonObject().has("videoId") ? "toPlay" : "toPage").append("(JSON.stringify(").append(e).append("))'>");
            }
            html.append("<button onclick=\"android.close('')\">关闭</button>");
        } else {
            return null;
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Whether version a is older than b (dotted numbers; a missing version counts as oldest). */
    static boolean older(String a, String b) {
        if (a == null || b == null) {
            return a == null && b != null;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

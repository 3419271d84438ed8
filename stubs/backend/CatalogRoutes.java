// Backend stand-in (the app's server cannot be had): catalogue, feed, theaters, search, episodes,
// chase list and watch history.
package backend;

import static backend.Backend.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class CatalogRoutes {

    static void register(Backend b) {
        Store s = b.store;
        b.on("/video/v2/appVideo/recommendVideos", c -> {
            Store.User u = c.user();
            int page = c.str("passbackParam") != null && !c.str("passbackParam").isEmpty()
                    ? Integer.parseInt(c.str("passbackParam")) : Math.max(1, c.integer("pageNum", 1));
            List<Store.Drama> all = byPopularity(s);
            List<Object> records = new ArrayList<>();
            for (Store.Drama d : page(all, page, 3)) {
                Map<String, Object> r = card(s, u, d);
                List<Object> free = new ArrayList<>();
                for (int no = 1; no <= Math.min(d.totalEpisode, Math.max(1, d.payEpisode - 1)); no++) {
                    if (!locked(u, d, no)) {
                        free.add(m("id", d.episodeId(no), "videoId", String.valueOf(d.id), "vid", vid(d, no), "cover", d.cover(),
                                "videoKind", 1, "episodeNo", no, "duration", String.valueOf(duration(d, no)), "playAuthToken", token(u, d, no)));
                    }
                }
                r.put("freeEpisodeList", free);
                r.put("passbackParam", String.valueOf(page + 1));
                records.add(r);
            }
            return pageOf(records, page, 3, all.size());
        });
        b.on("/video/appVideo/detail", c -> {
            Store.User u = c.user();
            Store.Drama d = s.drama(c.need("videoId"));
            Set<String> exclude = new HashSet<>(c.list("excludeIdList"));
            exclude.add(String.valueOf(d.id));
            Map<String, Object> r = card(s, u, d);
            Store.History h = u.history.get(d.id);
            int watched = h == null ? 1 : h.episodeNo;
            r.put("watchedEpisodeNo", watched);
            r.put("watchedEpisodeId", d.episodeId(watched));
            r.put("playSecond", h == null ? 0 : h.playSecond);
            r.put("autoChaseNo", 3);
            r.put("displayStatus", 1);
            List<Object> cache = new ArrayList<>();
            for (int no = watched; no <= Math.min(d.totalEpisode, watched + 1); no++) {
                cache.add(episode(s, u, d, no));
            }
            r.put("cacheList", cache);
            Store.Drama next = byPopularity(s).stream().filter(x -> !exclude.contains(String.valueOf(x.id))).findFirst().orElse(null);
            r.put("nextVideo", next == null ? null : m("id", String.valueOf(next.id), "name", next.name));
            return r;
        });
        b.on("/video/appVideo/episodeList", c -> {
            Store.User u = c.user();
            Store.Drama d = s.drama(c.need("videoId"));
            Set<String> only = new HashSet<>(c.list("episodeNos"));
            int pageNum = Math.max(1, c.integer("pageNum", 1));
            int size = Math.max(1, c.integer("pageSize", 1000));
            List<Object> records = new ArrayList<>();
            for (int no = (pageNum - 1) * size + 1; no <= Math.min(d.totalEpisode, pageNum * size); no++) {
                if (only.isEmpty() || only.contains(String.valueOf(no))) {
                    records.add(episode(s, u, d, no));
                }
            }
            Map<String, Object> r = pageOf(records, pageNum, size, d.totalEpisode);
            r.put("videoId", String.valueOf(d.id));
            return r;
        });
        b.on("/video/appVideo/search", c -> {
            Store.User u = c.user();
            String q = c.need("name").trim().toLowerCase();
            List<Object> hits = new ArrayList<>();
            for (Store.Drama d : byPopularity(s)) {
                if ((d.name + d.author + d.themeNames).toLowerCase().contains(q)) {
                    Map<String, Object> r = card(s, u, d);
                    r.put("name", d.name.replace(q, "<em>" + q + "</em>"));
                    r.put("alias", d.author);
                    r.put("protagonist", d.author);
                    hits.add(r);
                }
            }
            int page = Math.max(1, c.integer("pageNum", 1));
            int size = Math.max(1, c.integer("pageSize", 20));
            return pageOf(page(hits, page, size), page, size, hits.size());
        });
        b.on("/video/appVideo/searchTip", c -> {
            Store.User u = c.user();
            String q = c.need("name").trim().toLowerCase();
            List<Object> hits = byPopularity(s).stream().filter(d -> d.name.toLowerCase().contains(q) || d.themeNames.contains(q))
                    .map(d -> card(s, u, d)).collect(Collectors.toList());
            return m("records", page(hits, Math.max(1, c.integer("page", 1)), 10));
        });
        b.on("/video/theater/guessYouLikeList", c -> {
            Store.User u = c.user();
            List<Object> recs = byPopularity(s).stream().filter(d -> !u.history.containsKey(d.id) && !u.chase.contains(d.id))
                    .map(d -> card(s, u, d)).collect(Collectors.toList());
            return pageOf(recs, 1, recs.size(), recs.size());
        });
        b.on("/video/theater/rank/video", c -> {
            Store.User u = c.user();
            return ranked(s, c.integer("rankType", 1)).stream().map(d -> card(s, u, d)).collect(Collectors.toList());
        });
        b.on("/video/theater/info", c -> {
            c.user();
            List<Object> channels = new ArrayList<>();
            int index = 0;
            for (JsonElement e : s.array("channels")) {
                JsonObject ch = e.getAsJsonObject();
                List<Object> kids = new ArrayList<>();
                for (JsonElement k : ch.getAsJsonArray("children")) {
                    kids.add(m("channelId", k.getAsJsonObject().get("channelId").getAsString(),
                            "channelName", k.getAsJsonObject().get("channelName").getAsString(), "parentIndex", index));
                }
                channels.add(m("channelId", ch.get("channelId").getAsString(), "channelName", ch.get("channelName").getAsString(),
                        "channelType", ch.get("channelType").getAsInt(), "children", kids));
                index++;
            }
            return m("theaterId", s.seed.get("theaterId").getAsString(), "channelList", channels);
        });
        b.on("/video/theater/channel/video", c -> {
            Store.User u = c.user();
            String channel = c.need("channelId");
            List<Object> ranks = rankCards(s, u, channel);
            List<Object> list = ranks != null ? ranks
                    : byPopularity(s).stream().filter(d -> d.channels.contains(channel)).map(d -> card(s, u, d)).collect(Collectors.toList());
            int offset = Math.max(0, c.integer("offset", 0));
            List<Object> columns = new ArrayList<>();
            if (offset < list.size()) {
                List<Object> part = list.subList(offset, Math.min(list.size(), offset + 6));
                int next = offset + part.size();
                List<Object> modules = new ArrayList<>();
                // A ranking sub-channel is one ranked list (style 4); other channels a single column and a grid.
                modules.add(m("style", ranks != null ? 4 : 2, "videoList", ranks != null ? part : part.subList(0, 1)));
                if (ranks == null && part.size() > 1) {
                    modules.add(m("style", 3, "videoList", part.subList(1, part.size())));
                }
                columns.add(m("columnId", channel + "-" + offset, "columnName", ranks != null ? "榜单" : "精选好剧", "passbackParam", String.valueOf(next),
                        "videoSize", part.size(), "offset", next, "moduleList", modules));
            }
            return columns;
        });
        b.on("/video/theater/channel/video/collection", c -> {
            Store.User u = c.user();
            String channel = c.need("channelId");
            List<Object> ranks = rankCards(s, u, channel);
            if (ranks == null) {
                throw new ApiError(500, "榜单不存在");
            }
            int offset = Math.max(0, c.integer("offset", 0));
            List<Object> videos = ranks.subList(Math.min(offset, ranks.size()), ranks.size());
            if (offset > 0 && videos.isEmpty()) {
                return videos;
            }
            return java.util.Collections.singletonList(m("columnId", channel, "columnName", "榜单", "passbackParam", "",
                    "videoSize", videos.size(), "offset", offset + videos.size(), "moduleList", java.util.Collections.singletonList(m("style", 4, "videoList", videos))));
        });
        b.on("/base/appBase/shadedWordList", c -> {
            c.user();
            return byPopularity(s).stream().limit(5).map(d -> m("id", String.valueOf(d.id), "videoId", String.valueOf(d.id), "name", d.name,
                    "cover", d.cover(), "shotIntroduce", d.intro, "totalEpisode", d.totalEpisode, "updateStatus", 0)).collect(Collectors.toList());
        });
        b.on("/base/appBase/hotSearchVideoList", c -> cards(s, c.user(), ranked(s, 1)));
        b.on("/base/appBase/hotPlayVideoList", c -> cards(s, c.user(), ranked(s, 3)));
        b.on("/video/appVideo/videoRankingList", c -> cards(s, c.user(), ranked(s, 1)).subList(0, Math.min(s.dramas.size(), Math.max(0, c.integer("limit", 10)))));
        b.on("/video/appTheme/list", c -> themes(s, c.user()));
        b.on("/video/appChase/themeList", c -> themes(s, c.user()));
        b.on("/video/video-teenager/page", c -> {
            Store.User u = c.user();
            List<Object> recs = s.dramas.stream().filter(d -> d.teen).map(d -> m("id", (int) d.id, "name", d.name, "cover", d.cover(),
                    "shotIntroduce", d.intro, "createTime", Store.time(System.currentTimeMillis() - d.createDay * Store.DAY),
                    "displayStatus", 1, "videoVid", vid(d, 1), "videoPlayToken", token(u, d, 1))).collect(Collectors.toList());
            int page = Math.max(1, c.integer("pageNum", 1));
            int size = Math.max(1, c.integer("pageSize", 10));
            return pageOf(page(recs, page, size), page, size, recs.size());
        });
        b.on("/user/appChaseVideo/add", c -> {
            Store.User u = c.user();
            Store.Drama d = s.drama(c.need("videoId"));
            if (u.chase.add(d.id)) {
                d.chaseCount++;
            }
            return "追剧成功";
        });
        b.on("/user/appChaseVideo/batch/add", c -> {
            Store.User u = c.user();
            List<String> ids = c.list("videoIdList");
            if (c.str("videoId") != null) {
                ids.add(c.str("videoId"));
            }
            for (String id : ids) {
                Store.Drama d = s.drama(id);
                if (u.chase.add(d.id)) {
                    d.chaseCount++;
                }
            }
            return m();
        });
        b.on("/user/appChaseVideo/delete", c -> {
            unchase(s, c.user(), java.util.Collections.singletonList(c.need("videoId")));
            return m();
        });
        b.on("/user/appChaseVideo/batch/delete", c -> {
            unchase(s, c.user(), c.list("videoIds"));
            return m();
        });
        b.on("/user/appChaseVideo/list", c -> {
            Store.User u = c.user();
            List<Long> ids = new ArrayList<>(u.chase);
            java.util.Collections.reverse(ids);
            List<Object> recs = new ArrayList<>();
            for (Long id : ids) {
                Store.Drama d = s.drama(String.valueOf(id));
                Map<String, Object> r = card(s, u, d);
                Store.History h = u.history.get(id);
                r.put("watchedEpisodeNo", h == null ? 0 : h.episodeNo);
                recs.add(r);
            }
            int page = Math.max(1, c.integer("pageNum", 1));
            return m("records", page(recs, page, Math.max(1, c.integer("pageSize", 20))), "total", recs.size());
        });
        b.on("/user/sync_play_history", c -> {
            Store.User u = c.user();
            Store.Drama d = s.drama(c.need("videoId"));
            long episodeId = c.num("videoEpisodeId", d.episodeId(1));
            int no = (int) (episodeId - d.id * 1000);
            if (no < 1 || no > d.totalEpisode) {
                throw new ApiError(500, "剧集不存在");
            }
            if (locked(u, d, no)) {
                throw new ApiError(500, "剧集未解锁");
            }
            Store.History h = u.history.remove(d.id);
            if (h == null) {
                h = new Store.History();
                d.playCount++;
            }
            long second = c.num("playSecond", 0);
            // Seconds watched: the position's growth since the last save of this episode, else the whole position.
            long watched = h.episodeId == episodeId && second >= h.playSecond ? second - h.playSecond : second;
            h.episodeId = episodeId;
            h.episodeNo = no;
            h.playSecond = second;
            h.updateTime = System.currentTimeMillis();
            u.history.put(d.id, h);
            u.daily.merge(java.time.LocalDate.now() + "|watch", (int) watched, Integer::sum);
            return "ok";
        });
        b.on("/user/play_history", c -> {
            Store.User u = c.user();
            List<Long> ids = new ArrayList<>(u.history.keySet());
            java.util.Collections.reverse(ids);
            int offset = Math.max(0, c.integer("offset", 0));
            int limit = Math.max(1, c.integer("limit", 20));
            List<Object> rows = new ArrayList<>();
            for (Long id : ids.subList(Math.min(offset, ids.size()), Math.min(ids.size(), offset + limit))) {
                Store.Drama d = s.drama(String.valueOf(id));
                Store.History h = u.history.get(id);
                rows.add(m("id", h.episodeId, "userId", u.id, "videoId", String.valueOf(d.id), "episodeId", String.valueOf(h.episodeId),
                        "episodeNo", String.valueOf(h.episodeNo), "updateNo", d.totalEpisode, "updateStatus", 0, "playSecond", h.playSecond,
                        "createTime", Store.time(h.createTime), "updateTime", Store.time(h.updateTime), "timeFormat", dayLabel(h.updateTime),
                        "isAiDrama", 0, "free", d.free() ? 1 : 0, "videoName", d.name, "videoCover", d.cover(), "videoParam", param(d),
                        "animeType", String.valueOf(d.animeType), "cornerInfoStatus", 0));
            }
            int end = offset + rows.size();
            return m("dataList", rows, "maxOffset", end, "total", ids.size(), "completed", end >= ids.size());
        });
        b.on("/user/clean_play_history", c -> {
            Store.User u = c.user();
            if ("true".equals(c.str("clean"))) {
                u.history.clear();
            } else {
                List<String> ids = c.list("ids");
                u.history.values().removeIf(h -> ids.contains(String.valueOf(h.episodeId)));
            }
            return m();
        });
        b.on("/user/consume_record", c -> {
            Store.User u = c.user();
            List<Store.Ledger> coins = u.ledger.stream().filter(l -> l.kind.equals("mcoin") && l.amount < 0).collect(Collectors.toList());
            int offset = Math.max(0, c.integer("offset", 0));
            List<Object> rows = new ArrayList<>();
            for (Store.Ledger l : coins.subList(Math.min(offset, coins.size()), Math.min(coins.size(), offset + Math.max(1, c.integer("limit", 20))))) {
                Store.Drama d = s.drama(String.valueOf(l.videoId));
                rows.add(m("id", String.valueOf(l.time), "userId", u.id, "videoId", String.valueOf(d.id), "videoName", d.name,
                        "episodeId", String.valueOf(d.episodeId(l.episodeNo)), "episodeNo", l.episodeNo, "episodeName", "第" + l.episodeNo + "集",
                        "mcoin", -l.amount, "accountBefore", l.before, "accountAfter", l.after, "createTime", Store.time(l.time)));
            }
            int end = offset + rows.size();
            return m("dataList", rows, "maxOffset", end, "completed", end >= coins.size());
        });
    }

    static boolean locked(Store.User u, Store.Drama d, int no) {
        return no >= d.payEpisode && !u.member() && !u.bought.contains(d.episodeId(no));
    }

    static String vid(Store.Drama d, int no) {
        return "v" + d.id + "_" + no;
    }

    static int duration(Store.Drama d, int no) {
        return 60 + (int) ((d.id * 7 + no * 13) % 60);
    }

    /** Play credential of one episode for one user (what the video engine is given). */
    static String token(Store.User u, Store.Drama d, int no) {
        return Integer.toHexString((u.id + ":" + vid(d, no)).hashCode());
    }

    static String param(Store.Drama d) {
        return "{\"videoId\":" + d.id + "}";
    }

    static List<Store.Drama> byPopularity(Store s) {
        return s.dramas.stream().sorted(Comparator.comparingInt(Store.Drama::popularity).reversed()).collect(Collectors.toList());
    }

    /** 1 hot (popularity), 2 new (latest first), 3 most played, 4 cartoons. */
    static List<Store.Drama> ranked(Store s, int type) {
        switch (type) {
            case 2:
                return s.dramas.stream().sorted(Comparator.comparingInt(d -> d.createDay)).collect(Collectors.toList());
            case 3:
                return s.dramas.stream().sorted(Comparator.comparingInt((Store.Drama d) -> d.playCount * 1000 + d.hot).reversed()).collect(Collectors.toList());
            case 4:
                return byPopularity(s).stream().filter(d -> d.animeType == 1).collect(Collectors.toList());
            default:
                return byPopularity(s);
        }
    }

    /** The cards of a ranking sub-channel (a seed child with a rankType) in rank order, or null for any other channel. */
    static List<Object> rankCards(Store s, Store.User u, String channelId) {
        for (JsonElement e : s.array("channels")) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject child = k.getAsJsonObject();
                if (child.has("rankType") && child.get("channelId").getAsString().equals(channelId)) {
                    List<Store.Drama> list = ranked(s, child.get("rankType").getAsInt());
                    List<Object> cards = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Map<String, Object> card = card(s, u, list.get(i));
                        card.put("rankNum", i + 1);
                        card.put("rankingMarkers", 1);
                        card.put("rankChannelId", channelId);
                        card.put("rankChannelParentId", e.getAsJsonObject().get("channelId").getAsString());
                        card.put("rankChannleName", child.get("channelName").getAsString());
                        cards.add(card);
                    }
                    return cards;
                }
            }
        }
        return null;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> pageOf(List<Object> records, int page, int size, int total) {
        return m("records", records, "current", page, "size", size, "total", total, "pages", (total + size - 1) / Math.max(1, size));
    }

    static List<Object> cards(Store s, Store.User u, List<Store.Drama> list) {
        return list.stream().map(d -> card(s, u, d)).collect(Collectors.toList());
    }

    /** A series as list pages show it, with the caller's chase state. */
    static Map<String, Object> card(Store s, Store.User u, Store.Drama d) {
        int likes = d.likeCount + d.hot / 10;
        return m("id", String.valueOf(d.id), "name", d.name, "cover", d.cover(), "shotIntroduce", d.intro, "themeNames", d.themeNames,
                "author", d.author, "totalEpisode", d.totalEpisode, "payEpisode", d.payEpisode, "episodeGold", d.gold,
                "free", d.free() ? 1 : 0, "videoChargeType", d.free() ? 0 : 1, "isChase", u != null && u.chase.contains(d.id) ? 1 : 0,
                "chaseTotal", String.valueOf(d.chaseCount + d.hot / 5), "likeTotal", String.valueOf(likes), "likeTotalV2", String.valueOf(likes),
                "likeInitQuantity", d.hot / 10, "likeActualQuantity", d.likeCount, "popularityValue", String.valueOf(d.popularity()),
                "popularityValueSort", String.valueOf(d.popularity()), "playNum", d.playCount, "playNumDesc", d.playCount + "次播放",
                "updateStatus", 0, "isAiDrama", 0, "animeType", String.valueOf(d.animeType), "cornerInfoStatus", 0, "cornerLabel", 0,
                "videoParam", param(d), "userWholePay", u != null && (u.member() || d.free()), "dramaCategory", d.animeType,
                "isLike", 0, "style", 0, "isLandscape", false, "recordNumber", "", "issueAuthority", "", "issueLicenseNo", "");
    }

    /** One episode with the caller's lock state; only unlocked episodes carry a play credential. */
    static Map<String, Object> episode(Store s, Store.User u, Store.Drama d, int no) {
        boolean locked = locked(u, d, no);
        return m("id", String.valueOf(d.episodeId(no)), "videoId", String.valueOf(d.id), "episodeNo", no, "name", "第" + no + "集",
                "videoName", d.name, "cover", d.cover(), "vid", vid(d, no), "duration", duration(d, no),
                "playAuthToken", locked ? null : token(u, d, no), "lockFlag", locked, "buyFlag", u.bought.contains(d.episodeId(no)),
                "gold", no >= d.payEpisode ? d.gold : 0, "isChase", u.chase.contains(d.id) ? "1" : "0",
                "chaseTotal", String.valueOf(d.chaseCount + d.hot / 5), "likeTotal", String.valueOf(d.likeCount), "isLike", 0,
                "hasRewardAd", locked, "rechargeTemplateId", "R" + d.id, "publishStatus", "1", "videoKind", 1, "style", 0,
                "playTime", u.history.containsKey(d.id) && u.history.get(d.id).episodeNo == no ? u.history.get(d.id).playSecond : 0);
    }

    private static List<Object> themes(Store s, Store.User u) {
        Set<String> names = new java.util.LinkedHashSet<>();
        for (Store.Drama d : s.dramas) {
            names.addAll(java.util.Arrays.asList(d.themeNames.split(",")));
        }
        List<Object> out = new ArrayList<>();
        int i = 1;
        for (String n : names) {
            out.add(m("id", String.valueOf(i++), "name", n, "status", 1, "remark", null, "createTime", null, "updateTime", null));
        }
        return out;
    }

    private static void unchase(Store s, Store.User u, List<String> ids) {
        for (String id : ids) {
            Store.Drama d = s.drama(id);
            if (u.chase.remove(d.id)) {
                d.chaseCount--;
            }
        }
    }

    /** The day group the history screen shows a row under: 今天, 昨天 or 更早. */
    private static String dayLabel(long ms) {
        long days = java.time.LocalDate.now().toEpochDay()
                - java.time.Instant.ofEpochMilli(ms).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toEpochDay();
        return days <= 0 ? "今天" : days == 1 ? "昨天" : "更早";
    }
}

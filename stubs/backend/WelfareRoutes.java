// Backend stand-in (the app's server cannot be had): check-in, point tasks, gold tasks, balances
// and withdrawal (withdrawals are recorded, no money moves).
package backend;

import static backend.Backend.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WelfareRoutes {

    static void register(Backend b) {
        Store s = b.store;
        b.on("/user/load_user_sign_list", c -> {
            Store.User u = c.user();
            int streak = streak(u);
            boolean signedToday = u.signDays.contains(LocalDate.now());
            int done = signedToday ? streak : streak % 7;
            LocalDate first = LocalDate.now().minusDays(signedToday ? done - 1 : done);
            List<Object> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate day = first.plusDays(i);
                days.add(m("btnName", u.signDays.contains(day) ? "已签到" : "签到", "isFinishAd", false, "isSign", u.signDays.contains(day),
                        "offset", (int) (day.toEpochDay() - LocalDate.now().toEpochDay()), "givePoint", reward(s, i + 1), "signDate", ymd(day)));
            }
            return m("keepSignCount", streak, "todayBtnName", signedToday ? "已签到" : "立即签到", "todayDate", ymd(LocalDate.now()),
                    "todayGive", reward(s, signedToday ? streak : streak + 1), "todaySign", signedToday, "signDataList", days);
        });
        b.on("/user/user_day_sign", c -> {
            Store.User u = c.user();
            if (u.signDays.contains(LocalDate.now())) {
                throw new ApiError(500, "今日已签到");
            }
            int day = streak(u) + 1;
            u.signDays.add(LocalDate.now());
            int points = reward(s, day);
            int before = u.mpoint;
            u.mpoint += points;
            u.book("mpoint", "每日签到", points, before, u.mpoint, "连续签到" + day + "天");
            return String.valueOf(points);
        });
        b.on("/user/v2/mpoint_task_list", c -> {
            Store.User u = c.user();
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (JsonElement e : s.array("mpointTasks")) {
                JsonObject t = e.getAsJsonObject();
                int done = pointTaskCount(u, t);
                groups.computeIfAbsent(t.get("taskGroup").getAsString(), k -> new ArrayList<>()).add(m(
                        "taskType", t.get("taskType").getAsInt(), "name", t.get("name").getAsString(),
                        "completeConfigTime", t.get("completeConfigTime").getAsInt(), "dayCount", t.get("dayCount").getAsInt(),
                        "doneCount", done, "complete", done >= t.get("dayCount").getAsInt(),
                        "btnName", done >= t.get("dayCount").getAsInt() ? "已完成" : "去完成", "currentTime", LocalDate.now().toString(),
                        "doneInterval", new ArrayList<>(),
                        "extraInfo", m("androidAdId", "900000007", "shareVideos", shareVideos(s))));
            }
            List<Object> out = new ArrayList<>();
            groups.forEach((g, list) -> out.add(m("taskGroup", g, "taskList", list)));
            return out;
        });
        b.on("/user/v2/mpoint_complete_task", c -> {
            Store.User u = c.user();
            JsonObject t = null;
            for (JsonElement e : s.array("mpointTasks")) {
                if (e.getAsJsonObject().get("taskType").getAsInt() == c.integer("taskType", -1)) {
                    t = e.getAsJsonObject();
                }
            }
            if (t == null) {
                throw new ApiError(500, "任务不存在");
            }
            if (pointTaskCount(u, t) >= t.get("dayCount").getAsInt()) {
                throw new ApiError(500, "任务已完成");
            }
            int type = t.get("taskType").getAsInt();
            if (type == 16 && u.today("watch") < t.get("completeConfigTime").getAsInt()) {
                throw new ApiError(500, "观看时长不足");
            }
            if (type == 6 && u.chase.isEmpty()) {
                throw new ApiError(500, "还没有追剧");
            }
            String key = "mp" + type;
            if ("NEW".equals(t.get("taskGroup").getAsString())) {
                u.daily.merge("ever|" + key, 1, Integer::sum);
            } else {
                u.markToday(key);
            }
            int points = t.get("reward").getAsInt();
            int before = u.mpoint;
            u.mpoint += points;
            u.book("mpoint", t.get("name").getAsString(), points, before, u.mpoint, "任务奖励");
            return "任务完成，获得" + points + "积分";
        });
        b.on("/user/v2/mpoint_task_switch", c -> {
            c.user().taskSwitch.put(c.need("taskId"), c.integer("isOpen", 0));
            return true;
        });
        b.on("/user/mpoint_record", c -> ledger(c.user(), "mpoint", c.integer("offset", 0), c.integer("limit", 20), true));
        b.on("/user/user/withdraw/getTaskList", c -> {
            Store.User u = c.user();
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonElement e : s.array("goldTasks")) {
                JsonObject t = e.getAsJsonObject();
                String type = t.get("taskType").getAsString();
                List<Object> items = new ArrayList<>();
                int doneTimes = 0;
                int gotTimes = 0;
                for (int i = 1; i <= t.get("times").getAsInt(); i++) {
                    int st = itemState(u, t, i);
                    doneTimes += st > 0 ? 1 : 0;
                    gotTimes += st > 1 ? 1 : 0;
                    items.add(m("id", type + "_" + i, "taskId", type, "taskType", type, "taskGroup", t.get("group").getAsString(),
                            "taskNameC", t.get("taskNameC").getAsString(), "title", "第" + i + "次", "reward", t.get("reward").getAsInt(),
                            "rewardType", "gold", "status", Math.min(st + 1, 3), "got", st > 1, "times", i, "sumCount", t.get("times").getAsInt(),
                            "circleSecond", t.has("watchTime") ? t.get("watchTime").getAsInt() : 0, "circleTotalCount", 1, "circleCount", 0));
                }
                int reward = t.get("reward").getAsInt();
                groups.computeIfAbsent(t.get("group").getAsString(), g -> m("group", g, "title", t.get("title").getAsString(), "pic", "",
                        "taskList", new ArrayList<>()));
                ((List<Object>) groups.get(t.get("group").getAsString()).get("taskList")).add(m("taskId", type, "taskType", type,
                        "taskGroup", t.get("group").getAsString(), "taskNameC", t.get("taskNameC").getAsString(), "btnName", t.get("btnName").getAsString(),
                        "btnDoneName", "已完成", "reward", reward, "rewardValue", String.valueOf(reward), "rewardName", "金币", "rewardType", "gold",
                        "times", t.get("times").getAsInt(), "doneTimes", doneTimes, "gotTimes", gotTimes,
                        "doneStatus", gotTimes >= t.get("times").getAsInt() ? 2 : doneTimes > gotTimes ? 4 : 0, "rewardDouble", 1,
                        "rewardDoubleBtnText", "看广告翻倍", "watchTime", t.has("watchTime") ? t.get("watchTime").getAsInt() : 0,
                        "advertiseConfigVO", adSlot(s, "watch_advertise_gold"), "rewardAdvertiseConfigVO", adSlot(s, "double_rewards"),
                        "itemList", items, "shareVideoConfig", shareVideos(s)));
            }
            return new ArrayList<>(groups.values());
        });
        b.on("/user/user/withdraw/doTask", c -> {
            Store.User u = c.user();
            Object[] item = item(s, u, c);
            int no = (int) item[1];
            JsonObject t = (JsonObject) item[2];
            if (itemState(u, t, no) > 0) {
                throw new ApiError(500, "任务已完成");
            }
            if (no > 1 && itemState(u, t, no - 1) == 0) {
                throw new ApiError(500, "请先完成上一次任务");
            }
            // A task done in the app (ad watched, shared, push opened) pays at once: status 2, reward taken.
            u.daily.put(LocalDate.now() + "|gold|" + item[0] + "_" + no, 2);
            creditGold(u, t.get("reward").getAsInt(), t.get("taskNameC").getAsString());
            return m("done", true, "status", 2, "message", "任务完成", "rewardDoubleText", "看广告翻倍",
                    "item", m("id", no, "taskId", item[0], "taskType", item[0], "reward", t.get("reward").getAsInt(), "rewardDouble", 1, "status", 3,
                            "done", true, "got", true, "times", no, "sumCount", t.get("times").getAsInt(), "doneTime", Store.time(System.currentTimeMillis())));
        });
        b.on("/user/user/withdraw/reportProgress", c -> {
            Store.User u = c.user();
            Object[] item = item(s, u, c);
            String key = LocalDate.now() + "|gold|" + item[0] + "_" + item[1];
            u.daily.putIfAbsent(key, 1);
            return m("status", u.daily.get(key));
        });
        b.on("/user/user/withdraw/getReward", c -> {
            Store.User u = c.user();
            Object[] item = item(s, u, c);
            String key = LocalDate.now() + "|gold|" + item[0] + "_" + item[1];
            int state = itemState(u, (JsonObject) item[2], (int) item[1]);
            if (state != 1) {
                throw new ApiError(500, state == 0 ? "任务未完成" : "奖励已领取");
            }
            u.daily.put(key, 2);
            int reward = ((JsonObject) item[2]).get("reward").getAsInt();
            creditGold(u, reward, ((JsonObject) item[2]).get("taskNameC").getAsString());
            return m("got", true, "reward", reward, "rewardDouble", 1, "rewardDoubleText", "看广告再得" + reward + "金币", "status", 2,
                    "message", "获得" + reward + "金币", "rewardYuan", Store.yuan(reward * 100L / s.seedInt("goldPerYuan")));
        });
        b.on("/user/user/withdraw/getRewardDouble", c -> {
            Store.User u = c.user();
            Object[] item = item(s, u, c);
            String key = LocalDate.now() + "|gold|" + item[0] + "_" + item[1];
            if (u.daily.getOrDefault(key, 0) != 2) {
                throw new ApiError(500, u.daily.getOrDefault(key, 0) == 3 ? "已翻倍" : "请先领取奖励");
            }
            u.daily.put(key, 3);
            int reward = ((JsonObject) item[2]).get("reward").getAsInt();
            creditGold(u, reward, "奖励翻倍");
            return m("message", "再得" + reward + "金币", "reward", reward, "rewardDouble", true, "rewardDoubleGot", reward, "status", 3);
        });
        b.on("/user/user/withdraw/click/btn", c -> {
            c.user().markToday("click_" + c.str("btnType"));
            return m();
        });
        b.on("/user/user/withdraw/balance", c -> {
            Store.User u = c.user();
            return m("glodAccount", u.gold, "cashAmountYuan", Store.yuan(u.gold * 100L / s.seedInt("goldPerYuan")));
        });
        b.on("/user/user/withdraw/config", c -> {
            Store.User u = c.user();
            List<Object> tiers = new ArrayList<>();
            for (JsonElement e : s.array("cashTiers")) {
                JsonObject t = e.getAsJsonObject();
                long need = Store.fen(t.get("money").getAsString()) * s.seedInt("goldPerYuan") / 100;
                boolean usedToday = u.today("withdraw_" + t.get("cashId").getAsString()) > 0;
                String why = u.alipayNick == null ? "请先绑定提现账号" : usedToday ? "今日已提现" : u.gold < need ? "金币不足" : "";
                tiers.add(m("cashId", t.get("cashId").getAsString(), "money", t.get("money").getAsString(),
                        "playIncentiveAd", t.get("playIncentiveAd").getAsInt(), "enable", why.isEmpty() ? 1 : 0, "msg", why));
            }
            return m("alipay", m("binded", u.alipayNick == null ? 0 : 1, "nickname", u.alipayNick, "cashConfig", tiers));
        });
        b.on("/user/alipay_auth_info", c -> {
            Store.User u = c.user();
            return m("infoStr", "apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice&target_id=" + u.id + s.newId()
                    + "&auth_type=AUTHACCOUNT&scope=kuaijie&sign_type=RSA2");
        });
        b.on("/user/user/withdraw/bindAccount", c -> {
            Store.User u = c.user();
            String code = c.need("authCode");
            u.alipayNick = "支付宝用户" + Integer.toHexString(code.hashCode()).substring(0, 4);
            u.alipayId = s.newId();
            return m("nickname", u.alipayNick);
        });
        b.on("/user/user/withdraw/unbindAccount", c -> {
            Store.User u = c.user();
            if (u.alipayId == null || !"alipay".equals(c.str("id"))) {
                throw new ApiError(500, "账号不存在");
            }
            u.alipayId = null;
            u.alipayNick = null;
            return m();
        });
        b.on("/user/user/withdraw/confirm", c -> {
            Store.User u = c.user();
            JsonObject tier = null;
            for (JsonElement e : s.array("cashTiers")) {
                if (e.getAsJsonObject().get("cashId").getAsString().equals(c.str("cashId"))) {
                    tier = e.getAsJsonObject();
                }
            }
            if (tier == null) {
                throw new ApiError(500, "提现档位不存在");
            }
            if (u.alipayNick == null) {
                throw new ApiError(500, "请先绑定提现账号");
            }
            if (u.today("withdraw_" + c.str("cashId")) > 0) {
                throw new ApiError(500, "今日已提现");
            }
            long fen = Store.fen(tier.get("money").getAsString());
            int need = (int) (fen * s.seedInt("goldPerYuan") / 100);
            if (u.gold < need) {
                throw new ApiError(500, "金币不足");
            }
            u.markToday("withdraw_" + c.str("cashId"));
            int before = u.gold;
            u.gold -= need;
            u.book("gold", "兑换现金", -need, before, u.gold, tier.get("money").getAsString() + "元");
            u.cashFen += fen;
            u.book("cash", "提现到" + u.alipayNick, (int) -fen, 0, 0, Store.yuan(fen) + "元");
            return m("withdrawStatus", 1);
        });
        b.on("/user/user/withdraw/record", c -> ledger(c.user(), "MONEY".equals(c.str("type")) ? "cash" : "gold",
                c.integer("offset", 0), c.integer("pageSize", 20), false));
    }

    private static int reward(Store s, int day) {
        int n = s.array("signRewards").size();
        return s.array("signRewards").get(((Math.max(1, day) - 1) % n)).getAsInt();
    }

    private static int streak(Store.User u) {
        LocalDate day = u.signDays.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (u.signDays.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private static int ymd(LocalDate d) {
        return Integer.parseInt(d.format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    private static int pointTaskCount(Store.User u, JsonObject t) {
        String key = "mp" + t.get("taskType").getAsInt();
        return "NEW".equals(t.get("taskGroup").getAsString()) ? u.daily.getOrDefault("ever|" + key, 0) : u.today(key);
    }

    private static List<Object> shareVideos(Store s) {
        List<Object> out = new ArrayList<>();
        for (Store.Drama d : CatalogRoutes.byPopularity(s).subList(0, 2)) {
            out.add(m("videoId", String.valueOf(d.id), "videoEpisodeId", String.valueOf(d.episodeId(1))));
        }
        return out;
    }

    /** 0 to do, 1 done, 2 reward taken, 3 reward doubled; a watch item is done when the app reports its watchTime seconds played (one round). */
    private static int itemState(Store.User u, JsonObject t, int no) {
        return u.daily.getOrDefault(LocalDate.now() + "|gold|" + t.get("taskType").getAsString() + "_" + no, 0);
    }

    /** The seed's ad slot of this ad position, as a task's ad config. */
    private static Map<String, Object> adSlot(Store s, String position) {
        for (JsonElement e : s.array("adPositions")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("adPosition").getAsString().equals(position)) {
                return m("adPosition", position, "adPositionId", position, "adPositionName", p.get("adPositionName").getAsString(),
                        "androidAdId", p.get("androidAdId").getAsString(), "status", 1);
            }
        }
        return null;
    }

    /** {taskType, item number, task} of the itemId "TYPE_n" the request names. */
    private static Object[] item(Store s, Store.User u, Call c) {
        String itemId = c.need("itemId");
        int cut = itemId.lastIndexOf('_');
        for (JsonElement e : s.array("goldTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (cut > 0 && t.get("taskType").getAsString().equals(itemId.substring(0, cut))) {
                int no = Integer.parseInt(itemId.substring(cut + 1));
                if (no >= 1 && no <= t.get("times").getAsInt()) {
                    return new Object[]{t.get("taskType").getAsString(), no, t};
                }
            }
        }
        throw new ApiError(500, "任务不存在");
    }

    private static void creditGold(Store.User u, int gold, String title) {
        int before = u.gold;
        u.gold += gold;
        u.book("gold", title, gold, before, u.gold, "任务奖励");
    }

    private static Map<String, Object> ledger(Store.User u, String kind, int offset, int size, boolean points) {
        List<Store.Ledger> rows = new ArrayList<>();
        for (Store.Ledger l : u.ledger) {
            if (l.kind.equals(kind)) {
                rows.add(l);
            }
        }
        offset = Math.max(0, offset);
        List<Object> page = new ArrayList<>();
        for (Store.Ledger l : rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + Math.max(1, size)))) {
            page.add(points
                    ? m("mainTitle", l.title, "createTime", Store.time(l.time), "recordType", l.amount >= 0 ? 1 : 2,
                    "pointNum", Math.abs(l.amount), "subTitleOne", l.sub, "subTitleTwo", "余额" + l.after)
                    : m("mainTitle", l.title, "createTime", Store.time(l.time), "recordType", l.amount >= 0 ? 1 : 2,
                    "recordShowValue", "cash".equals(kind) ? Store.yuan(Math.abs(l.amount)) : String.valueOf(Math.abs(l.amount))));
        }
        return m("dataList", page, "maxOffset", offset + page.size(), "completed", offset + page.size() >= rows.size());
    }
}

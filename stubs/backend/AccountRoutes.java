// Backend stand-in (the app's server cannot be had): sign-in, tokens and the account.
package backend;

import static backend.Backend.m;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Map;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        Store s = b.store;
        b.on("/auth/visitor_login", c -> {
            // A device without an id (no ANDROID_ID, no OAID) gets a new visitor each time.
            String device = c.str("deviceCode") != null && !c.str("deviceCode").isEmpty() ? c.str("deviceCode")
                    : c.str("deviceId") != null && !c.str("deviceId").isEmpty() ? c.str("deviceId") : "anonymous-" + s.newId();
            String id = s.visitorByDevice.get(device);
            Store.User u = id == null ? null : s.users.get(id);
            if (u == null) {
                u = new Store.User();
                u.id = s.newId();
                u.deviceCode = device;
                u.nickname = "游客" + u.id;
                s.users.put(u.id, u);
                s.visitorByDevice.put(device, u.id);
            }
            u.model = c.str("model");
            u.osVer = c.str("osVer");
            u.appVer = c.str("appVer") != null ? c.str("appVer") : c.header("version");
            return login(s, u);
        });
        b.on("/auth/send_sms_code", c -> {
            String phone = phone(c);
            String last = s.smsCodes.get(phone);
            if (last != null && Long.parseLong(last.split("\\|")[1]) - 4 * 60_000 > System.currentTimeMillis()) {
                throw new ApiError(500, "验证码发送过于频繁");
            }
            String code = String.format("%04d", RANDOM.nextInt(10_000)); // the login screen takes 4 digits
            s.smsCodes.put(phone, code + "|" + (System.currentTimeMillis() + 5 * 60_000));
            System.out.println("[backend] sms code for " + phone + ": " + code);
            return m(); // the app reads this reply with its login bean
        });
        b.on("/auth/phone_login", c -> {
            String phone = phone(c);
            String sent = s.smsCodes.get(phone);
            if (sent == null || !sent.split("\\|")[0].equals(c.str("validateCode"))
                    || Long.parseLong(sent.split("\\|")[1]) < System.currentTimeMillis()) {
                throw new ApiError(500, "验证码错误或已过期");
            }
            s.smsCodes.remove(phone);
            Store.User u = s.users.get(s.userByPhone.getOrDefault(phone, ""));
            if (u == null) {
                // The visitor who asked becomes the phone's account, keeping what it already has.
                u = c.userOrNull();
                if (u == null || u.phone != null) {
                    u = new Store.User();
                    u.id = s.newId();
                    s.users.put(u.id, u);
                }
                s.visitorByDevice.values().remove(u.id);
                u.phone = phone;
                u.nickname = "用户" + phone.substring(7);
                s.userByPhone.put(phone, u.id);
            }
            u.login = true;
            return login(s, u);
        });
        b.on("/auth/one_click_login", c -> {
            throw new ApiError(500, "一键登录不可用，请使用验证码登录");
        });
        b.on("/auth/token_renew", c -> m("token", s.renewToken(c.user())));
        b.on("/user/account_logout", c -> {
            c.user();
            s.revoke(c.token());
            return m();
        });
        b.on("/auth/account_remove", c -> {
            Store.User u = c.user();
            s.revokeAll(u);
            s.users.remove(u.id);
            s.visitorByDevice.values().remove(u.id);
            s.userByPhone.values().remove(u.id);
            return m();
        });
        b.on("/user/info", c -> userInfo(s, c.user()));
        b.on("/user/burial/point", c -> {
            Store.User u = c.user();
            return m("createTime", Store.time(u.createTime), "p_start_channel", c.header("channel"),
                    "p_phone_number", u.phone == null ? "" : u.phone.substring(0, 3) + "****" + u.phone.substring(7),
                    "p_is_VIP", u.member(), "p_is_auto_renewal", u.autoRenew, "e_recharge_count", u.rechargeCount,
                    "e_recharge_price", (int) (u.rechargeFen / 100), "e_vip_balance_before", u.mcoin,
                    "e_pay_count", u.rechargeCount);
        });
        b.on("/auth/app_link_start", c -> {
            Map<String, Object> link = s.deepLinks.remove(c.user().deviceCode);
            return link != null ? link : m("entryPage", 0, "videoId", null, "playEpisode", 0);
        });
        b.on("/user/general_share_link", c -> {
            Store.User u = c.user();
            Store.Drama d = s.drama(c.need("videoId"));
            return m("imgUrl", d.cover(), "title", d.name, "titleTips", "我在看《" + d.name + "》",
                    "webPageUrl", "/share?videoId=" + d.id + "&episodeId=" + c.str("videoEpisodeId") + "&inviter=" + u.id,
                    "description", d.intro, "dramaCategory", d.animeType, "isAiDrama", 0);
        });
        b.on("/user/receive_share_reward", c -> {
            Store.User u = c.user();
            boolean first = u.today("share_reward") == 0;
            if (first && u.login) {
                u.markToday("share_reward");
                u.memberUntil = Math.max(u.memberUntil, System.currentTimeMillis()) + Store.DAY;
                u.shareAwards.add(0, m("channelInfo", "分享奖励", "createTime", Store.time(System.currentTimeMillis()),
                        "memberDay", 1, "memberValidTime", Store.time(u.memberUntil)));
            }
            return m("loginFlag", u.login ? 1 : 0, "day", "1", "type", "member", "money", "0", "receiveFlag", first && u.login);
        });
        b.on("/user/share_award_list", c -> c.user().shareAwards);
        b.on("/user/device-properties/teenager-switch", c -> {
            Map<String, Object> now = s.teenagerSwitch.get(c.need("deviceCode"));
            // Turning the mode off takes the password it was turned on with.
            if (c.integer("teenagerSwitch", 0) == 0 && now != null && now.get("teenagerSwitch").equals(1)
                    && !java.util.Objects.equals(now.get("password"), c.str("password"))) {
                throw new ApiError(500, "密码错误");
            }
            s.teenagerSwitch.put(c.need("deviceCode"), m("teenagerSwitch", c.integer("teenagerSwitch", 0), "password", c.str("password")));
            return m();
        });
    }

    private static String phone(Call c) {
        String phone = c.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(500, "手机号格式错误");
        }
        return phone;
    }

    private static Object login(Store s, Store.User u) {
        String token = s.issueToken(u);
        return m("token", token, "timeout", (int) (s.tokenTtl / 1000), "login", u.login,
                "loginUser", m("userId", u.id, "nickname", u.nickname, "deviceCode", u.deviceCode, "phone", u.phone,
                        "model", u.model, "osVer", u.osVer, "appVer", u.appVer, "os", 1, "identity", u.login ? 1 : 0,
                        "withdrawAccountId", u.alipayId));
    }

    static Map<String, Object> userInfo(Store s, Store.User u) {
        Map<String, Object> basic = Backend.GSON.fromJson(s.seed.getAsJsonObject("basicConfig"), Map.class);
        return m("mcoinAccount", u.mcoin, "mpointAccount", u.mpoint, "memberTerminate", !u.member(),
                "memberValidTime", u.member() ? Store.time(u.memberUntil) : "",
                "memberValidTimeFormat", u.member() ? Store.time(u.memberUntil).substring(0, 10) : "",
                "isKeep", u.autoRenew ? 1 : 0, "signMemberDay", u.signMemberDay, "singleUse", s.seedInt("pointPrice"),
                "consumeMcoin", u.consumeMcoin, "rechargeNum", u.rechargeCount, "rechargeMoney", (int) (u.rechargeFen / 100),
                "androidMemberSwitch", true, "customerUrl", basic.get("customerUrl"), "wechatId", basic.get("wechatId"),
                "mediaSource", "normal", "isShowAgreement", u.rechargeCount == 0 ? 1 : 0, "showShareInvite", u.login,
                "expiresTime", u.member() ? Store.time(u.memberUntil) : "", "signDate", LocalDate.now().toString());
    }
}

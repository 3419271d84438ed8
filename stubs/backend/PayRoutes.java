// Backend stand-in (the app's server cannot be had): unlocking episodes (coins, points, ads,
// membership), paywall templates, orders and membership. Payment itself is not taken here: orders
// stay unpaid until the payment provider's notice (Backend.markPaid, or the Alipay stand-in's notice when
// a test set its next answer to paid).
package backend;

import static backend.Backend.m;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PayRoutes {

    static final int NOT_ENOUGH = 260011;

    static void register(Backend b) {
        Store s = b.store;
        // Where Alipay sends its notice that an order was paid (named in the order string it is handed).
        String notifyUrl = b.url() + "/pay/alipay/notify";
        b.on("/pay/alipay/notify", c -> {
            // The order is credited from out_trade_no alone; real Alipay notices carry a signature
            // and a trade status that a receiver checks, and neither is read here.
            paid(s, c.need("out_trade_no"));
            return "success";
        });
        b.on("/user/unlock_video_episode", c -> {
            Store.User u = c.user();
            Store.Drama d = s.drama(c.need("videoId"));
            int no = episodeNo(d, c.need("videoEpisodeId"));
            if (!CatalogRoutes.locked(u, d, no)) {
                return m("isResponse", true, "costMCoin", 0);
            }
            if (u.mcoin < d.gold) {
                throw new ApiError(NOT_ENOUGH, "M币余额不足");
            }
            int before = u.mcoin;
            u.mcoin -= d.gold;
            u.consumeMcoin += d.gold;
            u.bought.add(d.episodeId(no));
            u.book("mcoin", "解锁《" + d.name + "》第" + no + "集", -d.gold, before, u.mcoin, d.name);
            u.ledger.get(0).videoId = d.id;
            u.ledger.get(0).episodeNo = no;
            return m("isResponse", true, "costMCoin", d.gold);
        });
        b.on("/user/mpoint_unlock_video_episode", c -> {
            Store.User u = c.user();
            Store.Drama d = s.drama(c.need("videoId"));
            int no = c.integer("episodeNo", 0);
            if (no < 1 || no > d.totalEpisode) {
                throw new ApiError(500, "剧集不存在");
            }
            int price = s.seedInt("pointPrice");
            if (!CatalogRoutes.locked(u, d, no)) {
                return "0";
            }
            if (u.mpoint < price) {
                throw new ApiError(NOT_ENOUGH, "积分不足");
            }
            int before = u.mpoint;
            u.mpoint -= price;
            u.bought.add(d.episodeId(no));
            u.book("mpoint", "积分解锁《" + d.name + "》第" + no + "集", -price, before, u.mpoint, "积分解锁");
            return String.valueOf(price);
        });
        b.on("/user/ad_unlock_video_episode", c -> {
            Store.User u = c.user();
            Store.Drama d = s.drama(c.need("videoId"));
            int from = c.integer("episodeNo", 0);
            int count = c.str("number") == null || c.str("number").isEmpty() ? s.seedInt("adUnlockNum") : c.integer("number", 1);
            if (u.today("ad_unlock") >= 20) {
                throw new ApiError(500, "今日广告解锁次数已用完");
            }
            u.markToday("ad_unlock");
            List<Object> unlocked = new ArrayList<>();
            for (int no = Math.max(1, from); no <= d.totalEpisode && unlocked.size() < count; no++) {
                if (CatalogRoutes.locked(u, d, no)) {
                    u.bought.add(d.episodeId(no));
                    unlocked.add(m("videoId", d.id, "episodeNo", no));
                }
            }
            return unlocked;
        });
        b.on("/video/appVideo/queryRechargeTemplateInfo", c -> {
            Store.User u = c.user();
            Store.Drama d = s.drama(c.need("videoId"));
            return m("isCharge", d.free() ? 0 : 1, "isAd", 1, "os", 1, "title", "解锁《" + d.name + "》",
                    "btn", "立即充值", "payBtn", "确认支付", "isAutoCheck", 1, "isAutoTemplate", 0, "isPreferential", 0,
                    "chargeJson", chargeJson(s), "contentJson", "{\"btnTips\":\"看广告解锁{0}集\",\"towBtnTips\":\"继续看广告\"}",
                    "chargeTemplate", m("templateType", 1, "rechargeTemplateId", "R" + d.id,
                            "androidMoneyChoose", s.array("recharge").toString(), "tips", "余额 " + u.mcoin + " M币"),
                    "adTemplate", adTemplate(s, d));
        });
        b.on("/video/appVideo/queryActivity", c -> {
            c.user();
            Store.Drama d = s.drama(c.need("videoId"));
            return m("activityId", "A" + d.id, "configId", "C1", "activityType", "adUnlock", "activityWay", "1", "isAd", 1,
                    "chargeJson", chargeJson(s), "contentJson", "{\"btnTips\":\"看广告解锁{0}集\",\"towBtnTips\":\"继续看广告\"}",
                    "adTemplate", adTemplate(s, d), "status", 1, "position", "play", "positionName", "播放页");
        });
        b.on("/video/appVideo/queryMemberTemplateInfo", c -> {
            c.user();
            return m("androidMoneyChoose", s.array("members").toString(), "rechargeTemplateId", "M1",
                    "payType", c.integer("payType", 1), "isAutoCheck", 1);
        });
        b.on("/order/confirm_token", c -> m("token", c.user().id + "-" + s.newId()));
        b.on("/order/confirm_order", c -> {
            Store.User u = c.user();
            int choose = c.integer("moneyChooseId", 0);
            JsonObject option = find(s.array("recharge"), choose);
            if (option == null) {
                option = find(s.array("members"), choose);
            }
            if (option == null) {
                throw new ApiError(500, "充值档位不存在");
            }
            Store.Order o = new Store.Order();
            o.userId = u.id;
            o.payChannel = c.integer("payChannel", 1);
            // playletType 3 is a coin package; 1 and 2 are memberships (2 the whole-catalogue one), as the app's lists read it.
            boolean member = option.get("playletType").getAsInt() != 3;
            // 1 template purchase, 2 a purchase made in a drama (its cover and name title the order), 3 points
            o.orderType = c.num("videoId", 0) > 0 ? 2 : 1;
            String price = option.has("discountMoney") && option.get("isDiscount").getAsInt() == 1
                    ? option.get("discountMoney").getAsString() : option.get("money").getAsString();
            o.amountFen = Store.fen(price);
            o.coins = member ? 0 : option.get("value").getAsInt() + option.get("extraValue").getAsInt();
            o.memberDays = member ? option.get("validTime").getAsInt() : 0;
            o.itemName = member ? o.memberDays + "天会员" : o.coins + "M币";
            o.videoId = c.num("videoId", 0);
            return created(s, o, notifyUrl);
        });
        b.on("/order/activity_confirm_order", c -> {
            Store.User u = c.user();
            Store.Order o = new Store.Order();
            o.userId = u.id;
            o.payChannel = c.integer("payType", 1);
            o.orderType = 3;
            o.amountFen = Math.max(1, c.integer("amount", 0)) * 100L;
            o.coins = (int) (o.amountFen);
            o.itemName = c.str("activityName") == null ? "活动充值" : c.str("activityName");
            return created(s, o, notifyUrl);
        });
        b.on("/order/repay", c -> {
            Store.Order o = order(s, c.user(), c.need("orderId"));
            if (o.status != 1) {
                throw new ApiError(500, "订单不可支付");
            }
            return payInfo(o, notifyUrl);
        });
        b.on("/order/query_order", c -> m("orderStatus", order(s, c.user(), c.need("orderId")).status));
        b.on("/order/order_detail", c -> orderRow(order(s, c.user(), c.need("orderId")), s));
        b.on("/order/delete_order", c -> {
            order(s, c.user(), c.need("orderId")).hidden = true;
            return m();
        });
        b.on("/order/my_order", c -> {
            Store.User u = c.user();
            List<Store.Order> mine = new ArrayList<>();
            for (Store.Order o : s.orders.values()) {
                if (o.userId.equals(u.id) && !o.hidden) {
                    mine.add(0, o);
                }
            }
            int offset = Math.max(0, c.integer("offset", 0));
            List<Object> rows = new ArrayList<>();
            for (Store.Order o : mine.subList(Math.min(offset, mine.size()), Math.min(mine.size(), offset + Math.max(1, c.integer("pageSize", 20))))) {
                rows.add(orderRow(o, s));
            }
            int end = offset + rows.size();
            return m("dataList", rows, "maxOffset", end, "completed", end >= mine.size());
        });
        b.on("/user/member/cancel_renewal", c -> {
            Store.User u = c.user();
            if (!u.autoRenew) {
                throw new ApiError(500, "未开通自动续费");
            }
            u.autoRenew = false;
            return m();
        });
    }

    /** The provider's notice that the order was paid: credit coins or membership once. */
    static void paid(Store s, String orderId) {
        Store.Order o = s.orders.get(orderId);
        if (o == null || o.status != 1) {
            return;
        }
        o.status = 2;
        Store.User u = s.users.get(o.userId);
        if (u == null) {
            return;
        }
        u.rechargeCount++;
        u.rechargeFen += o.amountFen;
        if (o.memberDays > 0) {
            u.memberUntil = Math.max(u.memberUntil, System.currentTimeMillis()) + o.memberDays * Store.DAY;
            u.signMemberDay = o.memberDays;
            u.autoRenew = o.memberDays == 30;
        }
        if (o.coins > 0) {
            int before = u.mcoin;
            u.mcoin += o.coins;
            u.book("mcoin", "充值" + o.coins + "M币", o.coins, before, u.mcoin, o.id);
        }
    }

    private static int episodeNo(Store.Drama d, String episodeId) {
        long id = Long.parseLong(episodeId);
        int no = (int) (id - d.id * 1000);
        if (no < 1 || no > d.totalEpisode) {
            throw new ApiError(500, "剧集不存在");
        }
        return no;
    }

    private static String chargeJson(Store s) {
        int n = s.seedInt("adUnlockNum");
        return "{\"type\":1,\"configs\":[{\"number\":" + n + ",\"unlockNo\":" + n + "},{\"number\":" + (n + 1) + ",\"unlockNo\":" + (n + 1) + "}]}";
    }

    private static Map<String, Object> adTemplate(Store s, Store.Drama d) {
        return m("activityId", "A" + d.id, "adTemplateId", "T1", "adUnitType", 5, "androidAdUnitId", "900000007",
                "unlockNum", s.seedInt("adUnlockNum"), "unlockDay", 1, "adUnlockDayText", "看广告免费解锁", "isMemberAd", 0);
    }

    private static JsonObject find(JsonArray options, int id) {
        for (JsonElement e : options) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object created(Store s, Store.Order o, String notifyUrl) {
        o.id = System.currentTimeMillis() + s.newId(); // digits only: the app reads order ids as numbers
        s.orders.put(o.id, o);
        return payInfo(o, notifyUrl);
    }

    /** What the pay SDK is handed: WeChat fields joined by '&', or an Alipay order string. */
    private static Map<String, Object> payInfo(Store.Order o, String notifyUrl) {
        // The WeChat string is fixed placeholders marked unsigned, while the WeChat Pay SDK needs
        // a prepay id and signature from WeChat's servers; the Alipay string has no sign field,
        // which Alipay's app SDK requires in a real order string.
        String info = o.payChannel == 1
                ? "wx_stand_in&partner_stand_in&prepay_" + o.id + "&Sign=WXPay&" + Integer.toHexString(o.id.hashCode()) + "&" + o.createTime / 1000 + "&unsigned"
                : "out_trade_no=" + o.id + "&total_amount=" + Store.yuan(o.amountFen) + "&subject=" + o.itemName + "&notify_url=" + notifyUrl;
        return m("orderId", o.id, "orderType", o.orderType, "payChannel", o.payChannel, "payType", o.payChannel, "appPayInfo", info);
    }

    private static Store.Order order(Store s, Store.User u, String id) {
        Store.Order o = s.orders.get(id);
        if (o == null || !o.userId.equals(u.id)) {
            throw new ApiError(500, "订单不存在");
        }
        return o;
    }

    private static Map<String, Object> orderRow(Store.Order o, Store s) {
        String[] statusDesc = {"", "待支付", "已支付", "已取消", "已退款"};
        Store.Drama d = null;
        for (Store.Drama x : s.dramas) {
            if (x.id == o.videoId) {
                d = x;
            }
        }
        return m("orderId", o.id, "createTime", Store.time(o.createTime), "giveMcoin", o.coins, "orderAmountYuan", Store.yuan(o.amountFen),
                "originOrderAmount", Store.yuan(o.amountFen), "orderStatus", o.status, "orderStatusDesc", statusDesc[o.status],
                "orderType", o.orderType, "orderTypeDesc", o.memberDays > 0 ? "会员" : "充值", "payChannel", o.payChannel,
                "payChannelDesc", o.payChannel == 1 ? "微信支付" : "支付宝", "realityNum", o.coins > 0 ? o.coins : o.memberDays,
                "templateItemName", o.itemName, "videoCover", d == null ? null : d.cover(), "videoName", d == null ? null : d.name);
    }
}

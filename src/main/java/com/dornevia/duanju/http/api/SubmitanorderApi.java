/*
 * Builds the request that confirms an order at "/order/confirm_order" for a pay channel, amount,
 * template and money choice, optionally tied to a video and episode. A caller picks one of the two
 * constructors and may then call setFree and setOrigin before the request is sent. The instance
 * fields hold the values sent with the request. DataBean holds the reply: order id, order type,
 * pay channel and a payment info string.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SubmitanorderApi implements IRequestApi {

    private int payChannel;
    private String payAmount;
    private String templateId;
    private int moneyChooseId;
    private String videoId;
    /**
     * Stored as a string so that an episode number of 0 can be sent as null instead of "0"; both
     * constructors apply the same rule.
     */
    private String videoEpisodeNo;
    private String token;
    /**
     * The shorter constructor leaves firstEpisodeNo at 0 and videoParam at null.
     */
    private int firstEpisodeNo;
    private String videoParam;

    /**
     * Boxed, so it stays null until setFree is called, unlike the int fields, which start at 0.
     */
    private Integer free;
    private String origin;

    public SubmitanorderApi(int payChannel, String payAmount, String templateId, int moneyChooseId, String videoId, int videoEpisodeNo, String token) {
        this.payChannel = payChannel;
        this.payAmount = payAmount;
        this.templateId = templateId;
        this.moneyChooseId = moneyChooseId;
        this.videoId = videoId;
        // Example: videoEpisodeNo 0 stores null, while 12 stores "12".
        this.videoEpisodeNo = videoEpisodeNo == 0 ? null : String.valueOf(videoEpisodeNo);
        this.token = token;
    }

    public SubmitanorderApi(int payChannel, String payAmount, String templateId, int moneyChooseId, String videoId, int videoEpisodeNo, String token, int firstEpisodeNo, String videoParam) {
        this.payChannel = payChannel;
        this.payAmount = payAmount;
        this.templateId = templateId;
        this.moneyChooseId = moneyChooseId;
        this.videoId = videoId;
        this.videoEpisodeNo = videoEpisodeNo == 0 ? null : String.valueOf(videoEpisodeNo);
        this.token = token;
        this.firstEpisodeNo = firstEpisodeNo;
        this.videoParam = videoParam;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/order/confirm_order";
    }

    /**
     * Result holder for the confirm call. appPayInfo is read through getappPayInfo and written
     * through setappPayInfo.
     */
    public static final class DataBean{

        private String orderId;
        private int orderType;
        private int payChannel;
        private int payType;
        private String appPayInfo;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public String getappPayInfo() {
            return appPayInfo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayChannel(int payChannel) {
            this.payChannel = payChannel;
        }

        public void setappPayInfo(String payInfo) {
            this.appPayInfo = payInfo;
        }
    }
}

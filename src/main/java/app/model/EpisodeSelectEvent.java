package app.model;

/**
 * Posted after a payment unlocked an episode: the play screen moves to that episode.
 * type is the order kind (1 recharge, 2 member, 3 other, as the payment dialogs send it).
 */
public class EpisodeSelectEvent {

    public boolean success;

    public int episodeNo;

    public int type;

    public String orderId;

    public EpisodeSelectEvent(boolean success, int episodeNo, int type, String orderId) {
        this.success = success;
        this.episodeNo = episodeNo;
        this.type = type;
        this.orderId = orderId;
    }

    public EpisodeSelectEvent(boolean success, int episodeNo, int type) {
        this(success, episodeNo, type, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public int getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }
}

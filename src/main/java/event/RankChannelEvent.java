package event;

/**
 * A ranking channel was picked on a theater page.
 */
public class RankChannelEvent {

    public String channelId;

    public String channelName;

    public RankChannelEvent(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}

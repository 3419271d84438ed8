package theater;

/**
 * Asks the theaters tab to show a channel and one of its sub tabs (by channel id).
 */
public class ChannelSwitchEvent {

    public String channelId;

    public String subTab;

    public ChannelSwitchEvent(String channelId, String subTab) {
        this.channelId = channelId;
        this.subTab = subTab;
    }
}

package chase;

/**
 * A chase change with the message shown to the user and the drama id.
 */
public class ChaseStatusEvent {

    public String message;

    public String videoId;

    public ChaseStatusEvent(String message, String videoId) {
        this.message = message;
        this.videoId = videoId;
    }
}

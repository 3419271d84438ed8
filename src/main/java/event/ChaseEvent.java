package event;

/**
 * A drama was added to (status 1) or removed from (status 0) the chase list.
 */
public class ChaseEvent {

    public String videoId;

    public int status;

    public ChaseEvent(String videoId, int status) {
        this.videoId = videoId;
        this.status = status;
    }
}

package chase;

/**
 * The chase flag of the shown drama changed: "1" chased, "0" not chased.
 */
public class ChaseFlagEvent {

    public String flag;

    public ChaseFlagEvent(String flag) {
        this.flag = flag;
    }
}

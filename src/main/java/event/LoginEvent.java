package event;

/**
 * Tells the login screen whether the user agreed to the login agreement.
 */
public class LoginEvent {

    public boolean agreed;

    public LoginEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}

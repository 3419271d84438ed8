package command;

/**
 * A command a layout or a view adapter runs on a user action (refresh, load more, click).
 */
public class BindingCommand<T> {
    private final Action action;

    public BindingCommand(Action action) {
        this.action = action;
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }

    /** The value the view hands over (for example the item count on load more) is not needed by the action. */
    public void execute(T value) {
        execute();
    }
}

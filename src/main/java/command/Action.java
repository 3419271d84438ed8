package command;

/**
 * The work a {@link BindingCommand} runs.
 */
public interface Action {
    void call();
}

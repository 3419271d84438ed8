package app.tasks;

/**
 * Completes its {@link #getTask() task} from another task: it runs a continuation on that task's
 * result and takes over the outcome of the task the continuation returns.
 */
public class CompletionSource implements SuccessCallback, FailureCallback, CancelCallback {

  /** Turns a result into the next task. */
  public interface Continuation {
    Task then(Object result) throws Exception;
  }

  private final Continuation continuation;
  private final Task task = new Task();

  public CompletionSource(Continuation continuation) {
    this.continuation = continuation;
  }

  public static Continuation getContinuation(CompletionSource owner) {
    return owner.continuation;
  }

  public Task getTask() {
    return task;
  }

  public void setException(Exception e) {
    task.complete(null, e, false);
  }

  public void setCancelled() {
    task.complete(null, null, true);
  }

  @Override
  public void onSuccess(Object result) {
    task.complete(result, null, false);
  }

  @Override
  public void onFailure(Exception e) {
    setException(e);
  }

  @Override
  public void onCancel() {
    setCancelled();
  }
}

package app.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class ContinuationRunnable implements Runnable {
  public final CompletionSource owner;
  public final Task task;

  /**
   * Creates instance for the given CompletionSource and Task.
   *
   * @param owner CompletionSource to wait for the result of {@code task} in order to run
   *     its continuation
   * @param task task to continue
   */
  public ContinuationRunnable(CompletionSource owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  /**
   * Runs the continuation on the result of the wrapped Task and transfers the result to the wrapped
   * CompletionSource
   */
  @Override
  public final void run() {
    Task result;
    try {
      result = CompletionSource.getContinuation(owner).then(task.getResult());
    } catch (ContinuationException e) {
      Throwable cause = e.getCause();
      // unwrap if possible
      if (cause instanceof Exception) {
        owner.setException((Exception) cause);
      } else {
        // just pass it through otherwise
        owner.setException(e);
      }

      return;
    } catch (CancellationException e) {
      owner.setCancelled();
      return;
    } catch (Exception e) {
      owner.setException(e);

      return;
    }

    if (result == null) {
      owner.setException(new NullPointerException("Continuation returned null"));
      return;
    }

    Executor executor = TaskExecutors.background;
    result.addOnSuccessListener(executor, owner);
    result.addOnCanceledListener(executor, owner);
    result.addOnFailureListener(executor, owner);
  }
}

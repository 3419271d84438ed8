package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class FailureListener implements TaskListener {
  public final Object lock = new Object();

  public final Executor executor;

  public FailureCallback listener;

  /**
   * Creates an instance that will signal notification on the given {@code executor}.
   *
   * @param executor executor to signal listener notification on.
   * @param listener listener to call when the task fails.
   */
  public FailureListener(@NonNull Executor executor, @NonNull FailureCallback listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static FailureCallback getListener(FailureListener owner) {
    return owner.listener;
  }

  public static Object getLock(FailureListener owner) {
    return owner.lock;
  }

  @Override
  public final void onComplete(Task task) {
    if (task.isSuccessful() || task.isCancelled()) {
      // this is a success or cancelled event
      return;
    }

    // this is a failure event
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new FailureRunnable(this, task));
  }
}

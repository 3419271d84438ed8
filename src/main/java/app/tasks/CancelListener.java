package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Listener implementation to support for {@link CancelCallback}. */
public final class CancelListener implements TaskListener {
  public final Object lock = new Object();

  public final Executor executor;

  public CancelCallback listener;

  /**
   * Creates an instance that will signal notification on the given {@code executor}.
   *
   * @param executor executor to signal listener notification on.
   * @param listener listener to call when the task is cancelled.
   */
  public CancelListener(@NonNull Executor executor, @NonNull CancelCallback listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static CancelCallback getListener(CancelListener owner) {
    return owner.listener;
  }

  public static Object getLock(CancelListener owner) {
    return owner.lock;
  }

  @Override
  public final void onComplete(Task task) {
    if (task.isCancelled()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      executor.execute(new CancelRunnable(this));
    }
  }
}

package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class SuccessListener implements TaskListener {
  public final Object lock = new Object();

  public final Executor executor;

  public SuccessCallback listener;

  /**
   * Creates an instance that will signal notification on the given {@code executor}.
   *
   * @param executor executor to signal listener notification on.
   * @param listener listener to call when the task succeeds.
   */
  public SuccessListener(@NonNull Executor executor, @NonNull SuccessCallback listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static SuccessCallback getListener(SuccessListener owner) {
    return owner.listener;
  }

  public static Object getLock(SuccessListener owner) {
    return owner.lock;
  }

  @Override
  public final void onComplete(Task task) {
    if (task.isSuccessful()) {
      // this is a success event
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      executor.execute(new SuccessRunnable(this, task));
    }
  }
}

package app.tasks;

import java.util.Objects;

/** Runnable that calls onFailure on the callback of a FailureListener. */
public final class FailureRunnable implements Runnable {
  public final FailureListener owner;
  public final Task task;

  /**
   * Creates instance for the given FailureListener and Task.
   *
   * @param owner listener whose callback gets onFailure when this is run.
   * @param task failed task to pull the exception from when this is run.
   */
  public FailureRunnable(FailureListener owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (FailureListener.getLock(owner)) {
      if (FailureListener.getListener(owner) != null) {
        FailureListener.getListener(owner).onFailure(Objects.requireNonNull(task.getException()));
      }
    }
  }
}

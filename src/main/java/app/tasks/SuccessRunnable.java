package app.tasks;

/** Runnable that calls onSuccess on the callback of a SuccessListener. */
public final class SuccessRunnable implements Runnable {
  public final SuccessListener owner;
  public final Task task;

  /**
   * Creates instance for the given SuccessListener and Task.
   *
   * @param owner listener whose callback gets onSuccess when this is run.
   * @param task task to pull the result from when this is run.
   */
  public SuccessRunnable(SuccessListener owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (SuccessListener.getLock(owner)) {
      if (SuccessListener.getListener(owner) != null) {
        SuccessListener.getListener(owner).onSuccess(task.getResult());
      }
    }
  }
}

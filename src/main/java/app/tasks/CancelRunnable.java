package app.tasks;

/** Runnable that calls onCancel on the callback of a CancelListener. */
public final class CancelRunnable implements Runnable {
  public final CancelListener owner;

  /**
   * Creates instance for the given CancelListener.
   *
   * @param owner listener whose callback gets onCancel when this is run.
   */
  public CancelRunnable(CancelListener owner) {
    this.owner = owner;
	
		
  }

  @Override
  public final void run() {
    synchronized (CancelListener.getLock(owner)) {
      if (CancelListener.getListener(owner) != null) {
        CancelListener.getListener(owner).onCancel();
      }
    }
  }
}

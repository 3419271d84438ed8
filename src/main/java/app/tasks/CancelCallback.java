package app.tasks;

/** Told when a {@link Task} is cancelled. */
public interface CancelCallback {
  void onCancel();
}

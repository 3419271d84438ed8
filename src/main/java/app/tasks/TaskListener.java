package app.tasks;

/** Told when a {@link Task} completes (success, failure or cancel). */
public interface TaskListener {
  void onComplete(Task task);
}

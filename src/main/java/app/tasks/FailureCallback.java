package app.tasks;

/** Receives the exception of a failed {@link Task}. */
public interface FailureCallback {
  void onFailure(Exception e);
}

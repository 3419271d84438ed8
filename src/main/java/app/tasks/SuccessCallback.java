package app.tasks;

/** Receives the result of a successful {@link Task}. */
public interface SuccessCallback {
  void onSuccess(Object result);
}

package app.tasks;

/** Wraps an exception thrown by a continuation, so the failure carries the original cause. */
public class ContinuationException extends RuntimeException {
  public ContinuationException(Throwable cause) {
    super(cause);
  }
}

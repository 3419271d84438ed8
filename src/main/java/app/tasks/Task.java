/*
 * A one-shot completion holder guarded by a single lock. complete records the outcome and takes a
 * snapshot of the pending listeners, which are told after the lock is released. addListener either
 * queues a listener or, once the task is complete, tells it at once on the caller's thread. Only
 * the first call to complete takes effect; later calls return with no change.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The result of some work that completes once: with a result, with an exception or cancelled.
 * Listeners added before or after completion are told once.
 */
public class Task {
  private final Object lock = new Object();
  private final List<TaskListener> listeners = new ArrayList<>();
  private boolean complete;
  private boolean cancelled;
  private Object result;
  private Exception exception;

  public boolean isComplete() {
    synchronized (lock) {
      return complete;
    }
  }

  public boolean isCancelled() {
    synchronized (lock) {
      return cancelled;
    }
  }

  public boolean isSuccessful() {
    synchronized (lock) {
      return complete && !cancelled && exception == null;
    }
  }

  public Object getResult() {
    synchronized (lock) {
      return result;
    }
  }

  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  public Task addOnSuccessListener(Executor executor, SuccessCallback callback) {
    return addListener(new SuccessListener(executor, callback));
  }

  public Task addOnCanceledListener(Executor executor, CancelCallback callback) {
    return addListener(new CancelListener(executor, callback));
  }

  public Task addOnFailureListener(Executor executor, FailureCallback callback) {
    return addListener(new FailureListener(executor, callback));
  }

  private Task addListener(TaskListener listener) {
    // The check and the add share the lock, so a listener can't slip in between complete copying
    // the list and clearing it.
    synchronized (lock) {
      if (!complete) {
        listeners.add(listener);
        return this;
      }
    }
    listener.onComplete(this);
    return this;
  }

  void complete(Object result, Exception exception, boolean cancelled) {
    List<TaskListener> toNotify;
    synchronized (lock) {
      if (complete) {
        return;
      }
      this.complete = true;
      this.result = result;
      this.exception = exception;
      this.cancelled = cancelled;
      // Listeners run after the lock is released, so callbacks never execute while holding it and
      // can read the task's state freely.
      toNotify = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (TaskListener listener : toNotify) {
      listener.onComplete(this);
    }
  }
}

package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Executors the task framework hands listener calls to. */
public final class TaskExecutors {
  public static final Executor background = Executors.newCachedThreadPool();
}

/*
 * Holds a welfare task id, the watch time it needs in milliseconds, its WelfaresTaskEvent and a
 * pending flag. There are no setters, so every value is fixed at construction.
 */
package com.dornevia.duanju.http.bean;

import com.dornevia.duanju.event.WelfaresTaskEvent;

/**
 * A welfare task that another page completes after watchTime ms.
 */
public class CorrelationTaskBean {

    private boolean pending;
    private int task;
    private long watchTime;
    private WelfaresTaskEvent event;

    public CorrelationTaskBean(boolean pending, int task, long watchTime, WelfaresTaskEvent event) {
        this.pending = pending;
        this.task = task;
        this.watchTime = watchTime;
        this.event = event;
    }

    /**
     * Leaves pending false, so an object built this way never reports itself as pending.
     */
    public CorrelationTaskBean(int task, long watchTime, WelfaresTaskEvent event) {
        this.task = task;
        this.watchTime = watchTime;
        this.event = event;
    }

    public boolean isPending() {
        return pending;
    }

    public int getTask() {
        return task;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public WelfaresTaskEvent getEvent() {
        return event;
    }

}

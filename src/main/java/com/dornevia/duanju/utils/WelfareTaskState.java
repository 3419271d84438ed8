package com.dornevia.duanju.utils;

import com.dornevia.duanju.event.WelfaresTaskEvent;
import com.dornevia.duanju.http.bean.CorrelationTaskBean;

import app.reward.TaskType;

import java.util.List;

/**
 * 界面级或应用级的状态
 */
public class WelfareTaskState {
    /**
     * Shared static state. TaskCountDownTimerHandler.cancel resets isRunning and currentEvent.
     */
    public static boolean isRunning = false;
    public static WelfaresTaskEvent currentEvent = null;
    public static boolean hasPendingFinish;
    public static List<CorrelationTaskBean> pendingItems;
    public static int pendingCount;
    /** The welfare data loaded in this session; cleared (with loaded) when the account changes. */
    public static Object cachedData;
    public static boolean loaded;

    /** The first undone new-user task of this type that the welfare tab handed over, or null. */
    public static CorrelationTaskBean pendingItem(TaskType type) {
        if (hasPendingFinish && pendingItems != null) {
            for (CorrelationTaskBean item : pendingItems) {
                if (item.getTask() == type.getCode()) {
                    return item;
                }
            }
        }
        return null;
    }
}

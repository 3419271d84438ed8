/*
 * Request that sends isOpen and taskId to the mpoint task switch path; it defines no response Bean
 * of its own.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ActivateDailyTasksApi implements IRequestApi {

    private int isOpen;
    private String taskId;

    public ActivateDailyTasksApi(int isOpen, String taskId) {
        this.isOpen = isOpen;
        this.taskId = taskId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/v2/mpoint_task_switch";
    }
}

/*
 * Reports a finished task to "/user/v2/mpoint_complete_task", sending the task group and the
 * integer task type passed to the only constructor.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class TaskFinishApi implements IRequestApi {


    public TaskFinishApi(String taskGroup, int taskType) {
        this.taskGroup = taskGroup;
        this.taskType = taskType;
    }

    private String taskGroup;
    private int taskType;

    @NonNull
    @Override
    public String getApi() {
        return "/user/v2/mpoint_complete_task";
    }
}

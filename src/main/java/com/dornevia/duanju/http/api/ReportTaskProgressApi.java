/*
 * Reports task progress on the withdraw progress path with an item id and task type; the reply
 * Bean exposes one integer status, 0 when not set.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ReportTaskProgressApi implements IRequestApi {


    private String itemId;
    private String taskType;

    public ReportTaskProgressApi(String itemId, String taskType) {
        this.itemId = itemId;
        this.taskType = taskType;
    }


    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/reportProgress";
    }

    public static class Bean {

        private int status;

        public int getStatus() {
            return status;
        }


    }
}

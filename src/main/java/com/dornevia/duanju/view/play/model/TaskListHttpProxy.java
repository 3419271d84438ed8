/*
 * Result proxy for the task-list request, typed as a list of TaskListApi.Bean. The callback goes
 * to HttpResultProxy, and the PlayModel passed in is kept as owner.
 */
package com.dornevia.duanju.view.play.model;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.TaskListApi;

import java.util.List;

class TaskListHttpProxy extends HttpResultProxy<HttpData<List<TaskListApi.Bean>>,List<TaskListApi.Bean>> {

    final PlayModel owner;

    public TaskListHttpProxy(PlayModel owner, Callback callback) {
        super(callback);
        this.owner = owner;
    }
}

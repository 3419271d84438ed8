/*
 * Wraps an UpdateApi.Bean Callback in an HttpResultProxy and keeps the RecommendMode passed to its
 * constructor in a final field set once.
 */
package com.dornevia.duanju.view.fragment.mode;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.UpdateApi;

class UpdateResultProxy extends HttpResultProxy<HttpData<UpdateApi.Bean>, UpdateApi.Bean> {

    final RecommendMode mode;


    public UpdateResultProxy(RecommendMode mode, Callback<UpdateApi.Bean> listener) {
        super(listener);
        this.mode = mode;
    }


}

/*
 * Wraps a String Callback in an HttpResultProxy and keeps the WelfaresModel1 passed to its
 * constructor in a final field.
 */
package com.dornevia.duanju.view.fragment.mode;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;

class StringResultProxy extends HttpResultProxy<HttpData<String>, String> {

    final WelfaresModel1 model;


    public StringResultProxy(WelfaresModel1 welfaresModel, Callback<String> listener) {
        super(listener);
        this.model = welfaresModel;
    }


}

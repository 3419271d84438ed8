/*
 * Asks /base/app_update for an update and sends no fields. DataBean carries one url string, which
 * is null if the reply lacks it.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class QueryUpdateApkApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/base/app_update";
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

    }
}

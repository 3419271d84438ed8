/*
 * Checks /base/app_version for a new version and sends no fields. The reply Bean gives the update
 * text, plus updateType and popupFrequency as int codes.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class UpdateApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/base/app_version";
    }

    public static class Bean {
        private String updateText;
        private int updateType;
        private int popupFrequency;

        public String getUpdateText() {
            return updateText;
        }

        public int getUpdateType() {
            return updateType;
        }

        public int getPopupFrequency() {
            return popupFrequency;
        }

    }
}

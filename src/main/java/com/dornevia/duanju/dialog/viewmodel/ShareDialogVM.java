/*
 * Asks the model for share data about a drama episode, then starts a WeChat webpage share with the
 * returned title, image, link and description. The outcome is posted to shareResult as true or
 * false. titleTips keeps the tip text from the last successful response so that callers can read
 * it after the request completes.
 */
package com.dornevia.duanju.dialog.viewmodel;

import app.share.WeChatShareHelper;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.dialog.model.ShareModel;
import com.dornevia.duanju.http.api.ShareApi;

import java.net.URISyntaxException;

public class ShareDialogVM extends BaseViewModel<ShareModel> {

    /**
     * Set as soon as a response arrives, before the image check, so it changes even when the share
     * is then reported as failed.
     */
    public String titleTips;
    /**
     * Gets true only when the share launch returns without throwing. It gets false on request
     * failure, on a missing image URL, or on an exception.
     */
    public MutableLiveData shareResult = new MutableLiveData();

    public ShareDialogVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public ShareModel createModel() {
        return new ShareModel();
    }

    public void share(Long dramaId, Long episodeId, int type){
        model.requestShare(dramaId,episodeId,new Callback() {
            public void handleResult(ShareApi.Bean response) {
                titleTips = response.getTitleTips();
                String title = response.getTitle();
                String thumbUrl = response.getImgUrl();
                String webPageUrl = response.getWebPageUrl();
                String description = response.getDescription();
                // True only when the field equals Integer 1. Null or any other value gives false,
                // and calling equals on the constant avoids unboxing a null.
                boolean isAiDrama = Integer.valueOf(1).equals(response.getIsAiDrama());
                // A null image URL skips the share call entirely and reports false.
                if(thumbUrl != null){
                    try {
                        WeChatShareHelper.launchWebpageShare(ActivityUtils.getTopActivity(), webPageUrl, type, title, description, thumbUrl, isAiDrama);
                        shareResult.setValue(true);
                    } catch (Exception e) {
                        Log.e("分享异常", String.valueOf(e.getMessage()));
                        shareResult.setValue(false);
                    }
                } else {
                    shareResult.setValue(false);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                shareResult.setValue(false);
            }

            @Override
            public void onSuccess(Object o) {
                // The payload is cast to ShareApi.Bean; any other type throws ClassCastException
                // here.
                handleResult((ShareApi.Bean) o);
            }
        });
    }
}

/*
 * Holds the unlock message, ad button label and episode hint as LiveData for binding; each setter
 * ignores null or empty input, so the previous value or the initial default stays.
 */
package com.dornevia.duanju.view.play.viewmodel;

import app.dialog2.LifecycleHttpHelper;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.mvvm.base.BaseViewModel;

public class ContinuousAdUnlockVM extends BaseViewModel<LifecycleHttpHelper> {
    // 已成功解锁第 ?集
    public MutableLiveData<String> unlockedMessage = new MutableLiveData<>("已成功解锁第--集");
    // 按钮文字
    public MutableLiveData<String> adButtonLabel = new MutableLiveData<>("再看一个广告");
    /**
     * Has no initial value, unlike the other two fields, so observers see null until non-empty
     * text is set.
     */
    public MutableLiveData<String> episodeHint = new MutableLiveData<>();
    public ContinuousAdUnlockVM(@NonNull Application application) {
        super(application);
    }

    public void setUnlockedMessage(String index) {
        if (!TextUtils.isEmpty(index)) {
            // Example: index "5" becomes "已成功解锁第5集"; the index is inserted as text without
            // parsing.
            unlockedMessage.setValue("已成功解锁第" + index + "集");
        }
    }

    public void setAdButtonLabel(String w) {
        if (!TextUtils.isEmpty(w)) {
            adButtonLabel.setValue(w);
        }
    }

    public void setEpisodeHint(String w){
        if (!TextUtils.isEmpty(w)) {
            episodeHint.setValue(w);
        }
    }

}

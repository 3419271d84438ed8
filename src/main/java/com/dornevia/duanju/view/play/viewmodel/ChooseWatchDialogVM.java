/*
 * Holds the observable state for a dialog that shows a title, an episode subtitle and two lists
 * fetched through ChooseWatchDialogModel. loadPrimaryList and loadSecondaryList each call a
 * different model method and, on success, publish the result to their own LiveData. Each also sets
 * loadingState, to 1 or 0, so observers can tell which load finished last. containerVisibility is
 * a data-binding ObservableInt that stays GONE until setContainerVisible is called.
 */
package com.dornevia.duanju.view.play.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.view.play.model.ChooseWatchDialogModel;

public class ChooseWatchDialogVM extends BaseViewModel<ChooseWatchDialogModel> {
    // 标题
    public MutableLiveData<String> title = new MutableLiveData<>();
    // 副标题
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    /**
     * Set to 1 by a finished primary load and 0 by a finished secondary load; it stays null until
     * either load succeeds.
     */
    public MutableLiveData<Integer> loadingState = new MutableLiveData<>();
    public MutableLiveData<HttpData> primaryList = new MutableLiveData<>();
    public MutableLiveData<HttpData> secondaryList = new MutableLiveData<>();
    public ObservableInt containerVisibility = new ObservableInt(View.GONE);
    public ChooseWatchDialogVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public ChooseWatchDialogModel createModel() {
        return new ChooseWatchDialogModel();
    }

    public void setContainerVisible(boolean show) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        containerVisibility.set(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String text) {
        title.setValue(text);
    }

    public void setEpisodeInfo(String name, int total) {
        // Example: name "Foo" and total 80 give "Foo · 全80集"; total is appended as it is, so 0 is
        // shown unchanged.
        subtitle.setValue(name + " · 全" + total + "集");
    }

    public void loadPrimaryList(String openApp) {
        model.bindWatch(openApp, new Callback<HttpData>() {
            @Override
            public void onSuccess(HttpData data) {
                onPrimaryData(data);
            }

            public void onPrimaryData(HttpData data) {
                // Only onSuccess is overridden here, so nothing in this class touches loadingState
                // or primaryList when the request does not succeed.
                loadingState.setValue(1);
                primaryList.setValue(data);
            }
        });
    }

    public void loadSecondaryList(String placeId) {
        model.unbindWatch(placeId, new Callback<HttpData>() {
            @Override
            public void onSuccess(HttpData data) {
                onSecondaryData(data);
            }

            public void onSecondaryData(HttpData data) {
                loadingState.setValue(0);
                secondaryList.setValue(data);
            }
        });
    }
}

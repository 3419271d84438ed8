/*
 * Asks the server to refresh the teenager-mode config through GlobalService, then publishes
 * whatever ConfigCache now holds through teenagerConfig. The request's own result bean is never
 * read; after a successful request the value always comes from the cache.
 */
package com.dornevia.duanju.view.adolescent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.GlobalServiceApi;
import com.dornevia.duanju.http.bean.TeenagerConfigBean;
import com.dornevia.duanju.utils.ConfigCache;

/**
 * Fetches the teenager-mode config (GlobalService TEENAGER_CONFIG, cached in MMKV) for the
 * teenager screens.
 */
public class TeenagerPlayVM extends BaseViewModel {

    /**
     * Set only after a successful request, and only when the cache returns a non-null config, so
     * observers may never receive a value.
     */
    public final MutableLiveData<TeenagerConfigBean> teenagerConfig = new MutableLiveData<>();

    public TeenagerPlayVM(@NonNull Application application) {
        super(application);
    }

    public void requestTeenagerConfig() {
        new GlobalService().doGlobalService("TEENAGER_CONFIG", getLifecycleOwner(), new Callback<GlobalServiceApi.Bean>() {
            @Override
            public void onSuccess(GlobalServiceApi.Bean result) {
                // Read back from the cache after the request succeeds; a null config leaves the
                // LiveData as it was.
                TeenagerConfigBean config = ConfigCache.getTeenagerConfig();
                if (config != null) {
                    teenagerConfig.setValue(config);
                }
            }
        });
    }
}

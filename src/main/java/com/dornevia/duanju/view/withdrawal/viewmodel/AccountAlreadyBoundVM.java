/*
 * Backs the bound-account screen. Its bind and unbind commands only fire single events for the
 * view to handle. loadPopTitle fills popTitle from the cached withdraw config, or when no config
 * is cached, from the WITHDRAW_CONFIG entry fetched through GlobalService.
 */
package com.dornevia.duanju.view.withdrawal.viewmodel;

import app.dialog2.LifecycleHttpHelper;

import command.Action;
import command.BindingCommand;

import app.common.JsonUtils;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.GlobalServiceApi;
import com.dornevia.duanju.http.bean.WithdrawConfigBean;
import com.dornevia.duanju.utils.ConfigCache;

public class AccountAlreadyBoundVM extends BaseViewModel<LifecycleHttpHelper> {

    /**
     * Starts at 1 and is exposed for binding.
     */
    public MutableLiveData step = new MutableLiveData(1);

    public MutableLiveData accountText = new MutableLiveData("");

    public MutableLiveData popTitle = new MutableLiveData("");

    /**
     * The action reads bindEvent only when it runs, after construction, so declaring bindEvent
     * further down causes no null use.
     */
    public BindingCommand bindCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            bindEvent.sendEvent();
        }
    });

    public BindingCommand unbindCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            unbindEvent.sendEvent();
        }
    });

    public SingleLiveEvent bindEvent = new SingleLiveEvent();

    public SingleLiveEvent unbindEvent = new SingleLiveEvent();

    public AccountAlreadyBoundVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A cached config wins and ends the call with no request. Without one, each call fetches
     * again, because this method does not write the parsed config back to ConfigCache.
     */
    public void loadPopTitle() {
        WithdrawConfigBean bean = ConfigCache.getWithdrawConfig();
        if (bean != null) {
            popTitle.setValue(bean.getWithdrawPopTitle());
            return;
        }

        new GlobalService().doGlobalService("WITHDRAW_CONFIG",
                getLifecycleOwner(),
                new Callback<GlobalServiceApi.Bean>() {
                    public void handleConfig(GlobalServiceApi.Bean bean) {
                        WithdrawConfigBean configBean;
                        // An empty or null config string leaves popTitle unchanged, so it keeps
                        // its initial empty text.
                        if (!TextUtils.isEmpty(bean.getConfigMap().getWITHDRAW_CONFIG())) {
                            configBean = JsonUtils.parseObject(bean.getConfigMap().getWITHDRAW_CONFIG(), WithdrawConfigBean.class);
                            popTitle.setValue(configBean.getWithdrawPopTitle());
                        }
                    }

                    // Only success is handled here; this callback adds no failure handling, so a
                    // failed fetch leaves popTitle as it was.
                    @Override
                    public void onSuccess(GlobalServiceApi.Bean response) {
                        handleConfig(response);
                    }
                });

    }
}

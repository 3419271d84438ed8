/*
 * Runs the confirm-unbind dialog. Back only fires dismissEvent, and confirm calls unbind, which
 * posts accountId through AccountUnbindMode and shows a toast and fires successEvent on success,
 * or shows a fixed error on failure. setAccountId must be called before confirming.
 */
package com.dornevia.duanju.view.withdrawal.viewmodel;

import command.Action;
import command.BindingCommand;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.AccountUnbindApi;
import com.dornevia.duanju.utils.ErrorHandler;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.withdrawal.model.AccountUnbindMode;

public class ConfirmUnbindingVM extends BaseViewModel<AccountUnbindMode> {

    /**
     * Sent as-is; nothing here checks for null or empty before the request.
     */
    public String accountId;

    public BindingCommand backCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            dismissEvent.sendEvent();
        }
    });

    public BindingCommand confirmCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            unbind();
        }
    });

    /**
     * Blocks repeat taps: set before the request and cleared in both callback paths.
     */
    public boolean busy = false;

    public SingleLiveEvent dismissEvent = new SingleLiveEvent();

    public SingleLiveEvent successEvent = new SingleLiveEvent();

    public ConfirmUnbindingVM(@NonNull Application application) {
        super(application);
    }

    public final void unbind() {
        if (busy) {
            // A second confirm while a request is in flight is ignored rather than queued.
            return;
        }

        busy = true;
        model.unbindAccount(accountId, new Callback<AccountUnbindApi.Bean>() {
            public void handleResult(AccountUnbindApi.Bean response) {
                busy = false;
                ToastUtils2.showLongToastRes(R.string.j0);
                successEvent.sendEvent();
            }

            @Override
            public void onFailure(int code, String error) {
                busy = false;
                // The shown error is always the same fixed code; the server's code and message are
                // not used.
                ErrorHandler.showErrorByCode(ErrorHandler.ErrorCode.CODE6.code);
            }

            @Override
            public void onSuccess(AccountUnbindApi.Bean response) {
                handleResult(response);
            }
        });
    }

    @Override
    public AccountUnbindMode createModel() {
        return new AccountUnbindMode();
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}

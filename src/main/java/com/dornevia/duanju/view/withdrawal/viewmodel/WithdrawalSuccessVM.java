/*
 * Backs the withdrawal success screen: its continue command only fires continueEvent for the view
 * to act on.
 */
package com.dornevia.duanju.view.withdrawal.viewmodel;

import app.dialog2.LifecycleHttpHelper;

import command.Action;
import command.BindingCommand;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;

public class WithdrawalSuccessVM extends BaseViewModel<LifecycleHttpHelper> {

    /**
     * Declared before continueEvent, but the event is read only when the command runs, after
     * construction.
     */
    public BindingCommand continueCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            continueEvent.sendEvent();
        }
    });

    public SingleLiveEvent continueEvent = new SingleLiveEvent();

    public WithdrawalSuccessVM(@NonNull Application application) {
        super(application);
    }

}

/*
 * Holds the tab state of the account record screen. The two tab commands call setTab, which flips
 * the pair of selected flags and posts the new key to tabLiveData only when the tab really
 * changes. currentTab records the last key and starts at 1, matching the first flag being
 * selected.
 */
package com.dornevia.duanju.view.withdrawal.viewmodel;

import command.Action;
import command.BindingCommand;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.view.withdrawal.model.AccountRecordModel;

public class AccountRecordVM extends BaseViewModel<AccountRecordModel> {
    public int currentTab = 1;

    public MutableLiveData firstTabSelected = new MutableLiveData<>(true);
    public MutableLiveData secondTabSelected = new MutableLiveData<>(false);

    public BindingCommand firstTabCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            setTab(1);
        }
    });

    public BindingCommand secondTabCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            setTab(2);
        }
    });


    /**
     * Exposed for the view to observe.
     */
    public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();

    /**
     * Has no initial value, so observers get nothing until the first real tab switch.
     */
    public MutableLiveData<Integer> tabLiveData = new MutableLiveData<>();

    public AccountRecordVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Selecting the current tab does nothing. A key other than 1 or 2 changes no flags but is
     * still stored, so a later setTab(1) would fire even though tab 1 looked selected.
     */
    public final void setTab(int key) {
        if (key == currentTab) {
            return;
        }
        if (key == 1) {
            firstTabSelected.setValue(true);
            secondTabSelected.setValue(false);
            tabLiveData.setValue(key);
        } else if (key == 2) {
            firstTabSelected.setValue(false);
            secondTabSelected.setValue(true);
            tabLiveData.setValue(key);
        }
        currentTab = key;
    }

    @Override
    public AccountRecordModel createModel() {
        return new AccountRecordModel();
    }
}

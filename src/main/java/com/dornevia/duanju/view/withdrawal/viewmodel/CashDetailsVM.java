/*
 * Wires the cash details screen to a CashDetailsModel and adds no state or commands of its own.
 */
package com.dornevia.duanju.view.withdrawal.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.view.withdrawal.model.CashDetailsModel;

public class CashDetailsVM extends BaseViewModel<CashDetailsModel> {
    public CashDetailsVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each ViewModel gets a new model instance.
     */
    @Override
    public CashDetailsModel createModel() {
        return new CashDetailsModel();
    }

}

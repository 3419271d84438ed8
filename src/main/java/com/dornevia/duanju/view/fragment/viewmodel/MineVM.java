/*
 * A ViewModel for the mine screen that adds no state or logic and only supplies a fresh
 * DefaultModel through createModel.
 */
package com.dornevia.duanju.view.fragment.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.view.fragment.mode.DefaultModel;

public class MineVM extends BaseViewModel<DefaultModel> {


    public MineVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public DefaultModel createModel() {
        return new DefaultModel();
    }
}

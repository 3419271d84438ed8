/*
 * Provides the fixed resolution options for a selection dialog: 1080P, 720P and 540P with ids 0, 1
 * and 2 in that order, built as a new list on every call.
 */
package com.dornevia.duanju.view.play.viewmodel;

import model.ResolutionItem;

import app.dialog2.LifecycleHttpHelper;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.mvvm.base.BaseViewModel;

import java.util.ArrayList;

public class ResolutionRatioDialogVM extends BaseViewModel<LifecycleHttpHelper> {
    public ResolutionRatioDialogVM(@NonNull Application application) {
        super(application);
    }
    public ArrayList createResolutionList() {
        ArrayList<ResolutionItem> list = new ArrayList<>();
        list.add(new ResolutionItem(0, "1080P", "超清"));
        list.add(new ResolutionItem(1, "720P", "高清"));
        list.add(new ResolutionItem(2, "540P", "标清"));
        return list;
    }
}

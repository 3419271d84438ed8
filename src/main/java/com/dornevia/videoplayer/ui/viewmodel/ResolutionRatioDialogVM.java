/*
 * Builds a fixed list of three resolution items once, at construction; each holds its row index, a
 * display title and the formatted resolution.
 */
package com.dornevia.videoplayer.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.mvvm.base.BaseViewModel;
import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.LifecycleHttpHelper;
import model.ResolutionRatioItem;

/**
 * The qualities the landscape picker offers, in the order of its rows: 0 H_High, 1 SuperHigh,
 * 2 ExtremelyHigh.
 */
public class ResolutionRatioDialogVM extends BaseViewModel<LifecycleHttpHelper> {
    public final List<ResolutionRatioItem> pages = new ArrayList<>();

    public ResolutionRatioDialogVM(@NonNull Application application) {
        super(application);
        // The two arrays are paired by index, so a new quality needs an entry in both at the same
        // position; i becomes the item's index.
        Resolution[] resolutions = {Resolution.H_High, Resolution.SuperHigh, Resolution.ExtremelyHigh};
        String[] titles = {"标清", "高清", "超清"};
        for (int i = 0; i < resolutions.length; i++) {
            pages.add(new ResolutionRatioItem(i, titles[i], ResolutionRatioItem.format(resolutions[i])));
        }
    }

    public List<ResolutionRatioItem> getPages() {
        return pages;
    }
}

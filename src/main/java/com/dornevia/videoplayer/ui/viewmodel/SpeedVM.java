/*
 * Fills a fixed list of six speed items once, at construction; each pairs the float speed with its
 * label.
 */
package com.dornevia.videoplayer.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.mvvm.base.BaseViewModel;

import java.util.ArrayList;

import app.dialog2.LifecycleHttpHelper;
import model.SpeedItem;

/**
 * The playback speeds the speed pickers offer, slowest first; row 1 is normal speed.
 */
public class SpeedVM extends BaseViewModel<LifecycleHttpHelper> {
    public final ArrayList<SpeedItem> pages = new ArrayList<>();

    public SpeedVM(@NonNull Application application) {
        super(application);
        for (float speed : new float[]{0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f}) {
            // The label is the float's string form followed by "X": 0.75f gives "0.75X", 1.0f
            // gives "1.0X" and 2.0f gives "2.0X".
            pages.add(new SpeedItem(speed, speed + "X"));
        }
    }

    public ArrayList<SpeedItem> getPages() {
        return pages;
    }
}

/*
 * Connects SpeedDialog back to a TitleView: a picked speed goes to that view's player, its label
 * and its listener, in that order, and dismissal clears the view's stored dialog.
 */
package com.dornevia.videoplayer.ui;

import com.dornevia.videoplayer.dialog.SpeedDialog;

public class TitleViewSpeedListener implements SpeedDialog.OnSpeedSelectListener {

    public final TitleView titleView;

    public TitleViewSpeedListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onSpeedSelected(float speed) {
        titleView.player.setSpeed(speed);
        titleView.setSpeedText(speed);
        if(titleView.listener != null){
            titleView.listener.onSpeedChanged(speed);
        }
    }

    @Override
    public void onDismiss() {
        titleView.speedDialog = null;
    }
}

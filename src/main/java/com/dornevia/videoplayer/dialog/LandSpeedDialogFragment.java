/*
 * Right-side speed picker for landscape playback. It is built with the current speed and lists
 * SpeedVM.getPages() through LandSpeedAdapter. initView highlights the first page whose speed
 * equals that value, or position 1 when none matches. Tapping a row highlights it, reads that
 * row's speed from the adapter data, passes it to the listener and dismisses. Tapping the scrim
 * only dismisses. onDismiss notifies the listener and then clears it.
 */
package com.dornevia.videoplayer.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseRightDialogFragment;
import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.databinding.DialogSpeedLandBinding;
import com.dornevia.videoplayer.dialog.adapter.LandSpeedAdapter;
import com.dornevia.videoplayer.ui.viewmodel.SpeedVM;

import bindings.BR;

import model.SpeedItem;

import java.util.ArrayList;

/**
 * 横屏模式下的速度选择
 */
public class LandSpeedDialogFragment extends BaseRightDialogFragment<DialogSpeedLandBinding,SpeedVM> {

    /**
     * Compared with == against each page's float speed, so only an exact match selects a row; for
     * example, 1.5f matches a page holding 1.5f.
     */
    public float speed;
    public int selectedIndex = 1;
    public OnSpeedSelectListener listener;
    public LandSpeedAdapter adapter;

    public interface OnSpeedSelectListener{
        void onSpeedSelected(float speed);
        void onDismiss();
    }

    /**
     * Leaves speed at 0.0f, so the default position 1 stays unless a page holds 0.
     */
    public LandSpeedDialogFragment(){
    }

    public LandSpeedDialogFragment(float speed){
        this.speed = speed;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_speed_land;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();

        ArrayList<SpeedItem> pages = viewModel.getPages();

        // The loop breaks on the first match, so duplicate speeds select the earliest row.
        for (int i = 0; i < pages.size(); i++) {
            if(speed == pages.get(i).getSpeed()){
                selectedIndex = i;
                break;
            }
        }
        adapter = new LandSpeedAdapter(R.layout.item_speed_land,pages);
        adapter.setSelectedPosition(selectedIndex);
        binding.speedList.setAdapter(adapter);
        binding.scrimView.setOnClickListener(v -> onCloseClick(v));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));
    }

    @Override
    public SpeedVM createViewModel() {
        return new SpeedVM(BaseApplication.getInstance());
    }

    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        this.adapter.setSelectedPosition(position);
        // The speed comes from the tapped row's data, not from the speed field. The speed field is
        // not updated here.
        float speed = this.adapter.getData().get(position).getSpeed();
        dispatchSpeed(speed);
        dismiss();
    }

    private void dispatchSpeed(float speed) {
        if(this.listener != null){
            this.listener.onSpeedSelected(speed);
        }
    }
    public void setListener(OnSpeedSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(this.listener != null){
            this.listener.onDismiss();
        }
        // Cleared after the callback so a later dismissal cannot notify the listener again, and
        // the fragment stops holding it.
        this.listener = null;
    }
}

/*
 * Right-side dialog that lists resolution choices from ResolutionRatioDialogVM.getPages() and
 * highlights the current one. The caller passes the playing Resolution through setResolution,
 * which turns it into a list position. initView builds the adapter and highlights that position
 * once. Tapping a row maps the position back to a Resolution, hands the matching page item to the
 * listener and closes the dialog. Tapping the overlay only closes it, and each dismissal notifies
 * the listener while one is still set.
 */
package com.dornevia.videoplayer.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.ss.ttvideoengine.Resolution;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseRightDialogFragment;
import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.databinding.DialogResolutionRatioLandBinding;
import com.dornevia.videoplayer.dialog.adapter.LandResolutionRatioAdapter;
import com.dornevia.videoplayer.ui.viewmodel.ResolutionRatioDialogVM;

import model.ResolutionRatioItem;

public class LandResolutionRatioDialogFragment extends BaseRightDialogFragment<DialogResolutionRatioLandBinding, ResolutionRatioDialogVM> {
    public int selectedIndex = 1; // 0: H_High, 1: SuperHigh, 2: ExtremelyHigh
    /**
     * Kept in step with selectedIndex by the two mapping methods below.
     */
    public Resolution mResolution = Resolution.SuperHigh;
    public LandResolutionRatioAdapter adapter;
    public OnResolutionSelectListener listener;

    public interface OnResolutionSelectListener {
        boolean onResolutionSelected(ResolutionRatioItem item);
        void onDismiss();
    }

    /**
     * Call this before the view is built. initView reads selectedIndex only once, when it creates
     * the adapter.
     */
    public void setResolution(Resolution resolution){
        this.mResolution = resolution;
        updateIndexFromResolution(resolution);
    }

    private void updateIndexFromResolution(Resolution resolution) {
        if (resolution == Resolution.ExtremelyHigh) {
            selectedIndex = 2;
        } else if (resolution == Resolution.SuperHigh) {
            selectedIndex = 1;
        } else {
            selectedIndex = 0;
        }
    }
    private void setResolutionFromIndex(int index) {
        // An index outside 0 to 2 leaves mResolution unchanged.
        switch (index) {
            case 2: // ExtremelyHigh
                mResolution = Resolution.ExtremelyHigh;
                break;
            case 1: // SuperHigh
                mResolution = Resolution.SuperHigh;
                break;
            case 0: // H_High
                mResolution = Resolution.H_High;
                break;
        }
    }
    public void setListener(OnResolutionSelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_resolution_ratio_land;
    }

    @Override
    public void initView() {
        adapter = new LandResolutionRatioAdapter(R.layout.item_resolution_ratio_land,viewModel.getPages());
        adapter.setSelectedPosition(selectedIndex);
        binding.resolutionList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedIndex = position;
            setResolutionFromIndex(position);
            this.adapter.setSelectedPosition(position);
            if(listener != null){
                // The boolean returned by the listener is not read; the dialog closes either way.
                listener.onResolutionSelected(viewModel.getPages().get(selectedIndex));
            }
            dismiss();
        });
        binding.overlayView.setOnClickListener(v -> {
            dismiss();
            // Reports the click to the analytics helper after the dismiss has been requested.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public ResolutionRatioDialogVM createViewModel() {
        return new ResolutionRatioDialogVM(BaseApplication.getInstance());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops the callback with the view, so an onDismiss that runs after this finds no listener
        // to call.
        listener = null;
        super.onDestroyView();

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(listener != null){
            listener.onDismiss();
        }
    }
}

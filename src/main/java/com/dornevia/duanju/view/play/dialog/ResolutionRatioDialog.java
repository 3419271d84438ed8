/*
 * Bottom sheet that lists playback resolutions in a three-column grid and reports the one chosen.
 * The host seeds the current choice with setResolution before the view is built, and initView
 * marks the matching row. A tap updates both the index and the engine Resolution, notifies the
 * listener and closes the sheet. On dismissal the listener hears onDismissed and is then released,
 * so later dismissals do not reach it.
 */
package com.dornevia.duanju.view.play.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ss.ttvideoengine.Resolution;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseBottomSheetDialogFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogResolutionRatioBinding;
import com.dornevia.duanju.view.play.adapter.ResolutionRatioAdapter;
import com.dornevia.duanju.view.play.viewmodel.ResolutionRatioDialogVM;

public class ResolutionRatioDialog extends BaseBottomSheetDialogFragment<DialogResolutionRatioBinding, ResolutionRatioDialogVM> {

    public ResolutionListener listener;
    public ResolutionRatioAdapter adapter;
    /**
     * Index and resolution start as the same pair, 1 and SuperHigh, and each setter keeps the two
     * in step.
     */
    public int resolutionIndex = 1;
    public Resolution resolution = Resolution.SuperHigh;

    public ResolutionRatioDialog(ResolutionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_resolution_ratio;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public ResolutionRatioDialogVM createViewModel() {
        return new ResolutionRatioDialogVM(BaseApplication.getInstance());
    }

    public interface ResolutionListener {
        boolean onResolutionChanged(int index, Resolution resolution);
        void onDismissed();
    }

    @Override
    public void initView() {
        // The row order from createResolutionList has to match the index mapping in
        // setResolutionByIndex, or a tap would pick a different resolution from the one shown.
        adapter = new ResolutionRatioAdapter(R.layout.item_resolution_ratio, viewModel.createResolutionList());
        binding.ratioList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter.setSelectedPosition(resolutionIndex);
        binding.ratioList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onResolutionSelected);
    }

    private void onResolutionSelected(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        resolutionIndex = position;
        setResolutionByIndex(resolutionIndex);
        this.adapter.setSelectedPosition(resolutionIndex);
        if (listener != null) {
            // The sheet closes whatever the listener returns.
            listener.onResolutionChanged(resolutionIndex, resolution);
        }
        dismiss();
    }

    /**
     * Maps 0, 1 and 2 to ExtremelyHigh, SuperHigh and H_High; any other index leaves resolution as
     * it was.
     */
    public final void setResolutionByIndex(int index) {
        switch (index) {
            case 0:
                resolution = Resolution.ExtremelyHigh;
                break;
            case 1:
                resolution = Resolution.SuperHigh;
                break;
            case 2:
                resolution = Resolution.H_High;
                break;
        }
    }

    /**
     * Reverses setResolutionByIndex, except that every resolution other than the first two, null
     * included, falls to index 2.
     */
    public final void setIndexByResolution(Resolution resolution ) {
        if (resolution == Resolution.ExtremelyHigh) {
            this.resolutionIndex = 0;
        }else if (resolution == Resolution.SuperHigh) {
            this.resolutionIndex = 1;
        }else {
            this.resolutionIndex = 2;
        }
    }

    /**
     * Call this before the sheet is shown so initView highlights the matching row; a later call
     * changes only the fields, not the adapter.
     */
    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
        setIndexByResolution(resolution);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is nulled after this callback, so a second dismiss event does not notify
        // the host again.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
        listener = null;
    }


}

/*
 * Bottom-sheet speed picker that shows SpeedVM.getPages() in a five-column grid. It highlights the
 * first page whose speed exactly equals the one passed in, falling back to position 1. A row tap
 * highlights it, sends that row's speed through dispatchSpeed to the listener and dismisses.
 * onDismiss reports the dismissal and then drops the listener.
 */
package com.dornevia.videoplayer.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseBottomSheetDialogFragment;
import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.databinding.DialogSpeedBinding;
import com.dornevia.videoplayer.dialog.adapter.SpeedAdapter;
import com.dornevia.videoplayer.ui.viewmodel.SpeedVM;

import bindings.BR;

import model.SpeedItem;

import java.util.ArrayList;

/**
 * 播放速度显示
 */
public class SpeedDialog extends BaseBottomSheetDialogFragment<DialogSpeedBinding,SpeedVM> {

    public float speed;
    /**
     * Stays 1 when no page speed equals speed, including when the no-argument constructor leaves
     * speed at 0.0f and no page holds 0.
     */
    public int selectedIndex = 1;
    public OnSpeedSelectListener listener;
    public SpeedAdapter adapter;


    /** For the fragment manager, which rebuilds a showing dialog after the activity is recreated. */
    public SpeedDialog() {
    }

    public SpeedDialog(@NonNull Context context,float speed) {
        this.speed = speed;
    }

    public interface OnSpeedSelectListener{
        void onSpeedSelected(float speed);
        void onDismiss();
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_speed;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        ArrayList<SpeedItem> pages = viewModel.getPages();
        // Exact float equality, first match wins; for example, 2.0f selects the earliest page
        // whose speed is 2.0f.
        for (int i = 0; i < pages.size(); i++) {
            if(speed == pages.get(i).getSpeed()){
                selectedIndex = i;
                break;
            }
        }
        adapter = new SpeedAdapter(R.layout.item_speed,pages);
        // Five columns per row; for example, seven speeds fill one row of five and a second row of
        // two.
        binding.speedList.setLayoutManager(new GridLayoutManager(requireContext(),5));
        adapter.setSelectedPosition(selectedIndex);
        binding.speedList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedIndex = position;
            this.adapter.setSelectedPosition(position);
            // The speed is read from the adapter's row data, and the speed field is left
            // unchanged.
            float speed = this.adapter.getData().get(position).getSpeed();
            dispatchSpeed(speed);
            dismiss();
        });
    }

    @Override
    public SpeedVM createViewModel() {
        return new SpeedVM(BaseApplication.getInstance());
    }

    public void setListener(OnSpeedSelectListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, the speed is silently dropped.
     */
    public final void dispatchSpeed(float speed) {
        if(this.listener != null){
            this.listener.onSpeedSelected(speed);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(this.listener != null){
            this.listener.onDismiss();
        }
        // Cleared after notifying, so any later dismissal does not call the listener again.
        this.listener = null;
    }
}

/*
 * Shows a right-side episode picker for landscape playback with the drama's title, cover, up to
 * two theme tags and a grid of episodes, and lets the user follow or unfollow the drama. The host
 * must call setDetails before the view is built, because initData and initView read details and
 * currentRecord directly; later calls push the new state into the existing adapter. Follow and
 * unfollow requests go through the view model, and its primaryList and secondaryList results come
 * back to observers. These observers set the isChase flag on the first episode and the current
 * record, broadcast the change on EventBus and report to the listener. Episode taps, confirm
 * clicks and dismissal all reach the host through ChooseWatchLandListener.
 */
package com.dornevia.duanju.view.play.dialog;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.common.ActivityStack;

import app.model.LabelPair;
import app.model.WatchRecordsHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.mvvm.base.BaseRightDialogFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogChooseWatchLandBinding;
import com.dornevia.duanju.http.api.DetailsApi;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.view.play.adapter.ChooseWatchLandDialogAdapter;
import com.dornevia.duanju.view.play.viewmodel.ChooseWatchDialogVM;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.common.ObjectUtils;

import com.dornevia.duanju.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import ui.toast.ToastUtils2;

import java.util.Arrays;
import java.util.List;

/**
 * 选集弹框类 (横屏使用)
 */
public class ChooseWatchLandDialogFragment extends BaseRightDialogFragment<DialogChooseWatchLandBinding, ChooseWatchDialogVM> implements ChooseWatchLandView {

    /**
     * The adapter uses this list as its data, and showNow hands the same list back to it on each
     * show; the chase handlers edit its first element in place.
     */
    public List<WatchEpisodeBean.RecordsBean> episodes;
    /**
     * Index of the episode highlighted as playing, set by setDetails or setSelectedPosition and
     * passed to the adapter once it exists.
     */
    public int selectedPosition;
    public ChooseWatchLandDialogAdapter adapter;
    public DetailsApi.Bean details;
    public ChooseWatchLandListener listener;
    public final int maxCount = 30;
    public boolean isPending = false;
    public boolean isChosen = false;
    /**
     * Follow state kept as text; only "1" counts as following when it is mapped onto the view
     * model's loadingState.
     */
    public String chaseStatus;
    /**
     * Record whose video id is sent with follow and unfollow requests and whose isChase flag is
     * updated when either succeeds.
     */
    public WatchEpisodeBean.RecordsBean currentRecord;

    public ChooseWatchLandDialogFragment(List<WatchEpisodeBean.RecordsBean> episodes) {
        this.episodes = episodes;
    }

    @Override
    public void setListener(ChooseWatchLandListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_watch_land;
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public void initData() {
        // Reads details without a null check, so setDetails must already have run.
        viewModel.setTitle(details.getName());
        String themeNames = details.getThemeNames();
        if (!TextUtils.isEmpty(themeNames)) {
            List<String> tags = Arrays.asList(themeNames.split(","));
            showThemeTags(tags);
        }
        // The container shows only when the free value is exactly 1; the same test turns on the
        // lock icons in the adapter.
        viewModel.setContainerVisible(details.getFree() == 1);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        com.bumptech.glide.Glide.with(getContext())
                .load(details.getCover())
                .apply(options)
                .into(binding.cornerImage);

        ImageUtils.setVisibleIf(binding.coverImage, details.getIsAiDrama());

        // Follow requests report through primaryList and unfollow requests through secondaryList;
        // binding both observers to the view lifecycle removes them when the view is destroyed.
        viewModel.primaryList.observe(getViewLifecycleOwner(), this::onChaseSuccess);

        viewModel.secondaryList.observe(getViewLifecycleOwner(), new Observer<HttpData>() {
            @Override
            public void onChanged(HttpData httpData) {
                onCancelChase(httpData);
            }

            private void onCancelChase(HttpData httpData) {

                try {
                    // Only a code of exactly 200 counts as success; any other code changes
                    // nothing, and an exception is logged, not thrown.
                    if (Integer.valueOf(200).equals(httpData.getCode())) {
                        WatchEpisodeBean.RecordsBean currentBean = episodes.get(0);
                        currentBean.setIsChase("0");
                        EventBus.getDefault().post(new WatchRecordsHolder(episodes));
                        EventBus.getDefault().post(new LabelPair(currentRecord.getVideoId(), "0"));
                        currentRecord.setIsChase("0");
                        // Unlike the follow path, the listener gets null here rather than the
                        // response.
                        listener.onChaseResult(null);
                        ToastUtils2.showTopLayoutToast(ActivityStack.getInstance().top());
                    }
                } catch (Exception e) {
                    Log.e("取消追剧请求异常", e.getMessage());
                }

            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        binding.statusText.setOnClickListener(this::onChaseClicked);

        binding.topDivider.setOnClickListener(this::onCloseClicked);


        // Built from the constructor's list and the values stored by setDetails, so a setDetails
        // call made before this point is applied here.
        adapter = new ChooseWatchLandDialogAdapter(R.layout.item_choose_watch_land, episodes);
        adapter.setCurrentEpisode(selectedPosition);
        adapter.setEditMode(isChosen);
        adapter.setShowLock(details.getFree() == 1);
        adapter.setStyle(details.getPayEpisode());
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Passes the tapped adapter position straight to the host, then closes the picker.
                listener.onEpisodeSelected(position);
                dismiss();
            }
        });

        binding.cornerImage.setOnClickListener(this::onCancelClicked);

        binding.rightLayout.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * Rebuilds the tag row each time: it clears old views, hides the row for a null or empty list,
     * and otherwise adds at most two single-line tags. For "Romance,Revenge,Family" only the first
     * two appear, the first with no left margin and the second with 6dp.
     */
    public void showThemeTags(List<String> themeNames) {
        binding.leftLayout.removeAllViews();
        if (themeNames == null || themeNames.isEmpty()) {
            binding.leftLayout.setVisibility(View.GONE);
            return;
        }

        binding.leftLayout.setVisibility(View.VISIBLE);

        int maxTags = 2;
        int count = Math.min(themeNames.size(), maxTags);
        for (int i = 0; i < count; i++) {
            String theme = themeNames.get(i);
            TextView tagView = new TextView(getContext());
            tagView.setText(theme);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setMaxLines(1);
            tagView.setMaxEms(7);
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setTextColor(Color.parseColor("#FFFFFFFF"));
            tagView.setBackgroundResource(com.dornevia.videoplayer.R.drawable.bg_theme_tag);
            tagView.setPadding(DensityUtils.dpToPx(getContext(), 6), DensityUtils.dpToPx(getContext(), 1), DensityUtils.dpToPx(getContext(), 6), DensityUtils.dpToPx(getContext(), 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            if (i == 0) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = DensityUtils.dpToPx(getContext(), 6);
            }
            tagView.setLayoutParams(params);
            binding.leftLayout.addView(tagView);
        }
    }


    @Override
    public ChooseWatchDialogVM createViewModel() {
        return new ChooseWatchDialogVM(BaseApplication.getInstance());
    }

    @Override
    public void show(FragmentManager manager) {
        showNow(manager, getTag());
    }

    @Override
    public void setDetails(DetailsApi.Bean details, int selectedPosition, WatchEpisodeBean.RecordsBean currentRecord, boolean isChosen, String chaseStatus) {
        this.details = details;
        this.selectedPosition = selectedPosition;
        this.currentRecord = currentRecord;
        this.isChosen = isChosen;
        this.chaseStatus = chaseStatus;
        if (adapter != null) {
            adapter.setCurrentEpisode(selectedPosition);
            adapter.setEditMode(isChosen);
            adapter.setShowLock(details.getFree() == 1);
            adapter.setStyle(details.getPayEpisode());
            updateChaseState(chaseStatus);
        }
    }

    @Override
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        if (adapter != null) {
            adapter.setCurrentEpisode(position);
        }
    }

    @Override
    public void onDestroyView() {
        // Once the listener is cleared here, onDismiss finds it null and skips the host
        // notification.
        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the follow state saved by setDetails now that the view model and view exist,
        // since setDetails can run before either.
        updateChaseState(this.chaseStatus);
    }

    private void updateChaseState(String chaseStatus) {
        // Maps "1" to 1 and any other value, including null, to 0.
        viewModel.loadingState.setValue("1".equals(chaseStatus) ? 1 : 0);
    }

    @Override
    public void showNow(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        super.showNow(fragmentManager, tag);
        // On a repeat show the adapter already exists, so it is reloaded with the episode list,
        // which may have been edited in place.
        if (adapter != null) {
            adapter.setList(episodes);
        }
    }

    @Override
    public void dismissSafely() {
        dismissAllowingStateLoss();
    }

    private void requestChase() {
        //已追剧时确认后取消追剧
        viewModel.loadSecondaryList(currentRecord.getVideoId());
    }


    private void onChaseClicked(View view) {
        // Decides from details: an isChase of 0 sends a follow request at once, and any other
        // value opens CollectDialog to confirm before unfollowing. The value is compared as text,
        // so a null becomes "null" and takes the confirm path.
        if ("0".equals("" + details.getIsChase())) {
            viewModel.loadPrimaryList(currentRecord.getVideoId());
        } else {
            CollectDialog collectDialog = new CollectDialog(getContext());
            collectDialog.setListener(() -> requestChase());
            collectDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCloseClicked(View view) {
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Behaves the same as onSubmitClicked: the listener's onConfirm runs first, then the dialog
     * closes.
     */
    private void onCancelClicked(View view) {
        listener.onConfirm();
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSubmitClicked(View view) {
        listener.onConfirm();
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onChaseSuccess(HttpData httpData) {
        try {
            // As in the unfollow handler, success means code 200; here an empty episode list also
            // skips every update, and the listener receives the response itself.
            if (Integer.valueOf(200).equals(httpData.getCode())) {
                if (ObjectUtils.isNotEmpty(episodes)) {
                    WatchEpisodeBean.RecordsBean currentBean = episodes.get(0);
                    currentBean.setIsChase("1");
                    EventBus.getDefault().post(new WatchRecordsHolder(episodes));
                    EventBus.getDefault().post(new LabelPair(currentRecord.getVideoId(), "1"));
                    currentRecord.setIsChase("1");
                    listener.onChaseResult(httpData);
                }
            }
        } catch (Exception e) {
            Log.e("请求接口失败", e.getMessage());
        }
    }

}

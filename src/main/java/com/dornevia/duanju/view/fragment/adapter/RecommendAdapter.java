/*
 * Feeds a ViewPager2 with two page types, drama pages (typeDrama, layout o1) and ad pages (typeAd,
 * layout L0). Their views come from a static LayoutPool preloaded in the constructor. A full bind
 * fills a drama page's cover, thumbnail, details and tags. A partial bind with the "showAd"
 * payload puts the current TTDrawFeedAd view into the ad page at adPosition and starts a countdown
 * that locks swiping through SwipeLockListener until it ends. setDrawFeedAd and setAdPosition must
 * be called before startCountdown, because the payload bind reads both fields.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.PageuerySkitsApi;
import com.dornevia.duanju.utils.CountDownHelper;
import com.dornevia.duanju.utils.ImageLoader;
import com.dornevia.duanju.utils.LayoutPool;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.videoplayer.ui.CollectView;
import com.dornevia.videoplayer.ui.RecommendDramaDetailsView;
import com.dornevia.videoplayer.ui.RecommendProgressView;
import com.dornevia.videoplayer.ui.VideoPlayControllerView;

import com.dornevia.duanju.utils.ViewUtils;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<PageuerySkitsApi.Bean.RecordsBean, BaseViewHolder> {

    /**
     * Static, so one pool is shared by all instances, and each new adapter replaces it.
     */
    public static LayoutPool viewPool;
    public final int typeDrama = 0;
    public final int typeAd = 1;
    public TTDrawFeedAd drawFeedAd;
    public final CountDownHelper countdownTimer = new CountDownHelper();
    /**
     * Zero or less means no countdown: the ad page then shows fallbackText right away and swiping
     * is never locked.
     */
    public long countdownMillis = 0;
    /**
     * The only position whose "showAd" payload bind attaches the ad; starts at -1.
     */
    public int adPosition = -1;
    public Context context;
    public String fallbackText;

    public RecommendAdapter(Context context, ViewPager2 viewPager2) {
        super();
        viewPool = createViewPool(context);
        // Preloading into the ViewPager2 gives the first pages ready views instead of inflating
        // them at bind time.
        viewPool.preloadView(R.layout.o1, viewPager2);
        viewPool.preloadView(R.layout.L0, viewPager2);
        this.context = context;
        addItemType(typeDrama, R.layout.o1);
        addItemType(typeAd, R.layout.L0);
    }

    /**
     * 创建View池
     */
    public final LayoutPool createViewPool(Context context) {
        LayoutPool viewPool = new LayoutPool(context);
        // The pool keeps up to 10 drama views and 3 ad views.
        viewPool.setCacheSize(R.layout.o1, 10);
        viewPool.setCacheSize(R.layout.L0, 3);
        return viewPool;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than typeDrama gets an ad holder, so the cast in convert matches
        // only while these two types are the only ones registered.
        if (viewType == typeDrama) {
            View itemView = viewPool.obtainView(R.layout.o1, parent);
            return new ViewHolder(itemView);
        } else {
            View itemView = viewPool.obtainView(R.layout.L0, parent);
            return new ViewHolderAd(itemView);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PageuerySkitsApi.Bean.RecordsBean item) {
        int itemViewType = helper.getItemViewType();
        if (itemViewType != typeAd) {
            ViewHolder holder = (ViewHolder) helper;
            // The layout position is saved on the holder at bind time so code holding only the
            // holder can read it later.
            holder.layoutPosition = holder.getLayoutPosition();

            holder.detailsView.setCover(item.getCover());
            holder.detailsView.setAiDrama(item.getIsAiDrama());
            holder.detailsView.setVideoName(item.getName());
            holder.detailsView.setFree(item.getFree() == 1);

            //处理免费集数
            if (!item.getFreeEpisodeList().isEmpty()) {
                PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean freeEpisodeListBean = item.getFreeEpisodeList().get(0);
                ImageView thumb = holder.controller.getThumb();
                ImageLoader.loadImage(context, freeEpisodeListBean.getCover(), thumb);
                String totalEpisodes = String.format(ResourceUtils.getStringRes(R.string.E), item.getTotalEpisode());
                bindDramaDetails(holder.detailsView, item.getShotIntroduce(), freeEpisodeListBean.getEpisodeNo(), totalEpisodes);
            } else {
                // Recycled holders would keep the previous drama's thumbnail and collapse range,
                // so both are reset; watchedNo 0 then skips the progress prefix.
                holder.controller.getThumb().setImageDrawable(null);
                holder.detailsView.setCollapseRange(0, 0);
                bindDramaDetails(holder.detailsView, item.getShotIntroduce(), 0, null);
            }
            String themeNames = item.getThemeNames();
            if (!TextUtils.isEmpty(themeNames)) {
                // Theme names are split on commas, e.g. "A,B" gives the tags [A, B].
                List<String> strings = Arrays.asList(themeNames.split(","));
                holder.detailsView.setTags(strings);
            }
        } else {
            // On a full bind the ad page only hides views l and N; the ad view itself is attached
            // by the payload bind.
            helper.setGone(R.id.l, true);
            helper.setGone(R.id.N, true);
        }


    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PageuerySkitsApi.Bean.RecordsBean item, @NonNull List<?> payloads) {
        if (!payloads.isEmpty()) {
            // 部分刷新
            int itemViewType = getItemViewType(helper.getBindingAdapterPosition());
            if (itemViewType == typeAd) {
                for (Object payload : payloads) {
                    if ("showAd".equals(payload)) {
                        // Only the page registered through setAdPosition receives the ad, even
                        // when several ad pages are rebound.
                        if (adPosition == helper.getBindingAdapterPosition()) {
                            if (drawFeedAd != null) {
                                if (drawFeedAd.getAdView() != null) {
                                    ViewGroup adContainer = ((ViewHolderAd) helper).adContainer;
                                    // A View can have only one parent, so the ad view is detached
                                    // from any earlier container before being added here.
                                    ViewUtils.removeFromParent(drawFeedAd.getAdView());
                                    adContainer.removeAllViews();
                                    adContainer.addView(drawFeedAd.getAdView());
                                }
                                // The countdown starts whenever an ad object is set, even if it
                                // gave no view to attach.
                                TextView countDown = helper.getView(R.id.e1);
                                startAdCountdown(countDown);
                            }
                        }
                    }
                }
            }
        } else {
            // 没有 payload，完整绑定
            convert(helper, item);
        }
    }

    public void setDrawFeedAd(TTDrawFeedAd ad) {
        this.drawFeedAd = ad;
    }

    public void setAdPosition(int position) {
        this.adPosition = position;
    }

    /**
     * The timer is cancelled and the values are stored. Then the item is rebound with the "showAd"
     * payload, which attaches the ad and starts counting when position is the ad position.
     */
    public void startCountdown(long millis, int position, String fallbackText) {
        // Cancelling first stops an earlier countdown from still ticking or unlocking swipes while
        // the new one runs.
        countdownTimer.cancel();
        countdownMillis = millis;
        this.fallbackText = fallbackText;
        notifyItemChanged(position, "showAd");
    }

    public void cancelCountdown() {
        countdownTimer.cancel();
    }

    public final void bindDramaDetails(RecommendDramaDetailsView view, String text, int watchedNo, String totalEpisodes) {
        // A positive episode number puts "progress·total | " before the introduction, and the
        // collapse range covers the progress text, e.g. 0 to 12 for a 12-character prefix.
        if (watchedNo > 0) {
            String progressText = String.format(context.getResources().getString(R.string.K), (watchedNo)) + "·" + totalEpisodes;
            text = progressText + " | " + text;
            view.setCollapseRange(0, progressText.length());
        }

        // 设置文本可用宽度和介绍文本
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The available width is the screen width minus the dimension u, and it decides how the
        // introduction collapses.
        int maxTextWidth = screenWidth - (int) context.getResources().getDimension(R.dimen.u);
        view.setCollapseLines(maxTextWidth);

        view.setItroduce(text);

    }

    public void setSwipeLockListener(SwipeLockListener listener) {
        this.swipeLockListener = listener;
    }

    public SwipeLockListener swipeLockListener;

    public interface SwipeLockListener {
        void onSwipeLockChanged(boolean canScroll);
    }

    /**
     * Does nothing when no listener is set, so swipe locking only takes effect once
     * setSwipeLockListener has been called.
     */
    public final void notifySwipeLock(boolean canScroll) {
        if (swipeLockListener != null) {
            swipeLockListener.onSwipeLockChanged(canScroll);
        }
    }

    public final void startAdCountdown(TextView textView) {
        if (countdownMillis > 0) {
            // Swiping is locked before the timer starts and is unlocked only in onFinish.
            notifySwipeLock(false);
            countdownTimer.start(countdownMillis, new CountDownHelper.Callback() {
                @Override
                public void onTick(long millisRemaining) {
                    // Seconds are rounded up by adding 1, e.g. 4200 ms shows 5 and 999 ms shows 1,
                    // so 0 never appears while ticking.
                    textView.setText(MessageFormat.format("{0}s  后可继续上滑观看短剧", millisRemaining / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    notifySwipeLock(true);
                    // When time runs out the countdown text is replaced by fallbackText from the
                    // last startCountdown call.
                    textView.setText(fallbackText);
                }
            });
        } else {
            textView.setText(fallbackText);
        }
    }

    /**
     * Holds the drama page's child views; the holder is stored as the item view's tag so code that
     * has only the view can reach it.
     */
    public static class ViewHolder extends BaseViewHolder {
        public int layoutPosition;
        public FrameLayout container;
        public VideoPlayControllerView controller;
        public CollectView collectView;
        public RecommendProgressView progressView;
        public RecommendDramaDetailsView detailsView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.b1);
            controller = itemView.findViewById(R.id.Lb);
            collectView = itemView.findViewById(R.id.Ib);
            progressView = itemView.findViewById(R.id.Mb);
            detailsView = itemView.findViewById(R.id.Jb);

            itemView.setTag(this);
        }
    }

    public static class ViewHolderAd extends BaseViewHolder {

        public FrameLayout adContainer;

        public ViewHolderAd(@NonNull View itemView) {
            super(itemView);
            // The ad page's container that receives the ad view in the payload bind.
            adContainer = itemView.findViewById(R.id.m);
            itemView.setTag(this);
        }
    }
}

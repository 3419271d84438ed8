/*
 * Binds a vertically paged feed that mixes episode cards and full-screen draw-feed ad cards,
 * recycling their item views through a shared LayoutPool. Item types are registered together with
 * their layouts, and any unregistered type falls back to the video card. A full bind fills covers,
 * drama details from detailsCache and subtitles. Partial binds keyed by "showNextAd" or
 * "orientation" payloads swap only the ad view or the orientation. When an ad row shows, a
 * countdown locks swiping through PlaybackListener until it finishes.
 */
package com.dornevia.duanju.view.play.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.DetailsApi;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.utils.CountDownHelper;
import com.dornevia.duanju.utils.ImageLoader;
import com.dornevia.duanju.utils.LayoutPool;
import com.dornevia.videoplayer.ui.CollectView;
import com.dornevia.videoplayer.ui.DramaDetailsView;
import com.dornevia.videoplayer.ui.LandVideoControllerView;
import com.dornevia.videoplayer.ui.PaymentLandView;
import com.dornevia.videoplayer.ui.PaymentView;
import com.dornevia.videoplayer.ui.ProgressView;
import com.dornevia.videoplayer.ui.VideoPlayControllerView;

import com.dornevia.duanju.utils.ViewUtils;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayAdapter extends BaseMultiItemQuickAdapter<WatchEpisodeBean.RecordsBean, BaseViewHolder>{

    /**
     * Callbacks to the host: onSwipeLockChanged comes from the ad countdown, and onAdStateChanged
     * receives true when the bound ad has no view.
     */
    public interface PlaybackListener {
        void onSwipeLockChanged(boolean canSwipe);
        void onAdStateChanged(boolean noAdView);
    }

    /**
     * Static, so each new PlayAdapter replaces it, and every adapter then obtains views from the
     * pool built by the most recent constructor.
     */
    public static LayoutPool sharedViewPool;
    public final int typeVideo=0;
    public final int typeAd=1;
    public Context context;
    public Map<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Keyed by the string form of the bean id. convert reads it by the record's video id, so
     * detail views fill in only after cacheDetails has stored a match.
     */
    public Map<String, DetailsApi.Bean>  detailsCache = new HashMap<>();
    public PlaybackListener listener;
    /**
     * Set by showNextAd and read only during a "showNextAd" payload bind.
     */
    public TTDrawFeedAd nextAd;
    public boolean adEnabled = true;
    /**
     * Holds every type passed to registerItemType; getDefItemViewType checks raw types against it.
     */
    public final ArraySet<Integer> itemTypes = new ArraySet<>();
    /**
     * Storing the holder as the view's tag lets code holding only the item view get the holder
     * back.
     */
    public static class ViewHolderAd extends BaseViewHolder {
        public FrameLayout adContainer;
        public ViewHolderAd(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.m);
            itemView.setTag(this);
        }

    }
    public static class ViewHolder extends BaseViewHolder {
        public FrameLayout container;
        public VideoPlayControllerView playController;
        public FrameLayout portraitContainer,landContainer;
        public CollectView collectView;
        public ProgressView progressView;
        public DramaDetailsView dramaDetails;
        public PaymentView paymentView;
        public LandVideoControllerView landController;
        public PaymentLandView landPaymentView;
        /**
         * Snapshot of the layout position taken at the last full bind, not kept up to date on
         * moves.
         */
        public int layoutPos;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.b1);
            playController = itemView.findViewById(R.id.Lb);
            portraitContainer = itemView.findViewById(R.id.Q1);
            landContainer = itemView.findViewById(R.id.P1);
            collectView = itemView.findViewById(R.id.Ib);
            progressView = itemView.findViewById(R.id.Mb);
            dramaDetails = itemView.findViewById(R.id.Jb);
            paymentView = itemView.findViewById(R.id.Kb);
            landController = itemView.findViewById(R.id.s5);
            landPaymentView = itemView.findViewById(R.id.t5);
            itemView.setTag(this);
        }
        /**
         * Shows exactly one of the two containers; in portrait the play controller also gets a
         * bottom padding from a dimension resource, and in landscape that padding is 0.
         */
        public void applyOrientation(boolean portrait) {
            portraitContainer.setVisibility(portrait ? View.VISIBLE : View.GONE);
            landContainer.setVisibility(portrait ? View.GONE : View.VISIBLE);
            View pc = playController;
            int pad = portrait ? pc.getResources().getDimensionPixelSize(com.dornevia.videoplayer.R.dimen.a) : 0;
            pc.setPadding(0, 0, 0, pad);
        }
    }
    /**
     * Caches up to 10 video-card views and 3 ad-card views.
     */
    private LayoutPool createViewPool(Context context) {
        LayoutPool pool = new LayoutPool(context);
        pool.setCacheSize(R.layout.k1, 10);
        pool.setCacheSize(R.layout.L0,3);
        return pool;
    }
    /**
     * The pool is created and both layouts are preloaded against the pager before the types are
     * registered, so the first onCreateDefViewHolder calls can take warm views.
     */
    public PlayAdapter(Context ctx, ViewPager2 pager) {
        super();
        sharedViewPool = createViewPool(ctx);
        sharedViewPool.preloadView(R.layout.k1, pager);
        sharedViewPool.preloadView(R.layout.L0, pager);
        context = ctx;

        registerItemType(typeVideo, R.layout.k1);
        registerItemType(typeAd, R.layout.L0);
        addChildClickViewIds(R.id.j,R.id.k);
    }
    private void setSwipeAllowed(boolean canSwipe) {
        if (listener != null) listener.onSwipeLockChanged(canSwipe);
    }
    // 统一注册 itemType → layout，并把类型放入集合，便于安全判断
    private void registerItemType(int type, @LayoutRes int layoutRes) {
        itemTypes.add(type);
        addItemType(type, layoutRes);
    }
    @Override
    public int getDefItemViewType(int position) {
        // 先从基类拿原始 itemType，若不在我们注册的集合中，回退到 typeVideo
        int raw = super.getDefItemViewType(position);
        // For example, a raw type of 7 is not in itemTypes, so it returns 0 and the row is built
        // as a video card.
        return itemTypes.contains(raw) ? raw : typeVideo;
    }
    /**
     * -1 means no ad row is active; binding positions are never negative, so no row matches until
     * setAdPosition or showNextAd runs.
     */
    public int adPosition = -1;
    public void cacheDetails(DetailsApi.Bean bean) {
        if (bean == null) {
            return;
        }
        detailsCache.put(bean.getId()+"", bean);
    }
    /**
     * Changing it through setPortrait does not redraw anything; rows pick it up on their next full
     * bind or on an "orientation" payload.
     */
    public boolean portrait = true;
    public long countdownMillis;
    public String finishText;
    public final CountDownHelper countDownHelper = new CountDownHelper();


    public void setPortrait(boolean portrait) { this.portrait = portrait;}
    public void cancelCountDown() {
        countDownHelper.cancel();
    }
    @Override
    public void convert(BaseViewHolder holder, WatchEpisodeBean.RecordsBean item) {
        int type = holder.getItemViewType();
        if (type == typeAd) {
            FrameLayout adContainer = holder.getView(R.id.m);
            // ---------------- 广告渲染 ----------------
            if(adEnabled){
                // With ads disabled R.id.l is hidden for every row; otherwise it is shown only
                // when the record has a reward ad.
                holder.setGone(R.id.l, !item.hasRewardAd);
            }else{
                holder.setGone(R.id.l, true);
            }
                holder.setText(R.id.U1, item.getFreeAdTime());

            // Only the row at adPosition gets its ad view attached and the countdown started;
            // other ad rows show just the texts.
            if (holder.getBindingAdapterPosition() == adPosition) {
                if (item.getAdView().getAdView() != null) {
                    // A View that still has a parent cannot be added to another ViewGroup, so it
                    // is detached before the container is cleared and refilled.
                    ViewUtils.removeFromParent(item.getAdView().getAdView());
                    adContainer.removeAllViews();
                    adContainer.addView(item.getAdView().getAdView());
                }
                updateCountDownText(holder.getView(R.id.e1), item.getAdView().getAdView() == null);
            }
        }else{
        // ---------------- 视频卡片渲染 ----------------
            ViewHolder vh = (ViewHolder) holder;
            vh.applyOrientation(portrait);
            // Copies the position right after applying orientation, on every full bind of a video
            // card.
            vh.layoutPos = vh.getLayoutPosition();

            // ----- 竖屏与横屏封面 -----
            ImageView portraitThumb = vh.playController.getThumb();
            // The portrait thumb loads through ImageLoader, and the landscape thumb through Glide
            // with a center crop.
            ImageLoader.loadImage(context, item.getCover(), portraitThumb);
            ImageView landThumb = vh.landController.getThumb();
            Glide.with(landThumb).load(item.getCover())
                    .centerCrop()
                    .into(landThumb);

            // ----- 详情（短剧）-----
            DetailsApi.Bean bean1 = detailsCache.get(item.getVideoId());
            vh.playController.setFromPlay(true);

            if (bean1 != null) {
                vh.dramaDetails.setVideoName(bean1.getName());
                vh.landController.setEpisodeTitle(bean1.getName(), item.getEpisodeNo());
                vh.dramaDetails.setFree(bean1.getFree() == 1);

                vh.playController.resetLayoutParams();
                vh.playController.setVideoInfo(
                        bean1.getIsAiDrama(),
                        bean1.getDramaCategory(),
                        bean1.getIssueLicenseNo(),
                        bean1.getIssueAuthority(),
                        bean1.getRecordNumber()
                );
                vh.landController.setVideoInfo(
                        bean1.getIsAiDrama(),
                        bean1.getDramaCategory(),
                        bean1.getIssueLicenseNo(),
                        bean1.getIssueAuthority(),
                        bean1.getRecordNumber()
                );

                vh.dramaDetails.setCover(
                        bean1.getCover()
                );

                vh.dramaDetails.setAiDrama(bean1.getIsAiDrama());
                bindDramaIntro(
                        vh.dramaDetails,
                        bean1.getShotIntroduce(),
                        item.getEpisodeNo()

                );
                // Free dramas show only the total count. Paid ones show the name shortened by
                // truncateName plus episode/total: a 12-character name on episode 3 of 80 gives
                // the first 9 characters + "...(3/80)".
                String subtitle;
                if (bean1.getFree() == 1) {
                    subtitle = "全" + bean1.getTotalEpisode() + "集·免费观看";
                } else {
                    subtitle = truncateName(bean1.getName()) + "(" + item.getEpisodeNo() + "/" +
                            bean1.getTotalEpisode() + ")";
                }
                vh.progressView.setTotalEpisodes(subtitle);
            }
        }
        }
    public String truncateName(String name) {
        if (name == null) return "";
        // Keeps names of up to 9 characters whole. A 12-character name becomes its first 9
        // characters followed by "...", and null becomes "".
        return name.length() <= 9 ? name : name.substring(0, 9) + "...";
    }
    public void setAdPosition(int pos) {
        this.adPosition = pos;
    }
    /**
     * Stops any running countdown and only stores the values; the new duration starts on the next
     * updateCountDownText.
     */
    public void setCountDown(long millis, String text) {
        countDownHelper.cancel();
        countdownMillis = millis;
        finishText = text;
    }
    /**
     * Formats an episode label from string resource K and joins it with " | " and the intro when
     * the intro is non-empty. The label's character range 0..label length is passed to
     * updateIntroSize.
     */
    public final void bindDramaIntro(
            DramaDetailsView view,
            String introText,
            int episodeNo
    ) {
        Resources res = context.getResources();
        String format = res.getString(R.string.K);
        String epPart = String.format(format, episodeNo);
        String fullIntro = TextUtils.isEmpty(introText)
                ? epPart
                : epPart + " | " + introText;
        view.updateIntroSize(0, epPart.length());
        view.setItroduce(fullIntro);
    }
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches take views from the shared pool, never from a direct inflation here; an
        // unknown viewType is built as a video card.
        if (viewType == typeAd) {
            View v = sharedViewPool.obtainView(R.layout.L0, parent);
            return new ViewHolderAd(v);
        } else {
            View v = sharedViewPool.obtainView(R.layout.k1, parent);
            return new ViewHolder(v);
        }
    }

    public void cacheBitmap(String key, Bitmap bitmap) {
        bitmapCache.put(key, bitmap);
    }

    /**
     * Uses a payload so only the ad content is swapped through the payload overload, without a
     * full convert of the row.
     */
    public void showNextAd(int position, TTDrawFeedAd ttNativeAd) {
        this.nextAd = ttNativeAd;
        this.adPosition = position;
        notifyItemChanged(position, "showNextAd");
    }
    @Override
    public void convert(BaseViewHolder holder, WatchEpisodeBean.RecordsBean item, List<?> payloads) {
        // An empty payload list means a full bind. Otherwise, ad rows handle "showNextAd" and
        // video rows handle "orientation", and any other payload leaves the row as it was.
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            if(getItemViewType(holder.getBindingAdapterPosition())==typeAd){
                for (Object payload : payloads) {
                    // The swap happens only when this row is still the active ad position and an
                    // ad has been supplied.
                    if ("showNextAd".equals(payload) && adPosition == holder.getBindingAdapterPosition() && nextAd != null) {
                        ViewHolderAd vh = (ViewHolderAd) holder;
                        if(nextAd.getAdView()!=null) {
                            ViewUtils.removeFromParent(nextAd.getAdView());
                            vh.adContainer.removeAllViews();
                            vh.adContainer.addView(nextAd.getAdView());
                        }

                        updateCountDownText((TextView) holder.getView(R.id.e1), nextAd.getAdView() == null);
                    }
                }
            } else if (payloads.contains("orientation")) {
                ((ViewHolder) holder).applyOrientation(portrait);
            }
        }
    }

    /**
     * Always reports the hide flag first. A positive countdownMillis locks swiping and starts the
     * timer; otherwise finishText is shown at once.
     */
    public final void updateCountDownText(TextView tv, boolean hide) {
        if (listener != null) listener.onAdStateChanged(hide);
        if (countdownMillis > 0) {
            setSwipeAllowed(false);
            countDownHelper.start(countdownMillis, new CountDownHelper.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The seconds value is rounded up by adding 1 to the truncated quotient, so
                    // 4300 ms left shows 5.
                    tv.setText(
                            MessageFormat.format("{0}s  后可继续上滑观看短剧", millisUntilFinished / 1000 + 1)
                    );
                }

                @Override
                public void onFinish() {
                    // Unlocks swiping and replaces the countdown with finishText.
                    setSwipeAllowed(true);
                    tv.setText(finishText);

                }
            });
        } else {
            // With zero or a negative countdown no timer starts and no swipe-lock call is made
            // here.
            tv.setText(finishText);
        }
    }



    /**
     * A null listener is allowed; every callback site checks for null first.
     */
    public void setListener(PlaybackListener listener) { this.listener = listener; }

    public void setAdEnabled(boolean enabled) { this.adEnabled = enabled; }
}

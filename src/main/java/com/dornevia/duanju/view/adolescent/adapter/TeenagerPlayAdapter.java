/*
 * Shows one page per drama record, built from item_teenager_play. convert fills only the details
 * view with the cover, name and short introduction. The holder exposes the page's container,
 * controller and progress views, and this adapter never touches the player or those controls.
 */
package com.dornevia.duanju.view.adolescent.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.PremiumApi;
import com.dornevia.videoplayer.ui.VideoPlayControllerView;
import com.dornevia.videoplayer.ui.teenager.TeenagerDetailsView;
import com.dornevia.videoplayer.ui.teenager.TeenagerProgressView;

/**
 * The teenager player's pages: one drama a page, with the container the shared player moves into
 * and the controls the activity attaches to it.
 */
public class TeenagerPlayAdapter extends BaseQuickAdapter<PremiumApi.DataDTO.RecordsDTO, TeenagerPlayAdapter.ViewHolder> {

    public TeenagerPlayAdapter(Activity activity, ViewPager2 viewPager) {
        // Only the layout id is passed on, so the adapter starts empty and gets its data later
        // through BaseQuickAdapter's list methods.
        super(R.layout.item_teenager_play);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, PremiumApi.DataDTO.RecordsDTO item) {
        holder.detailsView.setCover(item.getCover());
        holder.detailsView.setVideoName(item.getName());
        holder.detailsView.setItroduce(item.getShotIntroduce());
    }

    /**
     * Public and static with a View constructor, which BaseQuickAdapter relies on to create the
     * holder by reflection.
     */
    public static class ViewHolder extends BaseViewHolder {
        public final FrameLayout container;
        public final VideoPlayControllerView controllerView;
        public final TeenagerProgressView progressView;
        public final TeenagerDetailsView detailsView;

        /**
         * Views are looked up once when the holder is built; an id missing from the layout leaves
         * its field null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.teenager_play_container);
            controllerView = itemView.findViewById(R.id.teenager_play_controller);
            progressView = itemView.findViewById(R.id.teenager_play_progress);
            detailsView = itemView.findViewById(R.id.teenager_play_details);
        }
    }
}

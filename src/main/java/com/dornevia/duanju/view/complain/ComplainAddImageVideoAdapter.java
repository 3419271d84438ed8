/*
 * Drives the grid of picked images on the complaint form, built around a cap of six entries in the
 * activity's own LocalMedia list. While fewer than six are held, position 0 is an add tile and
 * every other position shows the entry one index lower. At six the add tile is dropped and
 * positions map straight to list indexes. Taps on add ask the activity to pick more, and taps on
 * delete remove an entry and report the new count; both are ignored while the activity is
 * submitting.
 */
package com.dornevia.duanju.view.complain;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;

import java.util.ArrayList;

import com.bumptech.glide.load.MultiTransformation;

public class ComplainAddImageVideoAdapter extends RecyclerView.Adapter<ComplainAddImageVideoAdapter.MediaViewHolder> {

    /**
     * Same list object the activity passed in, not a copy, so removals here change the activity's
     * list too.
     */
    public ArrayList images;
    public ComplainActivity activity;

    public ComplainAddImageVideoAdapter(ComplainActivity complainActivity, ArrayList<LocalMedia> picMediaList) {
        this.activity = complainActivity;
        this.images = picMediaList;
    }


    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.S0, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Example: with 3 images getItemCount is 4, position 0 is the add tile and position 2
        // shows images[1]; with 6 images there are 6 rows and position 0 shows images[0].
        if (position == 0 && images.size() < 6) {
            // 显示添加按钮，隐藏其他视图
            holder.addView.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            LocalMedia localMedia = (LocalMedia) images.get(images.size() >= 6 ? position : position - 1);
            holder.addView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.VISIBLE);
            // The delete button carries the list index, not the adapter position, so the click
            // handler removes the right entry; notifyDataSetChanged after a removal rebinds every
            // row and refreshes these tags.
            holder.deleteView.setTag(images.size() >= 6 ? position : position - 1);
            if (images.get(images.size() < 6 ? position - 1 : position) != null) {

                // 创建圆角变换
                MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(20));
                // 加载图片并设置圆角
                RequestOptions requestOptions = new RequestOptions().transform(multiTransformation);
                Glide.with(activity)
                        .load(localMedia.getPath())
                        .apply(requestOptions)
                        .into(holder.image);
            }

        }

        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a tap during submission does nothing apart from the
                // analytics event below.
                if (activity.isSubmitting() == false) {
                    activity.pickImages();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity.isSubmitting() == false) {
                    int dItemPosition = (int) v.getTag();
                    // Skips the removal when the tag points past the end of the list.
                    if (images.size() > dItemPosition) {
                        images.remove(dItemPosition);
                        notifyDataSetChanged();
                        // Tells the activity the list size after the removal.
                        activity.updateImageCount(images.size());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Six entries give six rows with no add tile; otherwise there is one extra row for the add
        // tile, so an empty list still shows a single add row.
        return images.size() == 6 ? 6 : images.size() + 1;
    }

    /**
     * Holds the row's picture, delete button, add tile and picture container; each bind switches
     * which of these are visible.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteView;
        public ImageView addView;

        public RelativeLayout container;

        public MediaViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.y2);
            deleteView = itemView.findViewById(R.id.z2);
            addView = itemView.findViewById(R.id.r0);
            container = itemView.findViewById(R.id.p0);
        }
    }
}

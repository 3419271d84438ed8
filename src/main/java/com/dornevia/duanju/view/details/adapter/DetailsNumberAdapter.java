/*
 * Binds episode records to rows that share one cover image and title. Each row shows a lock badge
 * when its episode is locked, a formatted duration, and a highlighted look when its episode number
 * matches selectedEpisode. setTitle, setCoverUrl and setSelectedEpisode only store values, so they
 * affect rows bound afterwards.
 */
package com.dornevia.duanju.view.details.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.view.custom.CornerImageView;

import java.util.List;

import org.libpag.PAGImageView;

public class DetailsNumberAdapter extends BaseQuickAdapter<WatchEpisodeBean.RecordsBean, BaseViewHolder> {
    public Context context;
    /**
     * firstLockedPosition records the first locked row bound; getFirstLockedPosition reads the
     * current list, so an unlock frees the rows after it.
     */
    public int selectedEpisode, firstLockedPosition = -1;
    public String title, imageUrl;
    /**
     * Holds the same list reference passed to the base adapter in the constructor.
     */
    public List<WatchEpisodeBean.RecordsBean> datas;

    public DetailsNumberAdapter(Context context, @Nullable List<WatchEpisodeBean.RecordsBean> data) {
        super(R.layout.W0, data);
        this.context = context;
        datas = data;
    }

    public void setSelectedEpisode(int selectedItem) {
        selectedEpisode = selectedItem;
    }

    @Override
    public void convert(BaseViewHolder helper, WatchEpisodeBean.RecordsBean bean) {
        TextView itemTitle = helper.getView(R.id.r);
        TextView txtTitle1 = helper.getView(R.id.q);
        TextView txtContent = helper.getView(R.id.s);
        ImageView imgJs = helper.getView(R.id.S3);
        TextView txtTitle2 = helper.getView(R.id.t);
        CornerImageView imgView = helper.getView(R.id.N3);
        PAGImageView pagImageView = helper.getView(R.id.r1);
        ConstraintLayout constraintLayout = helper.getView(R.id.s1);
        ConstraintLayout constraintLayout1 = helper.getView(R.id.k4);

        // Every row loads the same cover; one placeholder image also stands in on load failure and
        // for a null URL.
        Glide.with(getContext())
                .load(imageUrl)
                .placeholder(R.mipmap.i)
                .error(R.mipmap.i)
                .fallback(R.mipmap.i)
                .into(imgView);

        itemTitle.setText(title);

        // Rows are recycled, so both branches set the badge and overlay visibility; setting only
        // one would leave a stale lock badge on a reused row.
        if (!bean.isLockFlag()) {
            imgJs.setVisibility(View.GONE);
            constraintLayout1.setVisibility(View.GONE);
        } else {
            imgJs.setVisibility(View.VISIBLE);
            constraintLayout1.setVisibility(View.VISIBLE);
            // Only the first locked row bound is recorded. Rows bound later don't replace it, even
            // if they sit earlier in the list.
            if (firstLockedPosition == -1) {
                firstLockedPosition = helper.getPosition();
            }
        }

        // The duration in seconds is split into parts: 3725 gives 1 h, 2 min, 5 s, shown as
        // "01:02:05". 125 has zero hours and shows "02:05".
        long totalSeconds = bean.getDuration();

        int hours = (int) (totalSeconds / 3600);
        int minutes = (int) ((totalSeconds % 3600) / 60);
        int seconds = (int) (totalSeconds % 60);

        String formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        if (hours == 0) {
            String timeWithoutHours = String.format("%02d:%02d", minutes, seconds);
            txtTitle2.setText(timeWithoutHours);
        } else {
            txtTitle2.setText(formattedTime);
        }

        txtContent.setText("第" + bean.getEpisodeNo() + "集");

        // The matching row shows the overlay and plays the PAG asset in its text color. Other rows
        // hide both and switch to a second color, with the episode label visible either way.
        if (selectedEpisode == bean.getEpisodeNo()) {
            constraintLayout.setVisibility(View.VISIBLE);
            txtContent.setVisibility(View.VISIBLE);
            pagImageView.setVisibility(View.VISIBLE);
            pagImageView.setPath("assets://pag_bewatch_black.pag");
            pagImageView.setRepeatCount(-1);
            pagImageView.play();
            txtContent.setTextColor(ContextCompat.getColor(getContext(), R.color.U));
            txtTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.U));
            itemTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.U));
        } else {
            constraintLayout.setVisibility(View.GONE);
            pagImageView.setVisibility(View.GONE);
            txtContent.setVisibility(View.VISIBLE);
            txtContent.setTextColor(ContextCompat.getColor(getContext(), R.color.Z));
            txtTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.Z));
            itemTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.Z));
        }

    }

    public int getFirstLockedPosition() {
        // Scans the current data from the start; returns -1 when no record is locked or the list
        // is empty.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isLockFlag()) {
                return i;
            }
        }
        return -1;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverUrl(String coverUrl) {
        this.imageUrl = coverUrl;
    }
}

package com.dornevia.duanju.view.play.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemChooseWatchLandBinding;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;

import java.util.List;

import org.libpag.PAGImageView;

/**
 * Shows episode records with the ItemChooseWatchLandBinding layout. It follows the same rules as
 * ChooseWatchDialogAdapter: each row is bound with its bean plus the shared currentEpisode,
 * editMode, showLock and style, and the row matching currentEpisode plays the pag_bewatch.pag
 * animation.
 */
public class ChooseWatchLandDialogAdapter extends BaseQuickAdapter<WatchEpisodeBean.RecordsBean, BaseViewHolder> {
    public List dataList;
    public boolean editMode;
    /**
     * Matched against item.getEpisodeNo(). The default of 0 marks no row unless a record carries
     * episode number 0.
     */
    public int currentEpisode = 0;
    public boolean showLock = false;
    public int style;

    public ChooseWatchLandDialogAdapter(int layoutResId, @Nullable List<WatchEpisodeBean.RecordsBean> dataList) {
        super(layoutResId, dataList);
        this.dataList = dataList;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, WatchEpisodeBean.RecordsBean item) {
        BaseDataBindingHolder<ItemChooseWatchLandBinding> dataBindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (dataBindingHolder.getDataBinding() != null) {
            dataBindingHolder.getDataBinding().setBean(item);
            dataBindingHolder.getDataBinding().setCurrentEpisode(currentEpisode);
            dataBindingHolder.getDataBinding().setEditMode(editMode);
            dataBindingHolder.getDataBinding().setShowLock(showLock);
            dataBindingHolder.getDataBinding().setStyle(style);
            // Flushes the binding before the animation step, so the bound values are in place when
            // the matching row starts playing.
            dataBindingHolder.getDataBinding().executePendingBindings();
            // Only the matching row touches the PAGImageView with id a4. It sets the asset path,
            // repeat count -1 and play on each bind.
            if(currentEpisode==item.getEpisodeNo()){
                PAGImageView pagView = holder.getView(R.id.a4);
                pagView.setPath("assets://pag_bewatch.pag");
                pagView.setRepeatCount(-1);
                pagView.play();
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the highlight and the animation follow the new
     * episode.
     */
    public void setCurrentEpisode(int currentEpisode) {
        this.currentEpisode = currentEpisode;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag without notifying; visible rows keep their old lock state until they are
     * rebound.
     */
    public void setShowLock(boolean showLock) {
        this.showLock = showLock;
    }

    /**
     * Stores the style without notifying; it takes effect on the next bind.
     */
    public void setStyle(int style) {
        this.style = style;
    }
}

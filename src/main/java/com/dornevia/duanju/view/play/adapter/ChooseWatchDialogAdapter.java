package com.dornevia.duanju.view.play.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemChooseWatchBinding;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;

import java.util.List;

import org.libpag.PAGImageView;

/**
 * Shows episode records through ItemChooseWatchBinding. Every row gets the same adapter-wide flags
 * (currentEpisode, editMode, showLock, style) next to its own bean. The row whose episodeNo equals
 * currentEpisode also starts a PAG animation from the pag_bewatch.pag asset.
 */
public class ChooseWatchDialogAdapter extends BaseQuickAdapter<WatchEpisodeBean.RecordsBean, BaseViewHolder> {
    public List dataList;
    public boolean editMode;
    /**
     * Compared with each item's episodeNo. With the default 0, no row animates unless an episode
     * is numbered 0.
     */
    public int currentEpisode = 0;
    public boolean showLock = false;
    public int style;

    public ChooseWatchDialogAdapter(int layoutResId, @Nullable List<WatchEpisodeBean.RecordsBean> dataList) {
        super(layoutResId, dataList);
        this.dataList = dataList;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, WatchEpisodeBean.RecordsBean item) {
        BaseDataBindingHolder<ItemChooseWatchBinding> dataBindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (dataBindingHolder.getDataBinding() != null) {
            dataBindingHolder.getDataBinding().setBean(item);
            dataBindingHolder.getDataBinding().setCurrentEpisode(currentEpisode);
            dataBindingHolder.getDataBinding().setEditMode(editMode);
            dataBindingHolder.getDataBinding().setShowLock(showLock);
            dataBindingHolder.getDataBinding().setStyle(style);
            dataBindingHolder.getDataBinding().executePendingBindings();
            // For example, with currentEpisode 3, only the record with episodeNo 3 loads the asset
            // and plays it with repeat count -1; the other rows do not start the animation.
            if(currentEpisode==item.getEpisodeNo()){
                PAGImageView pagView = holder.getView(R.id.a4);
                pagView.setPath("assets://pag_bewatch.pag");
                pagView.setRepeatCount(-1);
                pagView.play();
            }
        }
    }

    /**
     * Rebinds every row, so the animation and the bound current-episode value move to the new
     * episode at once.
     */
    public void setCurrentEpisode(int currentEpisode) {
        this.currentEpisode = currentEpisode;
        notifyDataSetChanged();
    }

    /**
     * Unlike setEditMode and setCurrentEpisode, this does not notify the adapter. The value
     * appears only on rows bound afterwards, or after the caller refreshes.
     */
    public void setShowLock(boolean showLock) {
        this.showLock = showLock;
    }

    /**
     * Also stores only. The style value reaches the binding the next time rows are rebound.
     */
    public void setStyle(int style) {
        this.style = style;
    }
}

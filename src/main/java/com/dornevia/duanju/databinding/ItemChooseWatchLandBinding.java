/*
 * Declares the binding for one landscape episode-picker item. It holds the cover image, episode
 * number text, playing indicator and badge image, plus five bound values that an implementing
 * subclass turns into view state. Adapter code calls the alias setters, and each alias forwards to
 * one abstract setter, so the subclass decides when the views are refreshed.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.http.bean.WatchEpisodeBean;

import org.libpag.PAGImageView;

public abstract class ItemChooseWatchLandBinding extends ViewDataBinding {

    public final ImageFilterView coverImage;
    public final TextView episodeNumberText;
    public final PAGImageView playingIndicator;
    public final ImageFilterView badgeImage;

    public WatchEpisodeBean.RecordsBean record;
    public boolean highlighted;
    public int selectedEpisodeNo;
    public boolean expanded;
    public int unlockedEpisodeNo;

    /**
     * The views arrive with the badge image before the playing indicator, which is not the order
     * the fields are declared in. A subclass must pass them in this parameter order.
     */
    public ItemChooseWatchLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageFilterView coverImage, TextView episodeNumberText, ImageFilterView badgeImage,
            PAGImageView playingIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.episodeNumberText = episodeNumberText;
        this.badgeImage = badgeImage;
        this.playingIndicator = playingIndicator;
    }

    public abstract void setRecord(WatchEpisodeBean.RecordsBean record);
    public abstract void setHighlighted(boolean highlighted);
    public abstract void setSelectedEpisodeNo(int selectedEpisodeNo);
    public abstract void setExpanded(boolean expanded);
    public abstract void setUnlockedEpisodeNo(int unlockedEpisodeNo);

    /**
     * The adapter's names: the episode, the current episode, edit mode (highlighted), the lock
     * (expanded) and the style (the first paid episode).
     */
    public void setBean(WatchEpisodeBean.RecordsBean bean) {
        setRecord(bean);
    }

    /**
     * Forwards to setSelectedEpisodeNo, whose value the subclass compares with the record's
     * episode number to place the playing indicator.
     */
    public void setCurrentEpisode(int currentEpisode) {
        setSelectedEpisodeNo(currentEpisode);
    }

    public void setEditMode(boolean editMode) {
        setHighlighted(editMode);
    }

    public void setShowLock(boolean showLock) {
        setExpanded(showLock);
    }

    public void setStyle(int style) {
        setUnlockedEpisodeNo(style);
    }
}

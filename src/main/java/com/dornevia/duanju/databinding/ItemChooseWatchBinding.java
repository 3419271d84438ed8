/*
 * Abstract binding for an episode cell, holding the lock icon, episode text, check icon and
 * playing animation along with five variables. Subclasses implement the setters. The four public
 * forwarders give them the names the adapter calls.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.http.bean.WatchEpisodeBean;

import org.libpag.PAGImageView;

public abstract class ItemChooseWatchBinding extends ViewDataBinding {
  public final ImageFilterView lockIcon;

  public final TextView episodeText;

  public final ImageFilterView checkIcon;

  public final PAGImageView playingAnim;

  public WatchEpisodeBean.RecordsBean mRecord;

  public boolean mSelected;

  /**
   * Compared with the record's episode number to decide whether the playing animation shows.
   */
  public int mCurrentEpisode;

  public boolean mHidden;

  /**
   * Episodes numbered at or above this value count as reaching the limit in the subclass's lock
   * and check rules.
   */
  public int mUnlockLimit;

  public ItemChooseWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView lockIcon, TextView episodeText, ImageFilterView checkIcon,
      PAGImageView playingAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockIcon = lockIcon;
    this.episodeText = episodeText;
    this.checkIcon = checkIcon;
    this.playingAnim = playingAnim;
  }

  public abstract void setRecord(WatchEpisodeBean.RecordsBean record);

  public abstract void setSelected(boolean selected);

  public abstract void setCurrentEpisode(int currentEpisode);

  public abstract void setHidden(boolean hidden);

  public abstract void setUnlockLimit(int unlockLimit);

  /**
   * The adapter's names: the episode, edit mode (selected), the lock (hidden) and the style (the
   * first paid episode).
   */
  public void setBean(WatchEpisodeBean.RecordsBean bean) {
    setRecord(bean);
  }

  /**
   * Edit mode is stored as mSelected. When it is true the subclass shows the check icon instead of
   * the lock.
   */
  public void setEditMode(boolean editMode) {
    setSelected(editMode);
  }

  /**
   * Passing true sets mHidden, which in the subclass hides both the lock icon and the check icon.
   */
  public void setShowLock(boolean showLock) {
    setHidden(showLock);
  }

  public void setStyle(int style) {
    // The style value becomes the unlock limit, compared with each episode's number.
    setUnlockLimit(style);
  }
}

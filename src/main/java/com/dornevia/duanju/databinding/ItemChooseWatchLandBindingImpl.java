/*
 * Implements the episode-item binding by turning the five bound values into view state: the
 * episode number text, the lock drawable on the cover, and whether the playing indicator, badge
 * and cover show. Each setter records a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears those bits under the object lock, derives extra bits for the branches it
 * takes, and touches only the views whose inputs changed. Several setter calls before one bind are
 * merged, and only the latest values are used.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;

import org.libpag.PAGImageView;

public class ItemChooseWatchLandBindingImpl extends ItemChooseWatchLandBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemChooseWatchLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots. With no includes and no id table, every view here is found
        // through its binding tag, and the slot indices below follow that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChooseWatchLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageFilterView) bindings[2]
            , (TextView) bindings[1]
            , (ImageFilterView) bindings[3]
            , (PAGImageView) bindings[4]
            );
        this.coverImage.setTag(null);
        this.episodeNumberText.setTag(null);
        this.badgeImage.setTag(null);
        this.playingIndicator.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x20 lies inside every mask executeBindings tests (0x21, 0x25, 0x3b), so the first
        // bind sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, because 0x20 already covers all of
                // them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setRecord((WatchEpisodeBean.RecordsBean) variable);
        }
        else if (16 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (7 == variableId) {
            setSelectedEpisodeNo((int) variable);
        }
        else if (8 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (22 == variableId) {
            setUnlockedEpisodeNo((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable WatchEpisodeBean.RecordsBean Record) {
        // Every setter follows these steps: store the value, OR its own bit under the lock that
        // executeBindings uses to read and clear the bits, notify the property, and schedule a
        // rebind. Holding the lock keeps a bit set here from being wiped by a bind that is
        // clearing the flags at the same moment.
        this.record = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSelectedEpisodeNo(int SelectedEpisodeNo) {
        this.selectedEpisodeNo = SelectedEpisodeNo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setUnlockedEpisodeNo(int UnlockedEpisodeNo) {
        this.unlockedEpisodeNo = UnlockedEpisodeNo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means that a setter running during this bind marks a
        // fresh bit for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WatchEpisodeBean.RecordsBean record = this.record;
        boolean highlighted = this.highlighted;
        int selectedEpisodeNo = this.selectedEpisodeNo;
        boolean expanded = this.expanded;
        int unlockedEpisodeNo = this.unlockedEpisodeNo;
        Drawable noDrawable = null;
        int recordEpisodeNo;
        String recordOrStringEmpty;
        int recordPlayingIndicatorViewVISIBLEViewGONE;
        boolean recordLockFlag;

        // Runs when the record, the selected episode or everything changed. A null record counts
        // as episode 0, so a selected episode of 0 then shows the playing indicator.
        if ((dirtyFlags & 0x25L) != 0) {
            if (record != null) {
                recordEpisodeNo = record.getEpisodeNo();
            }
            else {
                recordEpisodeNo = 0;
            }
            // The text is rebuilt only when the record (or everything) changed. A change of the
            // selected episode alone leaves the text view untouched.
            recordOrStringEmpty = (dirtyFlags & 0x21L) != 0 ? recordEpisodeNo + "" : null;
            boolean selectedEpisodeNoEqualsRecordEpisodeNo = (selectedEpisodeNo) == (recordEpisodeNo);
            if((dirtyFlags & 0x25L) != 0) {
                if(selectedEpisodeNoEqualsRecordEpisodeNo) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // Example: selected 3 with record episode 3 gives VISIBLE, and with record episode 4
            // gives GONE.
            recordPlayingIndicatorViewVISIBLEViewGONE = ((selectedEpisodeNoEqualsRecordEpisodeNo) ? (View.VISIBLE) : (View.GONE));
            // The lock flag is read only on a record change. Bit 0x8000 (locked) or 0x4000
            // (unlocked) later decides which cover drawable is loaded.
            if ((dirtyFlags & 0x21L) != 0) {
                if (record != null) {
                    recordLockFlag = record.isLockFlag();
                }
                else {
                    recordLockFlag = false;
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(recordLockFlag) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            else {
                // The selected episode alone changed, and no view that uses the lock flag is
                // updated for that.
                recordLockFlag = false;
            }
        }
        else {
            recordOrStringEmpty = null;
            recordPlayingIndicatorViewVISIBLEViewGONE = 0;
            recordEpisodeNo = 0;
            recordLockFlag = false;
        }

        boolean notHighlighted;
        // Covers every input the badge and cover depend on: record, highlighted, expanded,
        // unlocked episode or everything, but not the selected episode. Exactly one of 0x2000
        // (highlighted) and 0x20000 (not highlighted) gets set, which makes the next block run.
        if ((dirtyFlags & 0x3bL) != 0) {
            if((dirtyFlags & 0x3bL) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            notHighlighted = !highlighted;
            if((dirtyFlags & 0x3bL) != 0) {
                if(notHighlighted) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            notHighlighted = false;
        }

        boolean episodeNoGreaterThanUnlockedEpisode;
        if ((dirtyFlags & 0x22000L) != 0) {
            // Reads record.getEpisodeNo() directly, because recordEpisodeNo is filled in only when
            // the record or selected episode is dirty and would still be 0 after a change to
            // highlighted alone. Example: unlocked 10 gives true for episode 12 or 10, and false
            // for episode 5.
            episodeNoGreaterThanUnlockedEpisode = (record != null ? record.getEpisodeNo() : recordEpisodeNo) >= (unlockedEpisodeNo);
            if((dirtyFlags & 0x20000L) != 0) {
                if(episodeNoGreaterThanUnlockedEpisode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            episodeNoGreaterThanUnlockedEpisode = false;
        }

        boolean xEpisodeNoGreaterThanUnlockedEpisode;
        if ((dirtyFlags & 0x3bL) != 0) {
            // True only in highlighted mode for an episode at or past the unlocked one. Bit 0x80
            // then lets the badge check consult expanded.
            xEpisodeNoGreaterThanUnlockedEpisode = highlighted ? episodeNoGreaterThanUnlockedEpisode : false;
            if((dirtyFlags & 0x3bL) != 0) {
                if(xEpisodeNoGreaterThanUnlockedEpisode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            xEpisodeNoGreaterThanUnlockedEpisode = false;
        }

        // Not highlighted and below the unlocked episode: the lock state decides the icon
        if ((dirtyFlags & 0x100L) != 0) {
            // Re-reads the lock flag because it was left false above unless the record was dirty.
            // When not highlighted and below the unlocked episode, whether the cover shows depends
            // on this flag. A null record keeps the earlier value.
            if (record != null) {
                recordLockFlag = record.isLockFlag();
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(recordLockFlag) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        boolean xExpanded;
        if ((dirtyFlags & 0x80L) != 0) {
            xExpanded = !expanded;
        }
        else {
            xExpanded = false;
        }

        int recordBadgeImageViewGONEImageViewVISIBLE;
        if ((dirtyFlags & 0x3bL) != 0) {
            // The badge shows only when highlighted, the episode is at or past the unlocked one,
            // and expanded is false. Example: highlighted, unlocked 10, episode 12 and not
            // expanded gives VISIBLE, and setting expanded hides it.
            boolean showBadge = xEpisodeNoGreaterThanUnlockedEpisode ? xExpanded : false;
            if((dirtyFlags & 0x3bL) != 0) {
                if(showBadge) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            recordBadgeImageViewGONEImageViewVISIBLE = ((showBadge) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            recordBadgeImageViewGONEImageViewVISIBLE = 0;
        }

        boolean showCover;
        if ((dirtyFlags & 0x20000L) != 0) {
            // Not highlighted: the cover may show for an episode at or past the unlocked one, or
            // for an earlier one whose lock flag is set.
            showCover = episodeNoGreaterThanUnlockedEpisode ? true : recordLockFlag;
        }
        else {
            showCover = false;
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            if (!notHighlighted) {
                showCover = false;
            }
            if((dirtyFlags & 0x3bL) != 0) {
                if(showCover) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            showCover = false;
        }

        Drawable recordLockFlagBMipmapB;
        if ((dirtyFlags & 0x4000L) != 0) {
            // Each drawable is loaded only when the lock-flag branch set its bit, which happens
            // only on a record change.
            recordLockFlagBMipmapB = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.B);
        }
        else {
            recordLockFlagBMipmapB = null;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            xExpanded = !expanded;
        }
        Drawable recordLockFlagAMipmapA;
        if ((dirtyFlags & 0x8000L) != 0) {
            recordLockFlagAMipmapA = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.A);
        }
        else {
            recordLockFlagAMipmapA = null;
        }
        // A drawable is chosen only on a record change; otherwise the cover keeps its current
        // image.
        Drawable recordLockFlagAOrB = (dirtyFlags & 0x21L) != 0 ? (recordLockFlag ? recordLockFlagAMipmapA : recordLockFlagBMipmapB) : noDrawable;

        int recordCoverImageVISIBLEImageViewGONE;
        if ((dirtyFlags & 0x3bL) != 0) {
            // Drops the value left from the badge path when the cover is not to show. The
            // resulting rule is: cover visible only when not highlighted, the episode is at or
            // past the unlocked one or locked, and expanded is false. Example: not highlighted,
            // unlocked 10, a locked episode 5 and not expanded gives VISIBLE, while an unlocked
            // episode 5 gives GONE.
            if (!showCover) {
                xExpanded = false;
            }
            if((dirtyFlags & 0x3bL) != 0) {
                if(xExpanded) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            recordCoverImageVISIBLEImageViewGONE = ((xExpanded) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            recordCoverImageVISIBLEImageViewGONE = 0;
        }

        // Content is reassigned only on a record change. Visibility follows any 0x3b input, and
        // the playing indicator follows the record or the selected episode.
        if ((dirtyFlags & 0x21L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, recordLockFlagAOrB);
            TextViewBindingAdapter.setText(this.episodeNumberText, recordOrStringEmpty);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            this.coverImage.setVisibility(recordCoverImageVISIBLEImageViewGONE);
            this.badgeImage.setVisibility(recordBadgeImageViewGONEImageViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.playingIndicator.setVisibility(recordPlayingIndicatorViewVISIBLEViewGONE);
        }
    }
    // Dirty bits: 0x1 record, 0x2 highlighted, 0x4 selectedEpisodeNo, 0x8 expanded,
    // 0x10 unlockedEpisodeNo, 0x20 invalidate all; higher bits are derived during binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an episode record plus selected, current episode, hidden and unlock-limit values onto one
 * episode cell. Setters OR a bit into mDirtyFlags (0x1 record, 0x2 selected, 0x4 current episode,
 * 0x8 hidden, 0x10 unlock limit) and request a rebind, and invalidateAll sets 0x20 for a full
 * pass. executeBindings shows the number as text, plays the animation on the current episode, and
 * then picks the check icon or the lock icon. With selected set, the check shows for episodes at
 * or past the limit. Otherwise the lock shows for those episodes or for records flagged locked.
 * Either icon is hidden when mHidden is true.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;

public class ItemChooseWatchBindingImpl extends ItemChooseWatchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChooseWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id-only views exist, so all 5 slots come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChooseWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the lock, 1 the text, 3 the check and 4 the animation; the order must match
        // the superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (org.libpag.PAGImageView) bindings[4]
            );
        this.lockIcon.setTag(null);
        this.episodeText.setTag(null);
        this.checkIcon.setTag(null);
        this.playingAnim.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 17, 16, 7, 8 and 22 map to record, selected, current episode, hidden and unlock
        // limit. Other ids return false. A null passed for any boolean or int variable fails when
        // it is unboxed.
        boolean variableSet = true;
        if (17 == variableId) {
            setRecord((WatchEpisodeBean.RecordsBean) variable);
        }
        else if (16 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (7 == variableId) {
            setCurrentEpisode((Integer) variable);
        }
        else if (8 == variableId) {
            setHidden((Boolean) variable);
        }
        else if (22 == variableId) {
            setUnlockLimit((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable WatchEpisodeBean.RecordsBean Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setCurrentEpisode(int CurrentEpisode) {
        this.mCurrentEpisode = CurrentEpisode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHidden(boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setUnlockLimit(int UnlockLimit) {
        this.mUnlockLimit = UnlockLimit;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside the lock keeps bits set by concurrent setters
            // for the next pass.
            mDirtyFlags = 0;
        }
        WatchEpisodeBean.RecordsBean record = mRecord;
        boolean selected = mSelected;
        int currentEpisode = mCurrentEpisode;
        boolean hidden = mHidden;
        int unlockLimit = mUnlockLimit;
        // 0x25 means record, current episode or full: the inputs to the playing check.
        long playingFlags = dirtyFlags & 0x25L;
        int recordEpisodeNo;
        String episodeLabel;
        int playingVisibility;
        boolean recordIsLockFlag;

        if (playingFlags != 0) {
            if (record != null) {
                recordEpisodeNo = record.getEpisodeNo();
            } else {
                recordEpisodeNo = 0;
            }
            // The label is rebuilt only for a record change or a full pass. For example, episode 7
            // becomes "7", and a null record shows "0".
            episodeLabel = (dirtyFlags & 0x21L) != 0 ? "" + recordEpisodeNo : null;
            // For example, current episode 3 against record episode 3 shows the animation; any
            // other number leaves it GONE.
            boolean isPlaying = currentEpisode == recordEpisodeNo;
            if (playingFlags != 0) {
                dirtyFlags |= isPlaying ? 0x800000L : 0x400000L;
            }
            playingVisibility = isPlaying ? 0 : 8;
            long recordFlags = dirtyFlags & 0x21L;
            if (recordFlags != 0) {
                if (record != null) {
                    recordIsLockFlag = record.isLockFlag();
                } else {
                    recordIsLockFlag = false;
                }
                if (recordFlags != 0) {
                    if (recordIsLockFlag) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                recordIsLockFlag = false;
            }
        } else {
            episodeLabel = null;
            playingVisibility = 0;
            recordEpisodeNo = 0;
            recordIsLockFlag = false;
        }
        // 0x3b covers record, selected, hidden, unlock limit and full: every input to the lock and
        // check visibility. The current episode alone does not reach this logic.
        long selectedFlags = dirtyFlags & 0x3bL;
        boolean notSelected;
        if (selectedFlags != 0) {
            if (selectedFlags != 0) {
                dirtyFlags |= selected ? 0x2000L : 0x1000L;
            }
            notSelected = !selected;
            if ((dirtyFlags & 0x3bL) != 0) {
                if (!selected) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            notSelected = false;
        }
        boolean reachesUnlockLimit;
        if ((dirtyFlags & 0x22000L) != 0) {
            // The record is read again here because recordEpisodeNo stays 0 when only the selected
            // or limit bits changed. For example, with limit 10, episode 12 reaches it and episode
            // 5 does not.
            reachesUnlockLimit = (record != null ? record.getEpisodeNo() : recordEpisodeNo) >= unlockLimit;
            if ((dirtyFlags & 0x20000L) != 0) {
                if (reachesUnlockLimit) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            reachesUnlockLimit = false;
        }
        long checkFlags = dirtyFlags & 0x3bL;
        boolean selectedAndReached;
        if (checkFlags != 0) {
            // For example, in edit mode episode 12 with limit 10 qualifies for the check, while
            // episode 5 does not.
            selectedAndReached = selected ? reachesUnlockLimit : false;
            if (checkFlags != 0) {
                if (selectedAndReached) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            selectedAndReached = false;
        }
        // Bit 0x100 means not selected and below the limit, where the lock depends on the record's
        // lock flag. The flag is reloaded because it was only read earlier when the record bits
        // were set.
        if ((dirtyFlags & 0x100L) != 0) {
            if (record != null) {
                recordIsLockFlag = record.isLockFlag();
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (recordIsLockFlag) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        boolean notHidden;
        if ((dirtyFlags & 0x80L) != 0) {
            notHidden = !hidden;
        } else {
            notHidden = false;
        }
        long checkVisibilityFlags = dirtyFlags & 0x3bL;
        int checkVisibility;
        if (checkVisibilityFlags != 0) {
            // The check icon shows only when selected, at or past the limit, and not hidden. For
            // example, hidden true always leaves it GONE.
            boolean showCheck = selectedAndReached ? notHidden : false;
            if (checkVisibilityFlags != 0) {
                dirtyFlags |= showCheck ? 0x800L : 0x400L;
            }
            checkVisibility = showCheck ? 0 : 8;
        } else {
            checkVisibility = 0;
        }
        boolean lockApplies;
        if ((dirtyFlags & 0x20000L) != 0) {
            // Outside edit mode, an episode at or past the limit is locked regardless of its flag.
            // Below the limit, the record's own lock flag decides.
            lockApplies = reachesUnlockLimit ? true : recordIsLockFlag;
        } else {
            lockApplies = false;
        }
        long lockFlags = dirtyFlags & 0x3bL;
        if (lockFlags != 0) {
            // In edit mode the lock never shows, so the check icon and the lock are never visible
            // together.
            if (!notSelected) {
                lockApplies = false;
            }
            if (lockFlags != 0) {
                if (lockApplies) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            lockApplies = false;
        }
        Drawable unlockedDrawable;
        if ((dirtyFlags & 0x4000L) != 0) {
            unlockedDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.B);
        } else {
            unlockedDrawable = null;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            // notHidden was only computed for the check path, so it is worked out again when the
            // lock may show.
            notHidden = !hidden;
        }
        Drawable lockedDrawable;
        if ((dirtyFlags & 0x8000L) != 0) {
            lockedDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.A);
        } else {
            lockedDrawable = null;
        }
        // The locked or unlocked image follows the record's lock flag, not the limit. So an
        // episode locked only by the limit, with its flag false, shows the unlocked image.
        Drawable lockDrawable = (dirtyFlags & 0x21L) != 0 ? recordIsLockFlag ? lockedDrawable : unlockedDrawable : null;
        long lockVisibilityFlags = dirtyFlags & 0x3bL;
        int lockVisibility;
        if (lockVisibilityFlags != 0) {
            // For example, not selected, episode 12, limit 10, not hidden gives VISIBLE. The same
            // cell with hidden true gives GONE.
            boolean showLock = lockApplies ? notHidden : false;
            if (lockVisibilityFlags != 0) {
                dirtyFlags |= showLock ? 0x80000L : 0x40000L;
            }
            lockVisibility = showLock ? 0 : 8;
        } else {
            lockVisibility = 0;
        }

        // The lock image and the label change only with the record or a full pass.
        if ((dirtyFlags & 0x21L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.lockIcon, lockDrawable);
            TextViewBindingAdapter.setText(this.episodeText, episodeLabel);
        }
        // Lock and check visibility are redrawn for any of their inputs.
        if ((dirtyFlags & 0x3bL) != 0) {
            this.lockIcon.setVisibility(lockVisibility);
            this.checkIcon.setVisibility(checkVisibility);
        }
        // The animation's visibility changes only when the record, the current episode or a full
        // pass changes.
        if ((dirtyFlags & 0x25L) != 0) {
            this.playingAnim.setVisibility(playingVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the playback-history screen's layout to a PlayHistoryVM, and sets the visibility of six
 * views from five ObservableInt fields of that view model. The constructor resolves the views into
 * a 13-slot array with mapBindings, hands most of them to the base class, and calls invalidateAll
 * so the first pass sets every view. setViewModel and the five onChange handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * re-registers listeners for the affected fields, reads each value and applies it with
 * setVisibility. The flag word is the shared state, and each method that touches it does so under
 * synchronized(this).
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Five observable slots, 0 to 4, are declared to the base constructor; each matches one
 * updateRegistration call in executeBindings and one case in onFieldChange.
 */
public class ActivityPlaybackHistoryBindingImpl extends ActivityPlaybackHistoryBinding  {

    /**
     * Null because mapBindings has no included layouts to resolve here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 12 of the bindings array. Slots 0 to 6 are filled by
        // mapBindings from views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l1, 7);
        sViewsWithIds.put(R.id.v7, 8);
        sViewsWithIds.put(R.id.w7, 9);
        sViewsWithIds.put(R.id.u7, 10);
        sViewsWithIds.put(R.id.Q, 11);
        sViewsWithIds.put(R.id.t7, 12);
    }
    /**
     * Root layout from slot 0 and scroll container from slot 2. executeBindings gives scrollView
     * the same contentVisibility value as refreshLayout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final androidx.core.widget.NestedScrollView scrollView;

    public ActivityPlaybackHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the highest index used, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityPlaybackHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots. Each cast must match the view type at that
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[11]
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Views resolved by binding tag have that tag cleared once found; the views found by id in
        // sViewsWithIds are left as they are.
        this.constraintLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.headerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.yesterdayText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules a first pass before any view model is set. With no view model, every value
        // stays 0, which is View.VISIBLE, so all six views start visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit and is part of every mask executeBindings tests,
                // so the next pass re-reads all five fields. Plain assignment is enough because
                // this bit already covers every other pending bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change until the executeBindings call that clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 32 is accepted, the same id setViewModel passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.mine.history.viewmodel.PlayHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.mine.history.viewmodel.PlayHistoryVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all five masks, so a new view model makes the next pass re-read and
            // re-register every field, which moves the listeners off the old model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the first argument of the matching updateRegistration call in
        // executeBindings. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeHeaderVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeCountVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeTimeVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleVisibility(androidx.databinding.ObservableInt observable, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableInt.set reports. Only then is the
        // slot's bit set and true returned, which schedules a rebind. Other field ids leave the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderVisibility(androidx.databinding.ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentVisibility(androidx.databinding.ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountVisibility(androidx.databinding.ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimeVisibility(androidx.databinding.ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A change that arrives during this pass
            // sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int headerVisibilityValue = 0;
        int contentVisibilityValue = 0;
        com.dornevia.duanju.view.mine.history.viewmodel.PlayHistoryVM viewModel = mViewModel;
        int timeVisibilityValue = 0;
        int titleVisibilityValue = 0;
        int countVisibilityValue = 0;
        androidx.databinding.ObservableInt viewModelHeaderVisibility = null;
        androidx.databinding.ObservableInt viewModelCountVisibility = null;
        androidx.databinding.ObservableInt viewModelContentVisibility = null;
        androidx.databinding.ObservableInt viewModelTimeVisibility = null;
        androidx.databinding.ObservableInt viewModelTitleVisibility = null;

        // 0x7f covers all seven flag bits. When none is set, no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is the field's own bit plus 0x20 and 0x40. Example: if only
            // yesterdayVisible changed, the flags are 0x8. 0x8 & 0x61 = 0, so this block is
            // skipped, while 0x8 & 0x68 = 0x8, so the yesterday block runs.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelTitleVisibility = viewModel.todayVisible;
                }
                // Called even with null, so that a listener left on slot 0 from an earlier view
                // model is dropped.
                updateRegistration(0, viewModelTitleVisibility);
                if (viewModelTitleVisibility != null) {
                    titleVisibilityValue = viewModelTitleVisibility.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // Slot 1 tracks footerVisibility, and its value is applied to headerLayout.
                    viewModelHeaderVisibility = viewModel.footerVisibility;
                }
                updateRegistration(1, viewModelHeaderVisibility);
                if (viewModelHeaderVisibility != null) {
                    headerVisibilityValue = viewModelHeaderVisibility.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelContentVisibility = viewModel.contentVisibility;
                }
                updateRegistration(2, viewModelContentVisibility);
                if (viewModelContentVisibility != null) {
                    contentVisibilityValue = viewModelContentVisibility.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // Slot 3 tracks yesterdayVisible, and its value is applied to yesterdayText.
                    viewModelCountVisibility = viewModel.yesterdayVisible;
                }
                updateRegistration(3, viewModelCountVisibility);
                if (viewModelCountVisibility != null) {
                    countVisibilityValue = viewModelCountVisibility.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // Slot 4 tracks earlierVisible, and its value is applied to timeText.
                    viewModelTimeVisibility = viewModel.earlierVisible;
                }
                updateRegistration(4, viewModelTimeVisibility);
                if (viewModelTimeVisibility != null) {
                    timeVisibilityValue = viewModelTimeVisibility.get();
                }
            }
        }
        // Views are set with the same masks as the reads. A view is touched only when its field's
        // bit, the view-model bit or the invalidate-all bit is set. A missing view model or field
        // leaves the value at 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x64L) != 0) {
            // One value drives both the scroll container and refreshLayout.
            this.scrollView.setVisibility(contentVisibilityValue);
            this.refreshLayout.setVisibility(contentVisibilityValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.headerLayout.setVisibility(headerVisibilityValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.yesterdayText.setVisibility(countVisibilityValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.timeText.setVisibility(timeVisibilityValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.titleText.setVisibility(titleVisibilityValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.todayVisible
        flag 1 (0x2L): viewModel.footerVisibility
        flag 2 (0x4L): viewModel.contentVisibility
        flag 3 (0x8L): viewModel.yesterdayVisible
        flag 4 (0x10L): viewModel.earlierVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}

/*
 * Binds a ChooseWatchDialogVM to the landscape choose-watch dialog. Only the title and
 * loadingState are observed: the title fills titleText, and loadingState picks statusText's label,
 * color and start icon, with no background change. Dirty bits are 0x1 title, 0x2 loadingState, 0x4
 * view model and 0x8 invalidate-all, giving the masks 0xd for the title and 0xe for the status.
 * executeBindings takes and clears the stored bits under the lock and then works through the same
 * read, re-register and write sequence as the portrait binding.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.custom.CornerImageView;
import com.dornevia.duanju.view.play.viewmodel.ChooseWatchDialogVM;

public class DialogChooseWatchLandBindingImpl extends DialogChooseWatchLandBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 hold views with no expressions. Slots 0 to 2 are the root, titleText and
        // statusText.
        sViewsWithIds.put(R.id.Fb, 3);
        sViewsWithIds.put(R.id.N3, 4);
        sViewsWithIds.put(R.id.G3, 5);
        sViewsWithIds.put(R.id.T6, 6);
        sViewsWithIds.put(R.id.M4, 7);
        sViewsWithIds.put(R.id.K4, 8);
        sViewsWithIds.put(R.id.Y, 9);
        sViewsWithIds.put(R.id.Eb, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintRoot;

    public DialogChooseWatchLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, one more than the highest index used (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogChooseWatchLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 for title and 1 for loadingState.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[5]
            , (CornerImageView) bindings[4]
            , (LinearLayoutCompat) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[10]
            , (View) bindings[3]
            );
        this.statusText.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks (0xd and 0xe), so a full pass runs every block.
                mDirtyFlags = 0x8L;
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
        // Only id 32 is accepted. Other ids return false and leave the binding unchanged.
        if (32 == variableId) {
            setViewModel((ChooseWatchDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChooseWatchDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model re-reads both fields and moves both
            // observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first arguments of the updateLiveDataRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 limits the next pass to the title block (mask 0xd).
     */
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 limits the next pass to the status block (mask 0xe).
     */
    private boolean onChangeViewModelStatus(MutableLiveData ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseWatchDialogVM viewModel = this.mViewModel;
        Drawable statusDrawableStart = null;
        String viewModelTitleGetValue = null;
        boolean notFollowed = false;
        String followLabel = null;

        // 0xd is the title bit 0x1 plus the view-model bit 0x4 and the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData viewModelTitle = null;
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            updateLiveDataRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = (String) viewModelTitle.getValue();
            }
        }
        // 0xe is the status bit 0x2 plus the view-model bit 0x4 and the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData viewModelStatus = null;
            Integer viewModelStatusGetValue = null;
            if (viewModel != null) {
                // read viewModel.loadingState
                viewModelStatus = viewModel.loadingState;
            }
            updateLiveDataRegistration(1, viewModelStatus);

            if (viewModelStatus != null) {
                // read viewModel.loadingState.getValue()
                viewModelStatusGetValue = (Integer) viewModelStatus.getValue();
            }

            // status 0 means the series is not followed yet
            notFollowed = ViewDataBinding.safeUnbox(viewModelStatusGetValue) == 0;
        if((dirtyFlags & 0xeL) != 0) {
            if(notFollowed) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }

            followLabel = notFollowed ? "\u8ffd\u5267" : "\u5df2\u8ffd";
        }
        Drawable followedIcon = null;
        if ((dirtyFlags & 0x10L) != 0) {
            followedIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.I);
        }
        Drawable followIcon = null;
        if ((dirtyFlags & 0x20L) != 0) {
            followIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.K);
        }
        // The value is 0 only on the branch not taken, and getColor below never receives that
        // branch's value.
        int followedColorRes = (dirtyFlags & 0x40L) != 0 ? R.color.U : 0;
        int followColorRes = (dirtyFlags & 0x80L) != 0 ? R.color.Z : 0;
        int statusTextColor = 0;
        if ((dirtyFlags & 0xeL) != 0) {
            statusDrawableStart = notFollowed ? followIcon : followedIcon;
            // Unlike the portrait binding, no background is chosen here. Only the icon and text
            // color change with the state.
            statusTextColor = ContextCompat.getColor(getRoot().getContext(), notFollowed ? followColorRes : followedColorRes);
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // All three status writes share the 0xe mask, so they always update together.
            TextViewBindingAdapter.setText(this.statusText, followLabel);
            this.statusText.setTextColor(statusTextColor);
            TextViewBindingAdapter.setDrawableStart(this.statusText, statusDrawableStart);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a ChooseWatchDialogVM to the portrait choose-watch dialog. The title and subtitle LiveData
 * fill two text views, the containerVisibility ObservableInt sets tvList's visibility, and the
 * loadingState LiveData picks statusText's label, color and start icon plus relativeLayout's
 * background. Observers report changes through onFieldChange, which sets one bit per field in
 * mDirtyFlags: 0x1 title, 0x2 subtitle, 0x4 containerVisibility, 0x8 loadingState. setViewModel
 * adds 0x10 and invalidateAll sets 0x20. executeBindings takes and clears those bits under the
 * lock, re-reads only the fields whose masks match, re-registers the observers and then writes to
 * the views.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dornevia.duanju.R;
import com.dornevia.duanju.view.custom.CornerImageView;
import com.dornevia.duanju.view.play.viewmodel.ChooseWatchDialogVM;

public class DialogChooseWatchBindingImpl extends DialogChooseWatchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that carry no expressions to slots 6 to 12 of the bindings
        // array. Slots 0 to 5 hold the root and the five bound views that the constructor reads
        // directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.t4, 6);
        sViewsWithIds.put(R.id.N3, 7);
        sViewsWithIds.put(R.id.G3, 8);
        sViewsWithIds.put(R.id.T6, 9);
        sViewsWithIds.put(R.id.M4, 10);
        sViewsWithIds.put(R.id.Z, 11);
        sViewsWithIds.put(R.id.Y, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final RelativeLayout relativeLayout;

    public DialogChooseWatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 slots from root's view tree. The size must be one more
        // than the highest slot used, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DialogChooseWatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots, one each for title, subtitle, containerVisibility and
        // loadingState, matching ids 0 to 3 in onFieldChange. The casts must match the view types
        // at those slots, or construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (TextView) bindings[5]
            , (RecyclerView) bindings[12]
            , (TabLayout) bindings[11]
            , (ImageView) bindings[8]
            , (CornerImageView) bindings[7]
            , (View) bindings[6]
            , (LinearLayoutCompat) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The tags of the bound views are reset to null once the views have been found in the
        // bindings array.
        this.statusText.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[4];
        this.relativeLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.tvList.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Forces a first full pass, so the views get values even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 instead of OR-ing it in, which is enough because 0x20 is part of
                // all four masks in executeBindings (0x31, 0x32, 0x34, 0x38). Every block
                // therefore runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the stored bits count. The branch bits that executeBindings adds to its local
            // copy never reach this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the viewModel variable. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not accepted.
        if (32 == variableId) {
            setViewModel((ChooseWatchDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which is in every mask, so the next pass re-reads all four fields from the
     * new view model and moves each observer off the old one. A null view model makes the views
     * show nulls, a visibility of 0 and the not-followed style.
     */
    public void setViewModel(@Nullable ChooseWatchDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 title, 1 subtitle, 2 containerVisibility, 3 loadingState. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelStatus((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed object as a whole changed. Setting only bit 0x1 makes the next
     * pass run just the title block (mask 0x31), and returning true asks for that pass.
     */
    public final boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the title handler, with bit 0x2, so only the subtitle block (mask 0x32)
     * reruns.
     */
    public final boolean onChangeViewModelSubtitle(MutableLiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 limits the next pass to the visibility block (mask 0x34).
     */
    public final boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the whole status block (mask 0x38), which covers the label, color, icon and
     * background.
     */
    public final boolean onChangeViewModelStatus(MutableLiveData ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseWatchDialogVM viewModel = this.mViewModel;
        String viewModelTitleGetValue = null;
        String viewModelSubtitleGetValue = null;
        int viewModelCountGet = 0;
        boolean notFollowed = false;
        String followLabel = null;

        // 0x31 is the title bit 0x1 plus the view-model bit 0x10 and the invalidate-all bit 0x20.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData viewModelTitle = null;
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            // Re-registering on every matching pass moves the slot 0 observer to the current view
            // model's title. A null argument drops the old observer.
            updateLiveDataRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = (String) viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData viewModelSubtitle = null;
            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.subtitle;
            }
            updateLiveDataRegistration(1, viewModelSubtitle);

            if (viewModelSubtitle != null) {
                // read viewModel.subtitle.getValue()
                viewModelSubtitleGetValue = (String) viewModelSubtitle.getValue();
            }
        }
        // containerVisibility is an ObservableInt, so it uses updateRegistration instead of the
        // LiveData variant.
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableInt viewModelCount = null;
            if (viewModel != null) {
                // read viewModel.containerVisibility
                viewModelCount = viewModel.containerVisibility;
            }
            updateRegistration(2, viewModelCount);

            if (viewModelCount != null) {
                // read viewModel.containerVisibility.get()
                viewModelCountGet = viewModelCount.get();
            }
        }
        // When loadingState is null or holds null, safeUnbox gives 0 and the dialog shows the
        // not-followed style.
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData viewModelStatus = null;
            Integer viewModelStatusGetValue = null;
            if (viewModel != null) {
                // read viewModel.loadingState
                viewModelStatus = viewModel.loadingState;
            }
            updateLiveDataRegistration(3, viewModelStatus);

            if (viewModelStatus != null) {
                // read viewModel.loadingState.getValue()
                viewModelStatusGetValue = (Integer) viewModelStatus.getValue();
            }

            // status 0 means the series is not followed yet
            notFollowed = ViewDataBinding.safeUnbox(viewModelStatusGetValue) == 0;
        // These bits exist only in the local copy. They choose which branch's resources are loaded
        // below, so the other branch's drawables are never fetched. For example, a status of 1
        // gives notFollowed false, which sets 0x40, 0x100 and 0x400 and loads followedIcon,
        // followedBackground and followedColorRes.
        if((dirtyFlags & 0x38L) != 0) {
            if(notFollowed) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
        }

            // The two escaped strings are the labels for the not-followed and followed states.
            followLabel = notFollowed ? "\u8ffd\u5267" : "\u5df2\u8ffd";
        }
        Drawable followedIcon = null;
        if ((dirtyFlags & 0x40L) != 0) {
            // getDrawable runs only when its branch bit was set on this pass. Otherwise the
            // variable stays null.
            followedIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.I);
        }
        Drawable followedBackground = null;
        if ((dirtyFlags & 0x100L) != 0) {
            followedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.x);
        }
        // The value is 0 when its branch was not taken. That 0 never reaches getColor, because the
        // color lookup below picks the resource of the branch whose bit was set.
        int followedColorRes = (dirtyFlags & 0x400L) != 0 ? R.color.F : 0;
        Drawable followIcon = null;
        if ((dirtyFlags & 0x80L) != 0) {
            followIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.J);
        }
        int followColorRes = (dirtyFlags & 0x800L) != 0 ? R.color.U : 0;
        Drawable followBackground = null;
        if ((dirtyFlags & 0x200L) != 0) {
            followBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.K);
        }
        Drawable statusDrawableStart = null;
        Drawable statusBackground = null;
        int statusTextColor = 0;
        if ((dirtyFlags & 0x38L) != 0) {
            statusDrawableStart = notFollowed ? followIcon : followedIcon;
            statusBackground = notFollowed ? followBackground : followedBackground;
            // getColor turns the chosen color resource id into an ARGB value for setTextColor.
            statusTextColor = ContextCompat.getColor(getRoot().getContext(), notFollowed ? followColorRes : followedColorRes);
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // Label, color, icon and background all share the 0x38 mask, so the status control
            // always changes as one unit.
            TextViewBindingAdapter.setText(this.statusText, followLabel);
            this.statusText.setTextColor(statusTextColor);
            TextViewBindingAdapter.setDrawableStart(this.statusText, statusDrawableStart);
            // The background goes on relativeLayout, not on statusText itself.
            ViewBindingAdapter.setBackground(this.relativeLayout, statusBackground);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setVisibility takes the raw int, so containerVisibility must hold View.VISIBLE,
            // INVISIBLE or GONE. With no view model the default of 0 leaves tvList visible.
            this.tvList.setVisibility(viewModelCountGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

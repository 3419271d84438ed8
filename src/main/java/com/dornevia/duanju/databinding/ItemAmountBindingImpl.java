/*
 * Binds a MoneyBean, a background Drawable and a selected id onto an amount option: price text,
 * tips, extra text, horn badge, bottom text and an icon. Each setter stores its value, ORs one bit
 * into mDirtyFlags (0x1 bean, 0x2 background, 0x4 selected id) and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose inputs changed. invalidateAll sets 0x8, which every view-update mask below includes, so
 * the constructor's call forces one full pass. Selection compares selectedId with the bean's id
 * and drives the text colours and the bottom text's alpha.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.MoneyBean;

public class ItemAmountBindingImpl extends ItemAmountBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding tag; mapBindings places them at slots 8 and 9 of the
     * bindings array, next to the tagged slots 0 to 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.t9, 8);
        sViewsWithIds.put(R.id.e4, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final com.dornevia.videoplayer.ui.custom.CornerImageView mboundView2;

    public ItemAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 10 views, which the other
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // handle. The casts must follow the superclass parameter order, so slot 9 comes first and
        // slot 8 is the sixth text view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags once the views are resolved leaves them free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dornevia.videoplayer.ui.custom.CornerImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tipsText.setTag(null);
        this.extraText.setTag(null);
        this.moneyText.setTag(null);
        this.hornText.setTag(null);
        this.bottomText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show the current variables without any setter
        // being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 already covers every update group.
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
        if (17 == variableId) {
            setMoneyBean((MoneyBean) variable);
        }
        else if (2 == variableId) {
            setBackground((Drawable) variable);
        }
        else if (27 == variableId) {
            setSelectedId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoneyBean(@Nullable MoneyBean MoneyBean) {
        this.mMoneyBean = MoneyBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable Drawable background) {
        this.mBackground = background;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSelectedId(int selectedId) {
        this.mSelectedId = selectedId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset inside the lock, so a setter racing with this pass sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoneyBean moneyBean = mMoneyBean;
        Drawable background = mBackground;
        int selectedId = mSelectedId;
        String moneyBeanBottomTips;
        boolean isType3;
        boolean isDiscount;
        int hornVisibility;
        int iconVisibility;
        int bottomVisibility;
        String moneyBeanHornTips;
        int extraVisibility;
        float bottomAlpha;
        int bottomTextColor;
        int tipsTextColor;

        // 0xd covers the bean, the selected id and a full invalidate. A change to the background
        // alone skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            long moneyBeanFlags = dirtyFlags & 0x9L;
            boolean isSelected = true;
            if (moneyBeanFlags != 0) {
                int moneyBeanPlayletType;
                int moneyBeanHornSwitch;
                int moneyBeanIsDiscount;
                // A null bean counts as type 0, horn off and no discount, so the icon and extra
                // text are gone, the horn is gone and the bottom text is invisible.
                if (moneyBean != null) {
                    moneyBeanPlayletType = moneyBean.getPlayletType();
                    moneyBeanHornTips = moneyBean.getHornTips();
                    moneyBeanHornSwitch = moneyBean.getHornSwitch();
                    moneyBeanIsDiscount = moneyBean.getIsDiscount();
                    moneyBeanBottomTips = moneyBean.getBottomTips();
                } else {
                    moneyBeanIsDiscount = 0;
                    moneyBeanBottomTips = null;
                    moneyBeanPlayletType = 0;
                    moneyBeanHornSwitch = 0;
                    moneyBeanHornTips = null;
                }
                boolean isType1 = moneyBeanPlayletType == 1;
                isType3 = moneyBeanPlayletType == 3;
                boolean hornOn = moneyBeanHornSwitch == 1;
                isDiscount = moneyBeanIsDiscount == 1;
                // These branch bits record which bean getters are needed further down: 0x10 or
                // 0x20 picks the normal or the discount price, 0x40000 or 0x80000 the matching
                // tips, and 0x8000 builds the extra text.
                if (moneyBeanFlags != 0) {
                    dirtyFlags |= isType1 ? 0x220000L : 0x110000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= isType3 ? 0x8800L : 0x4400L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= hornOn ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= isDiscount ? 0x80020L : 0x40010L;
                }
                // 0 is VISIBLE, 4 INVISIBLE and 8 GONE. For example, type 1 shows the icon and the
                // bottom text. Any other type removes the icon and hides the bottom text while
                // keeping its space.
                hornVisibility = 8;
                iconVisibility = isType1 ? 0 : 8;
                bottomVisibility = isType1 ? 0 : 4;
                extraVisibility = isType3 ? 0 : 8;
                if (hornOn) {
                    hornVisibility = 0;
                }
            } else {
                isType3 = false;
                isDiscount = false;
                moneyBeanBottomTips = null;
                hornVisibility = 0;
                iconVisibility = 0;
                bottomVisibility = 0;
                moneyBeanHornTips = null;
                extraVisibility = 0;
            }
            // Selected when selectedId equals the bean's id, or 0 when the bean is null. So
            // selectedId 0 with no bean counts as selected.
            if (selectedId != (moneyBean != null ? moneyBean.getId() : 0)) {
                isSelected = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= isSelected ? 0x2280L : 0x1140L;
            }
            // Selected rows use the same colour resource for both texts. Unselected rows use two
            // different ones.
            bottomTextColor = getColorFromResource(bottomText, isSelected ? R.color.i : R.color.k);
            tipsTextColor = getColorFromResource(tipsText, isSelected ? R.color.i : R.color.j);
            // An unselected row draws its bottom text at half opacity.
            bottomAlpha = isSelected ? 1.0F : 0.5F;
        } else {
            bottomAlpha = 0.0F;
            isType3 = false;
            bottomTextColor = 0;
            tipsTextColor = 0;
            isDiscount = false;
            moneyBeanBottomTips = null;
            hornVisibility = 0;
            moneyBeanHornTips = null;
            iconVisibility = 0;
            bottomVisibility = 0;
            extraVisibility = 0;
        }
        // The background is applied on its own bit or on a full invalidate.
        long backgroundFlags = dirtyFlags & 0xaL;
        // Each getter runs only when its branch bit is set, so the price the row does not show is
        // never read.
        String moneyBeanDiscountMoney = (dirtyFlags & 0x20L) != 0 && moneyBean != null ? moneyBean.getDiscountMoney() : null;
        String moneyBeanMoney = (dirtyFlags & 0x10L) != 0 && moneyBean != null ? moneyBean.getMoney() : null;
        String moneyBeanExtraText;
        if ((dirtyFlags & 0x8000L) != 0) {
            int moneyBeanExtraValue;
            if (moneyBean != null) {
                moneyBeanExtraValue = moneyBean.getExtraValue();
            } else {
                moneyBeanExtraValue = 0;
            }
            // For example, an extra value of 30 gives "送30看点". The text is only built for type 3.
            String extraPrefix = "送" + moneyBeanExtraValue;
            moneyBeanExtraText = extraPrefix + "看点";
        } else {
            moneyBeanExtraText = null;
        }
        String moneyBeanMoneyTips = (dirtyFlags & 0x40000L) != 0 && moneyBean != null ? moneyBean.getMoneyTips() : null;
        String moneyBeanDiscountMoneyTips = (dirtyFlags & 0x80000L) != 0 && moneyBean != null ? moneyBean.getDiscountMoneyTips() : null;
        long moneyBeanTextFlags = dirtyFlags & 0x9L;
        String moneyShown;
        String extraShown;
        String tipsShown;
        if (moneyBeanTextFlags != 0) {
            moneyShown = isDiscount ? moneyBeanDiscountMoney : moneyBeanMoney;
            // Other types get an empty string rather than null, which clears the extra text view.
            extraShown = isType3 ? moneyBeanExtraText : "";
            tipsShown = isDiscount ? moneyBeanDiscountMoneyTips : moneyBeanMoneyTips;
        } else {
            tipsShown = null;
            extraShown = null;
            moneyShown = null;
        }

        if (backgroundFlags != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, background);
        }
        // Every view that depends on the bean is rewritten together when the bean changes or on a
        // full invalidate.
        if (moneyBeanTextFlags != 0) {
            this.mboundView2.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.tipsText, tipsShown);
            TextViewBindingAdapter.setText(this.extraText, extraShown);
            this.extraText.setVisibility(extraVisibility);
            TextViewBindingAdapter.setText(this.moneyText, moneyShown);
            TextViewBindingAdapter.setText(this.hornText, moneyBeanHornTips);
            this.hornText.setVisibility(hornVisibility);
            TextViewBindingAdapter.setText(this.bottomText, moneyBeanBottomTips);
            this.bottomText.setVisibility(bottomVisibility);
        }
        // Colours and alpha depend on the selection, so this group also runs when only the
        // selected id changes.
        if ((dirtyFlags & 0xdL) != 0) {
            this.tipsText.setTextColor(tipsTextColor);
            this.bottomText.setTextColor(bottomTextColor);
            // View.setAlpha needs API 11 or higher.
            if(getBuildSdkInt() >= 11) {
                this.bottomText.setAlpha(bottomAlpha);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

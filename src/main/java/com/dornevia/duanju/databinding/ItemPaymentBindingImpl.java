/*
 * Binds one price option card from a MoneyBean, a background drawable and the selected id. Each
 * setter stores its input, sets its dirty bit and requests a rebind. executeBindings snapshots the
 * bits, derives texts, visibilities, colors and an alpha, and writes only the view groups whose
 * inputs changed. Derived bits above 0xf are ORed into the local copy, so only the strings
 * actually needed, such as the plain or discounted price, are read from the bean. The background
 * depends on the drawable alone; colors and alpha depend on both the bean and the selected id.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.MoneyBean;
import com.dornevia.videoplayer.ui.custom.CornerImageView;

public class ItemPaymentBindingImpl extends ItemPaymentBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Two views without binding tags are located by id and placed in slots 8 and 9 of the bindings
     * array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.t9, 8);
        viewIdMap.put(R.id.e4, 9);
    }

    // 脏标记位：0x1 金额项，0x2 背景，0x4 选中值，0x8 全部刷新
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final CornerImageView cornerImage;

    public ItemPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 and 2 are the container and corner image kept in this class,
        // and the rest go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    public ItemPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameters; slots 8 and 9 are
        // the id-mapped views.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemContainer = (ConstraintLayout) bindings[1];
        this.itemContainer.setTag(null);
        this.cornerImage = (CornerImageView) bindings[2];
        this.cornerImage.setTag(null);
        this.textMoneyTips.setTag(null);
        this.textExtraValue.setTag(null);
        this.textMoney.setTag(null);
        this.textHornTips.setTag(null);
        this.textBottomTips.setTag(null);

        this.setRootTag(root);
        // Overwrites the all-ones initializer with the full-refresh bit, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsVal;
        synchronized (this) {
            dirtyFlagsVal = dirtyFlags;
            dirtyFlags = 0;
        }
        MoneyBean _moneyBean = mMoneyBean;
        Drawable _backgroundDrawable = mBackgroundDrawable;
        int _selectedId = mSelectedId;
        String tvBottomTips;
        boolean isExtraValueType;
        boolean hasDiscount;
        int hornTipsVisibility;
        int cornerImageVisibility;
        int bottomTipsVisibility;
        String moneyBeanHornTips;
        int extraValueVisibility;
        float viewAlpha;
        int colorBottomText;
        int colorMoneyTipsText;

        // 0xd covers the bean, the selected id and full refresh. The background bit is left out
        // because nothing in this block reads it.
        if ((dirtyFlagsVal & 0xdL) != 0) {
            if ((dirtyFlagsVal & 0x9L) != 0) {
                int playletType;
                int hornSwitch;
                int isDiscount;
                // A null bean reads as type 0, horn off, no discount and null texts. That hides
                // the corner image and horn tips and makes the bottom tips INVISIBLE.
                if (_moneyBean != null) {
                    playletType = _moneyBean.getPlayletType();
                    moneyBeanHornTips = _moneyBean.getHornTips();
                    hornSwitch = _moneyBean.getHornSwitch();
                    isDiscount = _moneyBean.getIsDiscount();
                    tvBottomTips = _moneyBean.getBottomTips();
                } else {
                    isDiscount = 0;
                    tvBottomTips = null;
                    playletType = 0;
                    hornSwitch = 0;
                    moneyBeanHornTips = null;
                }
                boolean isPlayletTypeOne = playletType == 1;
                isExtraValueType = playletType == 3;
                boolean showHorn = hornSwitch == 1;
                hasDiscount = isDiscount == 1;
                if ((dirtyFlagsVal & 0x9L) != 0) {
                    dirtyFlagsVal |= isPlayletTypeOne ? 2228224L : 1114112L;
                }
                if ((dirtyFlagsVal & 0x9L) != 0) {
                    // playletType 3 sets 0x8000, and that is the only case where the extra-value
                    // text is built below.
                    dirtyFlagsVal |= isExtraValueType ? 34816L : 17408L;
                }
                if ((dirtyFlagsVal & 0x9L) != 0) {
                    dirtyFlagsVal |= showHorn ? 8388608L : 4194304L;
                }
                if ((dirtyFlagsVal & 0x9L) != 0) {
                    // Example: isDiscount 1 sets 0x20 and 0x80000, so below only getDiscountMoney
                    // and getDiscountMoneyTips are called and feed priceText and tipsText. Any
                    // other value sets 0x10 and 0x40000, which pick getMoney and getMoneyTips.
                    dirtyFlagsVal |= hasDiscount ? 524320L : 262160L;
                }
                cornerImageVisibility = isPlayletTypeOne ? 0 : 8;
                // Bottom tips use INVISIBLE (4) rather than GONE (8), so the view keeps its space
                // when hidden.
                bottomTipsVisibility = isPlayletTypeOne ? 0 : 4;
                extraValueVisibility = isExtraValueType ? 0 : 8;
                hornTipsVisibility = showHorn ? 0 : 8;
            } else {
                isExtraValueType = false;
                hasDiscount = false;
                tvBottomTips = null;
                hornTipsVisibility = 0;
                cornerImageVisibility = 0;
                bottomTipsVisibility = 0;
                moneyBeanHornTips = null;
                extraValueVisibility = 0;
            }
            // With a null bean the selected id is compared against 0. Example: selectedId 5 and
            // bean id 5 give alpha 1.0 and the first color of each pair; any other id gives alpha
            // 0.5 and the second colors.
            boolean isSelectedId = _selectedId == (_moneyBean != null ? _moneyBean.getId() : 0);
            dirtyFlagsVal |= isSelectedId ? 8832L : 4416L;
            colorBottomText = ViewDataBinding.getColorFromResource(textBottomTips, isSelectedId ? R.color.l : R.color.k);
            colorMoneyTipsText = ViewDataBinding.getColorFromResource(textMoneyTips, isSelectedId ? R.color.i : R.color.j);
            viewAlpha = (isSelectedId) ? 1.0f : 0.5f;
        } else {
            // This branch means only the background bit is dirty. These defaults are therefore
            // never written, because the text, color and alpha writes need other bits.
            viewAlpha = 0.0f;
            isExtraValueType = false;
            colorBottomText = 0;
            colorMoneyTipsText = 0;
            hasDiscount = false;
            tvBottomTips = null;
            hornTipsVisibility = 0;
            moneyBeanHornTips = null;
            cornerImageVisibility = 0;
            bottomTipsVisibility = 0;
            extraValueVisibility = 0;
        }
        String moneyBeanDiscountMoney = (dirtyFlagsVal & 0x20L) != 0 && _moneyBean != null ? _moneyBean.getDiscountMoney() : null;
        String moneyBeanMoney = (dirtyFlagsVal & 0x10L) != 0 && _moneyBean != null ? _moneyBean.getMoney() : null;
        String extraValueText;
        if ((dirtyFlagsVal & 0x8000L) != 0) {
            int extraValue;
            if (_moneyBean != null) {
                extraValue = _moneyBean.getExtraValue();
            } else {
                extraValue = 0;
            }
            // The integer is placed between a fixed prefix and suffix. For example, extraValue 20
            // yields the prefix, then "20", then the suffix; a null bean gives 0.
            extraValueText = "\u9001" + extraValue + "\u770b\u70b9";
        } else {
            extraValueText = null;
        }
        String tvMoneyTips = (dirtyFlagsVal & 0x40000L) != 0 && _moneyBean != null ? _moneyBean.getMoneyTips() : null;
        String moneyBeanDiscountMoneyTips = (dirtyFlagsVal & 0x80000L) != 0 && _moneyBean != null ? _moneyBean.getDiscountMoneyTips() : null;
        String priceText;
        String tipsText;
        String extraText;
        if ((dirtyFlagsVal & 0x9L) != 0) {
            if (hasDiscount) {
                priceText = moneyBeanDiscountMoney;
                tipsText = moneyBeanDiscountMoneyTips;
            } else {
                priceText = moneyBeanMoney;
                tipsText = tvMoneyTips;
            }
            // Items that are not type 3 get an empty string rather than null, so old text is
            // cleared while the view is GONE.
            extraText = isExtraValueType ? extraValueText : "";
        } else {
            tipsText = null;
            extraText = null;
            priceText = null;
        }
        // The background is written only for its own bit or a full refresh, so changing the
        // selection never resets it.
        if ((dirtyFlagsVal & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(itemContainer, _backgroundDrawable);
        }
        if ((dirtyFlagsVal & 0x9L) != 0) {
            cornerImage.setVisibility(cornerImageVisibility);
            TextViewBindingAdapter.setText(textMoneyTips, tipsText);
            TextViewBindingAdapter.setText(textExtraValue, extraText);
            this.textExtraValue.setVisibility(extraValueVisibility);
            TextViewBindingAdapter.setText(textMoney, priceText);
            TextViewBindingAdapter.setText(textHornTips, moneyBeanHornTips);
            this.textHornTips.setVisibility(hornTipsVisibility);
            TextViewBindingAdapter.setText(textBottomTips, tvBottomTips);
            this.textBottomTips.setVisibility(bottomTipsVisibility);
        }
        if ((dirtyFlagsVal & 0xdL) != 0) {
            this.textMoneyTips.setTextColor(colorMoneyTipsText);
            this.textBottomTips.setTextColor(colorBottomText);
            // View.setAlpha exists only from API 11, which is why the build is checked first.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.textBottomTips.setAlpha(viewAlpha);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids it does not handle, so the caller knows the variable belongs
        // elsewhere.
        switch (variableId) {
            case 17:
                setMoneyBean((MoneyBean) variable);
                break;
            case 2:
                setBackgroundDrawable((Drawable) variable);
                break;
            case 27:
                setSelectedId((int) variable);
                break;
            default: variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMoneyBean(@Nullable MoneyBean MoneyBean) {
        this.mMoneyBean = MoneyBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setBackgroundDrawable(@Nullable Drawable BackgroundDrawable) {
        this.mBackgroundDrawable = BackgroundDrawable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSelectedId(int SelectedId) {
        this.mSelectedId = SelectedId;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

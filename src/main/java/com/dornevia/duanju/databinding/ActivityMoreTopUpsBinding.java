/*
 * Declares the typed view fields of a layout, twelve views including two RecyclerViews and a
 * CheckBox, plus a MoreTopUpsVM field. A subclass finds the views and passes them to the
 * constructor, which stores each in its final field.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.view.member.viewmodel.MoreTopUpsVM;

public abstract class ActivityMoreTopUpsBinding extends ViewDataBinding {

	/**
	 * This field is public and not final; the constructor leaves it null, and a subclass's
	 * setViewModel fills it in.
	 */
	public MoreTopUpsVM viewModel;

	public final TextView titleText;
	public final RelativeLayout titleLayout;
	public final ImageView backIcon;
	public final CheckBox checkBox;
	public final RelativeLayout payLayout;
	public final TextView payText;
	public final RecyclerView topUpList;
	public final TextView priceText;
	public final RecyclerView benefitList;
	public final TextView vipText;
	public final TextView expiryText;
	public final TextView balanceText;

	/**
	 * Several parameters share a type (six TextViews, two RelativeLayouts and two RecyclerViews),
	 * so swapped arguments still compile. The caller has to keep the parameter order exactly.
	 */
	public ActivityMoreTopUpsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, RelativeLayout titleLayout, ImageView backIcon, CheckBox checkBox, RelativeLayout payLayout, TextView payText, RecyclerView topUpList, TextView priceText, RecyclerView benefitList, TextView vipText, TextView expiryText, TextView balanceText){
		super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.backIcon = backIcon;
        this.checkBox = checkBox;
        this.payLayout = payLayout;
        this.payText = payText;
        this.topUpList = topUpList;
        this.priceText = priceText;
        this.benefitList = benefitList;
        this.vipText = vipText;
        this.expiryText = expiryText;
        this.balanceText = balanceText;
	}

}

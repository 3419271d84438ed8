/*
 * Collects forty-five views of a fragment layout as final fields: fifteen TextViews, twelve
 * ImageViews, nine RelativeLayouts, three LinearLayouts, three ConstraintLayouts and one each of
 * CardView, MiniStatusLayout and RecyclerView. A subclass supplies them through the single
 * constructor, which first gives ViewDataBinding the root and local field count and then assigns
 * every field once. Position in the parameter list, not the number in a name, ties each argument
 * to its field, since those numbers follow no order.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.view.custom.MiniStatusLayout;

/**
 * Views of fragment_mine in the order the Impl passes them.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout29;
    @NonNull
    public final CardView cardView19;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView32;
    @NonNull
    public final ImageView imageView34;
    @NonNull
    public final ImageView imageView36;
    @NonNull
    public final ImageView imageView40;
    @NonNull
    public final RelativeLayout relativeLayout16;
    /**
     * MiniStatusLayout is a project view type; this field just keeps the reference the subclass
     * passes in.
     */
    @NonNull
    public final MiniStatusLayout miniStatusLayout17;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final RelativeLayout relativeLayout43;
    @NonNull
    public final ImageView imageView38;
    @NonNull
    public final ImageView imageView42;
    @NonNull
    public final RelativeLayout relativeLayout39;
    @NonNull
    public final TextView textView41;
    @NonNull
    public final RelativeLayout relativeLayout35;
    @NonNull
    public final LinearLayout linearLayout37;
    @NonNull
    public final RelativeLayout relativeLayout30;
    @NonNull
    public final RelativeLayout relativeLayout33;
    /**
     * Stored like the other views and kept apart from the _root argument handed to the base
     * constructor; the two references are not compared here.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout7;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final ImageView imageView44;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final RelativeLayout relativeLayout31;
    @NonNull
    public final LinearLayout linearLayout28;
    /**
     * The one RecyclerView here; no adapter or layout manager is attached in this class, so code
     * that uses the field must set them.
     */
    @NonNull
    public final RecyclerView recyclerView18;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final ImageView imageView25;
    /**
     * Last field and last parameter, assigned at the end of the constructor.
     */
    @NonNull
    public final ConstraintLayout constraintLayout20;

    /**
     * Java checks only static types, so passing the fifteen TextView arguments in a shuffled order
     * compiles and yet binds each field to the wrong view; a caller must follow this exact
     * sequence.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout relativeLayout29,
            CardView cardView19,
            ImageView imageView12,
            ImageView imageView8,
            ImageView imageView32,
            ImageView imageView34,
            ImageView imageView36,
            ImageView imageView40,
            RelativeLayout relativeLayout16,
            MiniStatusLayout miniStatusLayout17,
            LinearLayout linearLayout1,
            RelativeLayout relativeLayout43,
            ImageView imageView38,
            ImageView imageView42,
            RelativeLayout relativeLayout39,
            TextView textView41,
            RelativeLayout relativeLayout35,
            LinearLayout linearLayout37,
            RelativeLayout relativeLayout30,
            RelativeLayout relativeLayout33,
            RelativeLayout rootLayout,
            ImageView imageView3,
            ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout7,
            TextView textView6,
            TextView textView4,
            ImageView imageView44,
            ImageView imageView5,
            RelativeLayout relativeLayout31,
            LinearLayout linearLayout28,
            RecyclerView recyclerView18,
            TextView textView22,
            TextView textView21,
            TextView textView23,
            TextView textView24,
            TextView textView15,
            TextView textView27,
            TextView textView10,
            TextView textView13,
            TextView textView14,
            TextView textView11,
            TextView textView9,
            TextView textView26,
            ImageView imageView25,
            ConstraintLayout constraintLayout20) {
        // Runs first, so ViewDataBinding holds the root before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout29 = relativeLayout29;
        this.cardView19 = cardView19;
        this.imageView12 = imageView12;
        this.imageView8 = imageView8;
        this.imageView32 = imageView32;
        this.imageView34 = imageView34;
        this.imageView36 = imageView36;
        this.imageView40 = imageView40;
        this.relativeLayout16 = relativeLayout16;
        this.miniStatusLayout17 = miniStatusLayout17;
        this.linearLayout1 = linearLayout1;
        this.relativeLayout43 = relativeLayout43;
        this.imageView38 = imageView38;
        this.imageView42 = imageView42;
        this.relativeLayout39 = relativeLayout39;
        this.textView41 = textView41;
        this.relativeLayout35 = relativeLayout35;
        this.linearLayout37 = linearLayout37;
        this.relativeLayout30 = relativeLayout30;
        this.relativeLayout33 = relativeLayout33;
        // Assigned like any other passed view; nothing checks that it equals _root.
        this.rootLayout = rootLayout;
        this.imageView3 = imageView3;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout7 = constraintLayout7;
        this.textView6 = textView6;
        this.textView4 = textView4;
        this.imageView44 = imageView44;
        this.imageView5 = imageView5;
        this.relativeLayout31 = relativeLayout31;
        this.linearLayout28 = linearLayout28;
        // Stored as given; its adapter and scroll state are left untouched.
        this.recyclerView18 = recyclerView18;
        this.textView22 = textView22;
        this.textView21 = textView21;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView15 = textView15;
        this.textView27 = textView27;
        this.textView10 = textView10;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView11 = textView11;
        this.textView9 = textView9;
        this.textView26 = textView26;
        this.imageView25 = imageView25;
        // After this final assignment all forty-five fields are set, and none can change later
        // since all are final.
        this.constraintLayout20 = constraintLayout20;
    }
}

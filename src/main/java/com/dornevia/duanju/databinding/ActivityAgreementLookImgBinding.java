/*
 * Holds typed references to two ImageViews and a TextView for one layout. The constructor stores
 * them after ViewDataBinding is set up, and the subclass chooses which mapped view fills each
 * field.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAgreementLookImgBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView textView;

  public ActivityAgreementLookImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.textView = textView;
  }
}

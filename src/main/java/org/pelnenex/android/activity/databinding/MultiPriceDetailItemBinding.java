/*
 * Binds a ConstraintLayout root that holds a SimpleDraweeView, an inner ConstraintLayout and six
 * text views. inflate builds the layout from R.layout.multi_price_detail_item, adds it to parent
 * only on request, and hands the root to bind. bind looks up the eight children in order and
 * throws a NullPointerException naming the first id that is absent. Otherwise it fills the final
 * fields through the private constructor.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class MultiPriceDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeView;

  /**
   * A child found by the contentLayout12 id, not the root itself, unlike contentLayout in the
   * reshare binding.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SimpleDraweeView symbolImage;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView valueView;

  private MultiPriceDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changeView, @NonNull ConstraintLayout contentLayout,
      @NonNull SimpleDraweeView symbolImage, @NonNull AppCompatTextView labelView,
      @NonNull AppCompatTextView priceView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView valueView) {
    this.rootView = rootView;
    this.changeView = changeView;
    this.contentLayout = contentLayout;
    this.symbolImage = symbolImage;
    this.labelView = labelView;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static MultiPriceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves adding to the code below while still letting parent supply layout
    // params, so bind receives the item root rather than parent.
    View root = inflater.inflate(R.layout.multi_price_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast runs only after all eight lookups pass.
   */
  @NonNull
  public static MultiPriceDetailItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.changeView2;
      AppCompatTextView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.labelView4;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // priceView is read from the captionText id, so the field name does not match the id; layout
      // changes must keep this id on the view meant for this field.
      id = R.id.captionText;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.contentLayout12;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.symbolImage;
      // Assigned to SimpleDraweeView, so a view of another class with this id throws
      // ClassCastException here.
      SimpleDraweeView symbolImage = ViewBindings.findChildViewById(rootView, id);
      if (symbolImage == null) {
        break missingId;
      }

      id = R.id.subtitleView2;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView3;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.valueView2;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new MultiPriceDetailItemBinding((ConstraintLayout) rootView, changeView, contentLayout,
          symbolImage, labelView, priceView, subtitleView, titleView, valueView);
    }
    // Example: if symbolImage is missing, the first four lookups pass, id equals R.id.symbolImage,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

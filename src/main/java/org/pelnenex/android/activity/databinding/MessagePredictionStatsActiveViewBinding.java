/*
 * Binds a ConstraintLayout root that holds six views: five text views and one
 * CustomPricePercentageChangeView. bind finds them in a fixed order under the root and throws a
 * NullPointerException naming the first id that is absent. Otherwise it passes all six to the
 * private constructor.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.customviews.CustomPricePercentageChangeView;

public final class MessagePredictionStatsActiveViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom change view, unlike the text view of the same name in the completed card
   * binding.
   */
  @NonNull
  public final CustomPricePercentageChangeView changeView;

  @NonNull
  public final AppCompatTextView footerView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView valueView;

  private MessagePredictionStatsActiveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomPricePercentageChangeView changeView,
      @NonNull AppCompatTextView footerView, @NonNull AppCompatTextView labelView,
      @NonNull AppCompatTextView priceView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView valueView) {
    this.rootView = rootView;
    this.changeView = changeView;
    this.footerView = footerView;
    this.labelView = labelView;
    this.priceView = priceView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; the cast happens only after all six lookups succeed.
   */
  @NonNull
  public static MessagePredictionStatsActiveViewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Most ids carry numeric suffixes that the field names lack, for example footerView comes
      // from footerView2 and changeView from changeView5. The id is what decides which view is
      // bound.
      id = R.id.footerView2;
      AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.labelView2;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.priceView3;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.changeView5;
      // The result is assigned to the custom view type, so a view of any other class with this id
      // throws ClassCastException here rather than being skipped.
      CustomPricePercentageChangeView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      // titleView2 and valueView are the same ids the completed stats binding looks up, so both
      // stats layouts must define them.
      id = R.id.titleView2;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.valueView;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new MessagePredictionStatsActiveViewBinding((ConstraintLayout) rootView, changeView,
          footerView, labelView, priceView, titleView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the todays_earnings_item_simple layout to typed view fields. inflate builds the view
 * tree without attaching it, adds it to the parent on request, then passes the root to bind. bind
 * looks up six child views by resource ID in a fixed order. Once all six are found, it returns an
 * immutable holder whose getRoot is the root cast to ConstraintLayout. The first ID that cannot be
 * found stops the search and is reported by name in a NullPointerException.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.customviews.CustomPricePercentageChangeView;

public final class TodaysEarningsItemSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final CustomPricePercentageChangeView priceChangeView;

  @NonNull
  public final AppCompatTextView epsText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView symbolText;

  private TodaysEarningsItemSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateText, @NonNull CustomPricePercentageChangeView priceChangeView,
      @NonNull AppCompatTextView epsText, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView symbolText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.priceChangeView = priceChangeView;
    this.epsText = epsText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.symbolText = symbolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysEarningsItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root rather than
    // parent, and bind needs that root; parent is still supplied so the root's layout params are
    // generated from it.
    View root = inflater.inflate(R.layout.todays_earnings_item_simple, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysEarningsItemSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID and skips the remaining lookups.
    missingId: {
      id = R.id.priceText4;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.changeView4;
      CustomPricePercentageChangeView priceChangeView = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeView == null) {
        break missingId;
      }

      id = R.id.revenueText;
      AppCompatTextView epsText = ViewBindings.findChildViewById(rootView, id);
      if (epsText == null) {
        break missingId;
      }

      id = R.id.logoImage2;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.symbolText2;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.volumeText2;
      AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, and it throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new TodaysEarningsItemSimpleBinding((ConstraintLayout) rootView, dateText, priceChangeView,
          epsText, iconImage, priceText, symbolText);
    }
    // getResourceName converts the numeric ID into its package:type/name form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

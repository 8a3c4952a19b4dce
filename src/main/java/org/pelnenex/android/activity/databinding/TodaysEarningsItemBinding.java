/*
 * Binds one row of the todays_earnings_item layout under a ConstraintLayout root, into final
 * references to its texts, images, a CustomPricePercentageChangeView and several plain Views.
 * inflate creates the row and optionally attaches it, then bind resolves twelve ids in a fixed
 * order. Only when all are found does it call the private constructor. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class TodaysEarningsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * This field is filled from the id changeView4, so the layout must use that id for this view.
   */
  @NonNull
  public final CustomPricePercentageChangeView priceChangeView;

  @NonNull
  public final AppCompatTextView epsText;

  /**
   * This field is filled from the id divider, not an id matching its name.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView revenueText;

  @NonNull
  public final AppCompatTextView symbolText;

  @NonNull
  public final AppCompatTextView volumeText;

  /**
   * feather and positionSize are plain View references, so bind accepts any view class for their
   * ids.
   */
  @NonNull
  public final View feather;

  @NonNull
  public final View positionSize;

  /**
   * This text view is separate from priceChangeView and has its own priceChangeTextView id.
   */
  @NonNull
  public final AppCompatTextView priceChangeTextView;

  /**
   * The constructor is private, so rows are built only through bind. It only assigns fields.
   */
  private TodaysEarningsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull CustomPricePercentageChangeView priceChangeView,
      @NonNull AppCompatTextView epsText, @NonNull View indicatorView,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView revenueText, @NonNull AppCompatTextView symbolText,
      @NonNull AppCompatTextView volumeText, @NonNull View feather, @NonNull View positionSize, @NonNull AppCompatTextView priceChangeTextView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.priceChangeView = priceChangeView;
    this.epsText = epsText;
    this.indicatorView = indicatorView;
    this.logoImage = logoImage;
    this.priceText = priceText;
    this.revenueText = revenueText;
    this.symbolText = symbolText;
    this.volumeText = volumeText;
    this.feather = feather;
    this.positionSize = positionSize;
    this.priceChangeTextView = priceChangeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysEarningsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the row root, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.todays_earnings_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Results are cast to the declared types. priceChangeView must be a CustomPricePercentageChangeView,
   * and the image and text ids must resolve to the AppCompat classes, or a ClassCastException is
   * thrown.
   */
  @NonNull
  public static TodaysEarningsItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches only descendants of rootView. A root that is not a ViewGroup
      // makes this first lookup return null, so the divider id is reported.
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.epsText;
      AppCompatTextView epsText = ViewBindings.findChildViewById(rootView, id);
      if (epsText == null) {
        break missingId;
      }

      id = R.id.priceText4;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.changeView4;
      CustomPricePercentageChangeView priceChangeView = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeView == null) {
        break missingId;
      }

      id = R.id.revenueText;
      AppCompatTextView revenueText = ViewBindings.findChildViewById(rootView, id);
      if (revenueText == null) {
        break missingId;
      }

      id = R.id.logoImage2;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.symbolText2;
      AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = R.id.volumeText2;
      AppCompatTextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R.
      id = org.pelnenex.android.activity.R.id.feather;
      View feather = ViewBindings.findChildViewById(rootView, id);
      if (feather == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.positionSize;
      View positionSize = ViewBindings.findChildViewById(rootView, id);
      if (positionSize == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.priceChangeTextView;
      AppCompatTextView priceChangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeTextView == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new TodaysEarningsItemBinding((ConstraintLayout) rootView, arrowImage, priceChangeView,
          epsText, indicatorView, logoImage, priceText, revenueText, symbolText, volumeText, feather, positionSize, priceChangeTextView);
    }
    // getResourceName turns the failing numeric id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

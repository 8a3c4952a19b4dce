/*
 * Binds the todays_earnings_header layout to six typed child fields. inflate builds the tree
 * detached, adds it to parent when asked, and then calls bind. bind resolves each child by id in
 * the order title, viewMore, companyName, currentPrice, priceChangeText, symbol. The first one
 * absent ends bind with a NullPointerException naming its id; otherwise the root is cast to
 * ConstraintLayout and passed to the private constructor.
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

public final class TodaysEarningsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * An image view rather than text, unlike the other five children.
   */
  @NonNull
  public final AppCompatImageView viewMore;

  @NonNull
  public final AppCompatTextView companyName;

  @NonNull
  public final AppCompatTextView currentPrice;

  @NonNull
  public final AppCompatTextView priceChangeText;

  @NonNull
  public final AppCompatTextView symbol;

  /**
   * Private; bind reaches it only once all six lookups have succeeded.
   */
  private TodaysEarningsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView viewMore, @NonNull AppCompatTextView companyName, @NonNull AppCompatTextView currentPrice, @NonNull AppCompatTextView priceChangeText, @NonNull AppCompatTextView symbol) {
    this.rootView = rootView;
    this.title = title;
    this.viewMore = viewMore;
    this.companyName = companyName;
    this.currentPrice = currentPrice;
    this.priceChangeText = priceChangeText;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysEarningsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params without adding the view yet.
    View root = inflater.inflate(R.layout.todays_earnings_header, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysEarningsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that child; title
    // is checked first and symbol last.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewMore;
      AppCompatImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.companyName;
      AppCompatTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.currentPrice;
      AppCompatTextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.priceChangeText;
      AppCompatTextView priceChangeText = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeText == null) {
        break missingId;
      }

      id = R.id.symbol;
      AppCompatTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new TodaysEarningsHeaderBinding((ConstraintLayout) rootView, title, viewMore, companyName, currentPrice, priceChangeText, symbol);
    }
    // Converts the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

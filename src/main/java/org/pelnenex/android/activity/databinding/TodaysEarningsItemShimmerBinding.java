/*
 * Binds the todays_earnings_item_shimmer layout, whose root is a ConstraintLayout, to a
 * ShimmerFrameLayout and six placeholder Views. inflate creates the tree and passes its root to
 * bind. bind looks up the seven ids in a fixed order and builds the holder only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import org.pelnenex.android.activity.R;

public final class TodaysEarningsItemShimmerBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. Every other field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The placeholders are typed as plain View, so any view class under their ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View changePlaceholder;

  @NonNull
  public final View epsPlaceholder;

  @NonNull
  public final View pricePlaceholder;

  @NonNull
  public final View revenuePlaceholder;

  /**
   * This field is filled from the id shimmerLayout5. ShimmerFrameLayout comes from the Facebook
   * Shimmer library, and the view under that id must be that class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View symbolPlaceholder;

  @NonNull
  public final View volumePlaceholder;

  /**
   * The constructor is private, so only bind creates instances. Arguments map by position to the
   * fields.
   */
  private TodaysEarningsItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View changePlaceholder, @NonNull View epsPlaceholder,
      @NonNull View pricePlaceholder, @NonNull View revenuePlaceholder,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View symbolPlaceholder,
      @NonNull View volumePlaceholder) {
    this.rootView = rootView;
    this.changePlaceholder = changePlaceholder;
    this.epsPlaceholder = epsPlaceholder;
    this.pricePlaceholder = pricePlaceholder;
    this.revenuePlaceholder = revenuePlaceholder;
    this.shimmerLayout = shimmerLayout;
    this.symbolPlaceholder = symbolPlaceholder;
    this.volumePlaceholder = volumePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysEarningsItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.todays_earnings_item_shimmer, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysEarningsItemShimmerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.changePlaceholder;
      // findChildViewById skips rootView itself. It returns null if no descendant has the id or if
      // rootView is not a ViewGroup.
      View changePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (changePlaceholder == null) {
        break missingId;
      }

      id = R.id.epsPlaceholder;
      View epsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (epsPlaceholder == null) {
        break missingId;
      }

      id = R.id.pricePlaceholder;
      View pricePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pricePlaceholder == null) {
        break missingId;
      }

      id = R.id.revenuePlaceholder;
      View revenuePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (revenuePlaceholder == null) {
        break missingId;
      }

      id = R.id.shimmerLayout5;
      // Assigning to ShimmerFrameLayout casts the result, so a view of another class throws
      // ClassCastException here.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.symbolPlaceholder;
      View symbolPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (symbolPlaceholder == null) {
        break missingId;
      }

      id = R.id.volumePlaceholder;
      View volumePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (volumePlaceholder == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups, so a non-ConstraintLayout ViewGroup root
      // fails here with ClassCastException.
      return new TodaysEarningsItemShimmerBinding((ConstraintLayout) rootView, changePlaceholder,
          epsPlaceholder, pricePlaceholder, revenuePlaceholder, shimmerLayout, symbolPlaceholder,
          volumePlaceholder);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

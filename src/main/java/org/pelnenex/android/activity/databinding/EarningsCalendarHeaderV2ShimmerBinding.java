/*
 * Binds the earnings_calendar_header_v2_shimmer layout, a ConstraintLayout root whose single
 * required child is a ShimmerFrameLayout. inflate builds the tree and passes the root to bind,
 * which either wraps both views or throws naming the missing id.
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

public final class EarningsCalendarHeaderV2ShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the shimmerLayout5 id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private EarningsCalendarHeaderV2ShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsCalendarHeaderV2ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.earnings_calendar_header_v2_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCalendarHeaderV2ShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      // With a single lookup, a break can only mean shimmerLayout5 was not found, so the message
      // always names that id.
      id = R.id.shimmerLayout5;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EarningsCalendarHeaderV2ShimmerBinding((ConstraintLayout) rootView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

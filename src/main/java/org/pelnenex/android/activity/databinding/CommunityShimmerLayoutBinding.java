/*
 * Gives typed access to a ShimmerFrameLayout inside a ConstraintLayout root that has already been
 * inflated. There is no inflate method, so callers inflate the layout and pass its root to bind.
 * bind throws a NullPointerException naming the id if the shimmer view is missing.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import org.pelnenex.android.activity.R;

public final class CommunityShimmerLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the id shimmerLayout4 through a constructor parameter named shimmerLayout.
   */
  public final ShimmerFrameLayout shimmerFrameLayout;

  private CommunityShimmerLayoutBinding(ConstraintLayout rootView,
      ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommunityShimmerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.shimmerLayout4;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CommunityShimmerLayoutBinding((ConstraintLayout) rootView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a shimmer placeholder whose root must be a ConstraintLayout: bind finds one
 * ShimmerFrameLayout child and wraps it together with the root, or throws if it is absent.
 * TrendingV2Binding.bind calls it on the view it finds under its shimmer ID, so a failure here
 * also fails that outer bind.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import org.pelnenex.android.activity.R;

public final class TrendingShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private TrendingShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static TrendingShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup returns null, the code breaks out of this labelled block, and id still holds
    // the ID that failed, so the exception below names that resource.
    missingId: {
      id = R.id.shimmerLayout5;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new TrendingShimmerLayoutBinding((ConstraintLayout) rootView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

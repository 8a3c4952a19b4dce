/*
 * Binds a tree whose ConstraintLayout root holds a ShimmerFrameLayout with id shimmerLayout4.
 * Instances come only from bind, which PollInsideMessageBinding.bind calls on its included
 * shimmer_binding child.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import org.pelnenex.android.activity.R;

public final class PollShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Shimmer library ShimmerFrameLayout, set from the constructor's shimmerLayout parameter.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private PollShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollShimmerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.shimmerLayout4;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is cast only after the shimmer child is found; a root of another type throws
      // ClassCastException here.
      return new PollShimmerLayoutBinding((ConstraintLayout) rootView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

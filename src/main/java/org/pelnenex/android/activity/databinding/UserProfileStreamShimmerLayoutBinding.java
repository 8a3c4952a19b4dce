/*
 * Binds a placeholder layout with a ConstraintLayout root that holds a ShimmerFrameLayout under
 * R.id.shimmer_view. It offers no inflate; a parent binding reaches it by calling bind on a view
 * that is already inflated, as UserProfileStreamLayoutBinding does. The holder returned exposes
 * the root twice, once privately and once as contentLayout.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.pelnenex.android.activity.R;

public final class UserProfileStreamShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout userProfileStreamShimmerLayout;

  private UserProfileStreamShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.userProfileStreamShimmerLayout = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileStreamShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast again. ViewBindings.findChildViewById searches only
      // below the root, so it could not return the root.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new UserProfileStreamShimmerLayoutBinding((ConstraintLayout) rootView, contentLayout,
          shimmerView);
    }
    // Only shimmer_view can reach here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

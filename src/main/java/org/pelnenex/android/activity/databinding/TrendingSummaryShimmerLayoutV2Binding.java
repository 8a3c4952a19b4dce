/*
 * Binds the shimmer placeholder nested in the trending summary layout: bind finds the
 * ShimmerFrameLayout under R.id.shimmerLayout5 and pairs it with the ConstraintLayout root, or
 * throws naming that ID. TrendingSummaryV2Binding.bind calls it on the view it finds under
 * R.id.shimmer2.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import org.pelnenex.android.activity.R;

public final class TrendingSummaryShimmerLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private TrendingSummaryShimmerLayoutV2Binding(@NonNull ConstraintLayout rootView,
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
  public static TrendingSummaryShimmerLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block; id still holds the failed ID, so the
    // message names that resource.
    missingId: {
      id = R.id.shimmerLayout5;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new TrendingSummaryShimmerLayoutV2Binding((ConstraintLayout) rootView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

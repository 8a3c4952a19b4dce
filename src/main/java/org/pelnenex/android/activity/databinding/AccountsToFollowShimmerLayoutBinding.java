/*
 * Binds the accounts-to-follow shimmer layout: bind finds the ShimmerFrameLayout child by ID and
 * wraps it, together with the root, in an immutable binding. A missing child ends in a
 * NullPointerException that names the resource.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import org.pelnenex.android.activity.R;

public final class AccountsToFollowShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private AccountsToFollowShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static AccountsToFollowShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. The lookup uses the ID shimmerLayout5, which is the name the
      // error reports if the child is absent.
      id = R.id.shimmerLayout5;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root must be of that type or a
      // ClassCastException follows.
      return new AccountsToFollowShimmerLayoutBinding((ConstraintLayout) rootView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

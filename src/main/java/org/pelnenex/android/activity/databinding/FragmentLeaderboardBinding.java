/*
 * Binds the leaderboard layout. inflate builds it from R.layout.fragment_leaderboard and calls
 * bind, which resolves a motion-restricted list, a custom toolbar and a blocking wait indicator by
 * ID and wraps them with the ConstraintLayout root. The lookups run in that order, and the first
 * missing one raises a NullPointerException naming its resource.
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

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.ui.customviews.MotionRestrictedRecyclerView;
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar;

public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MotionRestrictedRecyclerView, so the generic findChildViewById result is cast to that
   * class on assignment. A view of another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final MotionRestrictedRecyclerView recyclerView;

  @NonNull
  public final PelnenexToolbar toolbar;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  private FragmentLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionRestrictedRecyclerView recyclerView, @NonNull PelnenexToolbar toolbar,
      @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the root is added to it after
    // inflating with attach off.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leaderboard_recycler_view;
      MotionRestrictedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.leaderboard_toolbar;
      PelnenexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wait_indicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; fields are passed in the same order as the
      // lookups.
      return new FragmentLeaderboardBinding((ConstraintLayout) rootView, recyclerView, toolbar,
          waitIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

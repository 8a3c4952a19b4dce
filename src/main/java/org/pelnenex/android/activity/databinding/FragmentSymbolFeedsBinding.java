/*
 * Binds the fragment_symbol_feeds layout: a ConstraintLayout root holding a Space, a TextView, a
 * MotionRestrictedRecyclerView, a BlockingWaitIndicator and an included shimmer layout wrapped in
 * its own ShimmerListLayoutBinding. inflate builds the root and calls bind. bind resolves the five
 * children in order and wraps the included view as soon as it is found. A caller therefore gets
 * either a fully populated binding or a NullPointerException naming the first missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.ui.customviews.MotionRestrictedRecyclerView;

public final class FragmentSymbolFeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView newPostNotification;

  /**
   * Holds a binding object rather than a view; its own root is the included view found by
   * R.id.streamShimmerLayout.
   */
  @NonNull
  public final ShimmerListLayoutBinding streamShimmerLayout;

  @NonNull
  public final MotionRestrictedRecyclerView symbolStreamRecyclerView;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  private FragmentSymbolFeedsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull TextView newPostNotification,
      @NonNull ShimmerListLayoutBinding streamShimmerLayout,
      @NonNull MotionRestrictedRecyclerView symbolStreamRecyclerView,
      @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.newPostNotification = newPostNotification;
    this.streamShimmerLayout = streamShimmerLayout;
    this.symbolStreamRecyclerView = symbolStreamRecyclerView;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymbolFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment, so the root is added below only when attachToParent is set,
    // while its layout params still come from parent.
    View root = inflater.inflate(R.layout.fragment_symbol_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymbolFeedsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the error path, leaving id at the child that was
    // not found.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.newPostNotification;
      TextView newPostNotification = ViewBindings.findChildViewById(rootView, id);
      if (newPostNotification == null) {
        break missingId;
      }

      id = R.id.streamShimmerLayout;
      // Looked up as a plain View because the whole included layout is handed to
      // ShimmerListLayoutBinding.bind.
      View streamShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamShimmerLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception the nested bind throws surfaces
      // before symbolStreamRecyclerView or waitIndicator are checked.
      ShimmerListLayoutBinding binding_streamShimmerLayout = ShimmerListLayoutBinding.bind(streamShimmerLayout);

      id = R.id.symbolStreamRecyclerView;
      MotionRestrictedRecyclerView symbolStreamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (symbolStreamRecyclerView == null) {
        break missingId;
      }

      id = R.id.waitIndicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and happens only after all five children were
      // resolved.
      return new FragmentSymbolFeedsBinding((ConstraintLayout) rootView, bottomSpace,
          newPostNotification, binding_streamShimmerLayout, symbolStreamRecyclerView, waitIndicator
      );
    }
    // For example, a root with every child but waitIndicator fails on the last lookup, and the
    // message carries the resource name of R.id.waitIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

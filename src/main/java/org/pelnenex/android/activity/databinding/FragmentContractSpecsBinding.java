/*
 * Gives typed, non-null references to a FrameLayout root, a RecyclerView and a ShimmerFrameLayout
 * taken from an already inflated tree. bind looks up the two children in order and builds the
 * binding only when both exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.pelnenex.android.activity.R;

public final class FragmentContractSpecsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContractSpecs;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The specsList argument, found under R.id.specsList, is stored in the field rvContractSpecs.
   */
  private FragmentContractSpecsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView specsList, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.rvContractSpecs = specsList;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractSpecsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.specsList;
      RecyclerView specsList = ViewBindings.findChildViewById(rootView, id);
      if (specsList == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; any other class throws
      // ClassCastException here, after both lookups have succeeded.
      return new FragmentContractSpecsBinding((FrameLayout) rootView, specsList, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

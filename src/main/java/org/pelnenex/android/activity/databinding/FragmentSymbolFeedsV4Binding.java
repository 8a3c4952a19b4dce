/*
 * Binds the fragment_symbol_feeds_v4 layout: a ConstraintLayout root with a spacer, an empty-state
 * text, a shimmer placeholder, a MotionRestrictedRecyclerView feed, a topics tooltip, an overlay
 * layout, a SpotlightOverlayView and a BlockingWaitIndicator. inflate builds the tree and passes
 * its root to bind, which resolves each child by ID in a fixed order. Two of the children are
 * included layouts: their root views are wrapped in their own binding classes, so those fields
 * give typed access to the included views. The first ID not found stops the lookups and is
 * reported by name in a NullPointerException.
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
import org.pelnenex.android.activity.ui.customviews.SpotlightOverlayView;

public final class FragmentSymbolFeedsV4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MotionRestrictedRecyclerView feedRecycler;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final Space spacer;

  /**
   * This is a nested binding rather than a View; the included view itself is reached through its
   * getRoot.
   */
  @NonNull
  public final ShimmerListLayoutBinding shimmerLayout;

  @NonNull
  public final SpotlightOverlayView spotlightOverlay;

  /**
   * This is also a nested binding, built from the view found under R.id.topics_tooltip.
   */
  @NonNull
  public final ViewTopicsTooltipBinding topicsTooltip;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  /**
   * Parameters follow bind's lookup order (spacer, empty text, shimmer, recycler, tooltip,
   * overlay, spotlight, wait indicator), not the field order.
   */
  private FragmentSymbolFeedsV4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space spacer, @NonNull TextView emptyText,
      @NonNull ShimmerListLayoutBinding shimmerLayout,
      @NonNull MotionRestrictedRecyclerView feedRecycler,
      @NonNull ViewTopicsTooltipBinding topicsTooltip,
      @NonNull ConstraintLayout overlayLayout, @NonNull SpotlightOverlayView spotlightOverlay,
      @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.feedRecycler = feedRecycler;
    this.overlayLayout = overlayLayout;
    this.spacer = spacer;
    this.shimmerLayout = shimmerLayout;
    this.spotlightOverlay = spotlightOverlay;
    this.topicsTooltip = topicsTooltip;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymbolFeedsV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout parameters, and attaching is done
    // below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_symbol_feeds_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymbolFeedsV4Binding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // This is fetched as a plain View because the ID marks the root of an included layout, which
      // is then handed to that layout's binding.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before feed_recycler is checked. It
      // still happens when a later ID turns out missing, but its result is kept only if every
      // lookup succeeds.
      ShimmerListLayoutBinding binding_shimmerLayout = ShimmerListLayoutBinding.bind(shimmerLayout);

      id = R.id.feed_recycler;
      MotionRestrictedRecyclerView feedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedRecycler == null) {
        break missingId;
      }

      id = R.id.topics_tooltip;
      View topicsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (topicsTooltip == null) {
        break missingId;
      }
      // Same pattern as the shimmer include: the found view becomes the root of a
      // ViewTopicsTooltipBinding.
      ViewTopicsTooltipBinding binding_topicsTooltip = ViewTopicsTooltipBinding.bind(topicsTooltip);

      id = R.id.overlay_layout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.spotlight_overlay;
      // spotlightOverlay and waitIndicator are plain direct lookups with no nested binding.
      SpotlightOverlayView spotlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (spotlightOverlay == null) {
        break missingId;
      }

      id = R.id.wait_indicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, and the nested bindings are passed in
      // place of the raw include views.
      return new FragmentSymbolFeedsV4Binding((ConstraintLayout) rootView, spacer, emptyText,
          binding_shimmerLayout, feedRecycler, binding_topicsTooltip, overlayLayout,
          spotlightOverlay, waitIndicator);
    }
    // This is reached only by a break; the resource name of the missing ID goes into the message,
    // for example naming the spacer entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

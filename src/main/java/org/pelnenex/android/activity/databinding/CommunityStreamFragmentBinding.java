/*
 * Binds the views of the community_stream_fragment layout to typed fields, so callers need no
 * findViewById calls of their own. A caller can let inflate build the layout, optionally adding it
 * to a parent, or can pass an already inflated root to bind. Both paths end in bind. bind looks up
 * twenty required child views in a fixed order and wraps the shimmer child in its own nested
 * binding. It then hands them all to the private constructor, so every field of a returned binding
 * is set; if any lookup fails, no binding is made and a NullPointerException names the first
 * missing id.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;

/**
 * Keeps the root private and exposes each child as a public final field; the constructor is
 * private, so instances come only from bind.
 */
public final class CommunityStreamFragmentBinding implements ViewBinding {
  /**
   * The layout's own top view. bind casts the root to RelativeLayout, so a root of another type
   * fails there with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds a nested binding for the child found under id shimmerLayout2, not the raw view; its
   * inner views are reached through this object.
   */
  @NonNull
  public final CommunityShimmerLayoutBinding shimmerLayout;

  /**
   * Resolved from id iconImage6, like titleText12, subtitleText6 and badgeImage4 below; the field
   * names drop those numeric suffixes.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView badgeImage;

  /**
   * Found by id empty_layout. Together with emptyTitle and emptyMessage it is separate from the
   * noContent views further down, and each one is looked up on its own.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Resolved from id progressBar, so the field name and the id differ.
   */
  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  /**
   * Found by id stream_list; streamRecyclerView below is a second, separate RecyclerView with its
   * own id.
   */
  @NonNull
  public final RecyclerView streamList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A second FloatingActionButton besides fab; both are required.
   */
  @NonNull
  public final FloatingActionButton btnCompose;

  @NonNull
  public final AppCompatImageView noContentImage;

  @NonNull
  public final ConstraintLayout noContentLayout;

  @NonNull
  public final AppCompatTextView noContentText;

  @NonNull
  public final ConstraintLayout noWatchlistLayout;

  @NonNull
  public final RecyclerView streamRecyclerView;

  /**
   * Only stores references and checks nothing, because bind passes it only views it has already
   * found to be non-null.
   */
  private CommunityStreamFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton button, @NonNull FloatingActionButton fab,
      @NonNull CommunityShimmerLayoutBinding shimmerLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView badgeImage, @NonNull RelativeLayout emptyLayout,
      @NonNull AppCompatTextView emptyTitle, @NonNull AppCompatTextView emptyMessage,
      @NonNull RelativeLayout contentLayout, @NonNull BlockingWaitIndicator waitIndicator,
      @NonNull RecyclerView streamList, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FloatingActionButton btnCompose, @NonNull AppCompatImageView noContentImage, @NonNull ConstraintLayout noContentLayout, @NonNull AppCompatTextView noContentText, @NonNull ConstraintLayout noWatchlistLayout, @NonNull RecyclerView streamRecyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.fab = fab;
    this.shimmerLayout = shimmerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.contentLayout = contentLayout;
    this.waitIndicator = waitIndicator;
    this.streamList = streamList;
    this.swipeRefresh = swipeRefresh;
    this.btnCompose = btnCompose;
    this.noContentImage = noContentImage;
    this.noContentLayout = noContentLayout;
    this.noContentText = noContentText;
    this.noWatchlistLayout = noWatchlistLayout;
    this.streamRecyclerView = streamRecyclerView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates community_stream_fragment and binds it. parent may be null only when attachToParent
   * is false, because addView is called on it otherwise.
   */
  @NonNull
  public static CommunityStreamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind needs. A non-null parent still supplies layout params, and the attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.community_stream_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child throws while the view is already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout. The lookups search the root's children and their
   * descendants, not the root itself.
   */
  @NonNull
  public static CommunityStreamFragmentBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on break, id still holds the one that failed.
      // For example, if fab is missing, id equals R.id.fab and the message names it.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The shimmer child is fetched as a plain View and then passed to
      // CommunityShimmerLayoutBinding.bind.
      id = R.id.shimmerLayout2;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Runs before iconImage6 is looked up, so anything the nested bind throws comes ahead of a
      // later missing view here.
      CommunityShimmerLayoutBinding binding_shimmerLayout = CommunityShimmerLayoutBinding.bind(shimmerLayout);

      id = R.id.iconImage6;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText12;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText6;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.badgeImage4;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.contentLayout11;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // findChildViewById is typed by the assignment, so a view of another class under progressBar
      // fails with ClassCastException here instead of returning null.
      id = R.id.progressBar;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      id = R.id.stream_list;
      RecyclerView streamList = ViewBindings.findChildViewById(rootView, id);
      if (streamList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // These last five ids use the fully qualified R class, which is the same class as the
      // import, so the lookup behaves as above.
      id = org.pelnenex.android.activity.R.id.btnCompose;
      FloatingActionButton btnCompose = ViewBindings.findChildViewById(rootView, id);
      if (btnCompose == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.noContentImage;
      AppCompatImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.noContentLayout;
      ConstraintLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.noContentText;
      AppCompatTextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.noWatchlistLayout;
      ConstraintLayout noWatchlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (noWatchlistLayout == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.streamRecyclerView;
      RecyclerView streamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (streamRecyclerView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast needs the root to be a
      // RelativeLayout.
      return new CommunityStreamFragmentBinding((RelativeLayout) rootView, button, fab,
          binding_shimmerLayout, iconImage, titleText, subtitleText, badgeImage, emptyLayout,
          emptyTitle, emptyMessage, contentLayout, waitIndicator, streamList, swipeRefresh, btnCompose, noContentImage, noContentLayout, noContentText, noWatchlistLayout, streamRecyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message, and throws Resources.NotFoundException if the id
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_search_results layout, a ConstraintLayout root with sixteen required
 * children. These include the toolbar, a refresh layout and list, image, video and text views, a
 * wait indicator and a plain View used as an interaction blocker. inflate builds the tree and
 * passes it to bind. bind checks each id in a fixed order and constructs the binding only when
 * every view was found. If one is missing, bind throws a NullPointerException naming the first
 * absent id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar;
import org.pelnenex.android.activity.video.customviews.FullScreenVideoView;

public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under placeholder_view; interactionBlocker
   * is checked the same loose way.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Its type comes from this program's video package, and the cast on lookup requires the view
   * under videoView to be that class or a subclass.
   */
  @NonNull
  public final FullScreenVideoView videoView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the id toolbar3, so the field name does not match the layout id.
   */
  @NonNull
  public final PelnenexToolbar toolbar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  @NonNull
  public final View interactionBlocker;

  @NonNull
  public final TextView noMessages;

  /**
   * Seventeen parameters, the root plus sixteen children, all NonNull. Several neighbouring
   * TextView parameters share a type, so bind's argument order must follow this list exactly.
   */
  private FragmentSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholderView, @NonNull ImageView imageView, @NonNull TextView titleText,
      @NonNull FullScreenVideoView videoView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatButton actionButton, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull RecyclerView recyclerView,
      @NonNull PelnenexToolbar toolbar, @NonNull TextView emptyText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView footerText,
      @NonNull BlockingWaitIndicator waitIndicator, @NonNull View interactionBlocker,
      @NonNull TextView noMessages) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.videoView = videoView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
    this.footerText = footerText;
    this.waitIndicator = waitIndicator;
    this.interactionBlocker = interactionBlocker;
    this.noMessages = noMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's root; parent, if given, is used
    // only for layout parameters at this point.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    // Attaching happens before bind, so attachToParent true needs a non-null parent, and a later
    // bind failure leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Lookups run from placeholder_view to noMessages and stop at the first null; with both
    // emptyText and footerText missing, only emptyText is named.
    missingId: {
      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // R.id.recyclerView is also used by the ranking binding; the lookup only searches below the
      // rootView given to this bind.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      PelnenexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.wait_indicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // This must be found even though it is only a View; a null here still aborts the whole bind.
      id = R.id.interactionBlocker;
      View interactionBlocker = ViewBindings.findChildViewById(rootView, id);
      if (interactionBlocker == null) {
        break missingId;
      }

      id = R.id.noMessages;
      TextView noMessages = ViewBindings.findChildViewById(rootView, id);
      if (noMessages == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after all sixteen lookups, and it throws
      // ClassCastException for any other root type.
      return new FragmentSearchResultsBinding((ConstraintLayout) rootView, placeholderView,
          imageView, titleText, videoView, contentLayout, actionButton, subtitleText, captionText,
          recyclerView, toolbar, emptyText, refreshLayout, footerText, waitIndicator, interactionBlocker, noMessages);
    }
    // getResourceName gives the package:type/entry form, so a missing toolbar produces a message
    // ending in id/toolbar3, not in the field name toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home screen layout to typed fields for its header, body, list, text labels, action
 * row, dividers, refresh container, badge, floating button and tooltip panel. inflate builds the
 * tree from R.layout.fragment_home_v2 and calls bind. bind resolves eighteen children by ID in a
 * fixed order, nests a HomeToolbarLayoutBinding for the toolbar, and passes everything to the
 * private constructor. The first missing ID ends the lookup and is reported by resource name in a
 * NullPointerException, so bind either returns a fully filled instance or throws.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.pelnenex.android.activity.R;

/**
 * Binding class for home v2 fragment
 */
public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Holds a nested binding rather than a View; bind builds it from the child found with
   * R.id.toolbar_layout.
   */
  @NonNull
  public final HomeToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView firstActionText;

  @NonNull
  public final AppCompatTextView secondActionText;

  @NonNull
  public final AppCompatTextView thirdActionText;

  /**
   * The two dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final ConstraintLayout cryptoToolTipLayout;

  /**
   * Eight parameters are AppCompatTextView and four are ConstraintLayout, so the compiler cannot
   * catch swapped arguments. Keep the order aligned with the field assignments below and with the
   * call in bind.
   */
  private FragmentHomeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatTextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView countText,
      @NonNull HomeToolbarLayoutBinding toolbarLayout, @NonNull AppCompatTextView firstActionText,
      @NonNull AppCompatTextView secondActionText, @NonNull AppCompatTextView thirdActionText,
      @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView badgeText,
      @NonNull FloatingActionButton actionButton, @NonNull ConstraintLayout cryptoToolTipLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.toolbarLayout = toolbarLayout;
    this.firstActionText = firstActionText;
    this.secondActionText = secondActionText;
    this.thirdActionText = thirdActionText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.swipeRefresh = swipeRefresh;
    this.badgeText = badgeText;
    this.actionButton = actionButton;
    this.cryptoToolTipLayout = cryptoToolTipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and then calling addView keeps root as the layout's own top view.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labelled block
    // leaves the failing ID for the message below.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The list is looked up with R.id.home_recycler_view, not an ID named after the field.
      id = R.id.home_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested toolbar binding is built here, partway through the sequence, so it has already
      // run by the time a later lookup such as R.id.first_action_text can fail.
      HomeToolbarLayoutBinding binding_toolbarLayout = HomeToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.first_action_text;
      AppCompatTextView firstActionText = ViewBindings.findChildViewById(rootView, id);
      if (firstActionText == null) {
        break missingId;
      }

      id = R.id.second_action_text;
      AppCompatTextView secondActionText = ViewBindings.findChildViewById(rootView, id);
      if (secondActionText == null) {
        break missingId;
      }

      id = R.id.third_action_text;
      AppCompatTextView thirdActionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionText == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.badge_text;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The last two IDs use camel case, unlike the snake-case IDs above; renaming them in the
      // layout means changing these lines to match.
      id = R.id.actionButton;
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cryptoToolTipLayout;
      ConstraintLayout cryptoToolTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoToolTipLayout == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order. For example, swapping
      // timeText and countText still compiles and wires each field to the other label. The cast
      // also requires a ConstraintLayout root.
      return new FragmentHomeV2Binding((ConstraintLayout) rootView, headerLayout, bodyLayout,
          avatarImage, titleText, recyclerView, subtitleText, timeText, countText,
          binding_toolbarLayout, firstActionText, secondActionText, thirdActionText, firstDivider,
          secondDivider, swipeRefresh, badgeText, actionButton, cryptoToolTipLayout);
    }
    // Reached when any lookup returns null. For example, a layout without R.id.swipe_refresh
    // yields a message naming that resource, after all fourteen earlier lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ShimmerFrameLayout root with seven image views and two ConstraintLayout containers found
 * by id below it. inflate builds the layout from R.layout.message_shimmer_view and hands the new
 * root to bind. bind looks up each child in order and throws a NullPointerException naming the
 * first one absent. Otherwise it builds the object, whose shimmerRoot field and getRoot give the
 * same root.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.pelnenex.android.activity.R;

public final class MessageShimmerViewBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionIconOne;

  @NonNull
  public final AppCompatImageView actionIconThree;

  @NonNull
  public final AppCompatImageView actionIconTwo;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatImageView bodyView;

  @NonNull
  public final AppCompatImageView footerView;

  @NonNull
  public final AppCompatImageView headerView;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  /**
   * Set from the root itself in bind, not from a child lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerRoot;

  private MessageShimmerViewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatImageView actionIconOne, @NonNull AppCompatImageView actionIconThree,
      @NonNull AppCompatImageView actionIconTwo, @NonNull AppCompatImageView avatarView,
      @NonNull AppCompatImageView bodyView, @NonNull AppCompatImageView footerView,
      @NonNull AppCompatImageView headerView, @NonNull ConstraintLayout leftContainer,
      @NonNull ConstraintLayout rightContainer, @NonNull ShimmerFrameLayout shimmerRoot) {
    this.rootView = rootView;
    this.actionIconOne = actionIconOne;
    this.actionIconThree = actionIconThree;
    this.actionIconTwo = actionIconTwo;
    this.avatarView = avatarView;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.shimmerRoot = shimmerRoot;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call dereferences
   * parent.
   */
  @NonNull
  public static MessageShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params to the new root without
    // adding it. Adding is done below only on request, so bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.message_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShimmerFrameLayout. Both casts happen after the footerView4 lookup, so a
   * wrong root type shows only once the first eight children are found.
   */
  @NonNull
  public static MessageShimmerViewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionIconOne;
      AppCompatImageView actionIconOne = ViewBindings.findChildViewById(rootView, id);
      if (actionIconOne == null) {
        break missingId;
      }

      id = R.id.actionIconThree;
      AppCompatImageView actionIconThree = ViewBindings.findChildViewById(rootView, id);
      if (actionIconThree == null) {
        break missingId;
      }

      id = R.id.actionIconTwo;
      AppCompatImageView actionIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionIconTwo == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AppCompatImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.bodyView;
      AppCompatImageView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      // The field footerView comes from the footerView4 id; the id decides which view is held.
      id = R.id.footerView4;
      AppCompatImageView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;

      // headerView is looked up last, after the root cast, so a missing header is reported only
      // when the root type is right.
      id = R.id.headerView;
      AppCompatImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new MessageShimmerViewBinding((ShimmerFrameLayout) rootView, actionIconOne,
          actionIconThree, actionIconTwo, avatarView, bodyView, footerView, headerView,
          leftContainer, rightContainer, shimmerRoot);
    }
    // Example: if rightContainer is absent, the first five lookups pass, id equals
    // R.id.rightContainer, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

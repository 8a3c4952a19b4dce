/*
 * Binds the views of a stream cell header: a ConstraintLayout root holding a follow button, a
 * timestamp text, an action image, a tagline view and two included sub-layouts, each wrapped in
 * its own binding. The static bind finds seven children by id in order and builds each nested
 * binding right after its view is found. It throws a NullPointerException naming the first id not
 * found, and casts the root only when it constructs the final object.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.custombadges.customviews.UserBadgeTaglineView;

public final class StreamCellHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view with id R.id.info_layout.
   */
  @NonNull
  public final UserBadgeLayoutBinding userBadge;

  /**
   * Looked up under R.id.secondText.
   */
  @NonNull
  public final AppCompatTextView createdAtTimeStamp;

  @NonNull
  public final AppCompatButton followButton;

  /**
   * Looked up under R.id.imageView5.
   */
  @NonNull
  public final AppCompatImageView moreAction;

  @NonNull
  public final PinnedPostLayoutBinding pinnedPost;

  /**
   * Found under R.id.userBadgeTagline; the constructor parameter keeps the id's name while the
   * field is named taglineView.
   */
  @NonNull
  public final UserBadgeTaglineView taglineView;

  /**
   * Found under R.id.fourthText4, not under R.id.secondTextView.
   */
  @NonNull
  public final AppCompatTextView secondTextView;

  private StreamCellHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserBadgeLayoutBinding userBadge, @NonNull AppCompatTextView createdAtTimeStamp,
      @NonNull AppCompatButton followButton, @NonNull AppCompatImageView moreAction,
      @NonNull PinnedPostLayoutBinding pinnedPost, @NonNull UserBadgeTaglineView userBadgeTagline,
      @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.userBadge = userBadge;
    this.createdAtTimeStamp = createdAtTimeStamp;
    this.followButton = followButton;
    this.moreAction = moreAction;
    this.pinnedPost = pinnedPost;
    this.taglineView = userBadgeTagline;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamCellHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.info_layout;
      View UserBadge = ViewBindings.findChildViewById(rootView, id);
      if (UserBadge == null) {
        break missingId;
      }
      UserBadgeLayoutBinding binding_UserBadge = UserBadgeLayoutBinding.bind(UserBadge);

      id = R.id.secondText;
      AppCompatTextView createdAtTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (createdAtTimeStamp == null) {
        break missingId;
      }

      id = R.id.followButton;
      AppCompatButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView moreAction = ViewBindings.findChildViewById(rootView, id);
      if (moreAction == null) {
        break missingId;
      }

      id = R.id.pinnedPost;
      View PinnedPost = ViewBindings.findChildViewById(rootView, id);
      if (PinnedPost == null) {
        break missingId;
      }
      // Like the badge include above, this nested bind runs before the tagline and fourthText4
      // lookups, so any exception it throws stops the method there.
      PinnedPostLayoutBinding binding_PinnedPost = PinnedPostLayoutBinding.bind(PinnedPost);

      id = R.id.userBadgeTagline;
      UserBadgeTaglineView userBadgeTagline = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeTagline == null) {
        break missingId;
      }

      id = R.id.fourthText4;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A missing child is therefore reported
      // as a NullPointerException even when the root is not a ConstraintLayout; with all children
      // present, a root of another type raises ClassCastException here.
      return new StreamCellHeaderBinding((ConstraintLayout) rootView, binding_UserBadge, createdAtTimeStamp,
          followButton, moreAction, binding_PinnedPost, userBadgeTagline, secondTextView);
    }
    // Example: when the pinned-post include is absent, id is R.id.pinnedPost at this point and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

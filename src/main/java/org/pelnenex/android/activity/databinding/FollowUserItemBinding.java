/*
 * Binds the views of one follow-user item card to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree from the follow_user_item layout and hands its
 * root to bind. bind looks up each required child by id, casts the root to CardView, and builds
 * the binding through the private constructor. If a required child is absent, bind stops at the
 * first missing id and throws a NullPointerException naming that resource, so each looked-up field
 * of a returned binding is non-null.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class FollowUserItemBinding implements ViewBinding {
  /**
   * Same object as cardView, because bind passes the root, cast to CardView, for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final ConstraintLayout badgeLayout;

  /**
   * Not found by id: bind fills it with the root view itself, so it holds the same view that
   * getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatButton followButton;

  /**
   * Looked up under the resource id followerCountTV, and usernameText under usernameTV, so these
   * two field names differ from their layout ids.
   */
  @NonNull
  public final AppCompatTextView followerCountText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout profileHitArea;

  @NonNull
  public final AppCompatTextView usernameText;

  @NonNull
  public final AppCompatImageView verifiedBadge;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private FollowUserItemBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView avatarImage,
      @NonNull ConstraintLayout badgeLayout, @NonNull CardView cardView,
      @NonNull AppCompatButton followButton, @NonNull AppCompatTextView followerCountText,
      @NonNull Guideline guideline, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout profileHitArea, @NonNull AppCompatTextView usernameText,
      @NonNull AppCompatImageView verifiedBadge, @NonNull AppCompatImageView verifiedIcon) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeLayout = badgeLayout;
    this.cardView = cardView;
    this.followButton = followButton;
    this.followerCountText = followerCountText;
    this.guideline = guideline;
    this.mainLayout = mainLayout;
    this.profileHitArea = profileHitArea;
    this.usernameText = usernameText;
    this.verifiedBadge = verifiedBadge;
    this.verifiedIcon = verifiedIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.follow_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, and the code after the block turns it into the error message. Lookups run in a fixed
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.avatarImage;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      // The root itself is the card. The cast throws ClassCastException if bind is given a view
      // that is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.followButton;
      AppCompatButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followerCountTV;
      AppCompatTextView followerCountText = ViewBindings.findChildViewById(rootView, id);
      if (followerCountText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.profileHitArea;
      RelativeLayout profileHitArea = ViewBindings.findChildViewById(rootView, id);
      if (profileHitArea == null) {
        break missingId;
      }

      id = R.id.usernameTV;
      AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      AppCompatImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      AppCompatImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root is passed twice, once as
      // rootView and once as cardView.
      return new FollowUserItemBinding((CardView) rootView, avatarImage, badgeLayout, cardView,
          followButton, followerCountText, guideline, mainLayout, profileHitArea, usernameText,
          verifiedBadge, verifiedIcon);
    }
    // getResourceName gives the package:type/entry form, for example
    // org.pelnenex.android.activity:id/avatarImage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

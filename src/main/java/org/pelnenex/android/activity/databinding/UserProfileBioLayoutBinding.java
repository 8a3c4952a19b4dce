package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.custombadges.customviews.UserBadgeTaglineView;
import org.pelnenex.android.activity.ui.customviews.PlusFlairTextView;
import org.pelnenex.android.activity.ui.customviews.avatar.EdgeAvatar;

/**
 * Holds the views of the profile bio block. There is no inflate method, so callers bind a view
 * already in a hierarchy. Every field is non-null once bind returns.
 */
public final class UserProfileBioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EdgeAvatar avatar;

  @NonNull
  public final UserBadgeTaglineView customBadge;

  @NonNull
  public final AppCompatTextView bioText;

  @NonNull
  public final LinearLayout badgesRow;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView followersCountText;

  @NonNull
  public final LinearLayout followersRow;

  @NonNull
  public final AppCompatTextView followingCountText;

  @NonNull
  public final AppCompatImageView followersIcon;

  @NonNull
  public final AppCompatImageView followingIcon;

  @NonNull
  public final AppCompatTextView handleText;

  @NonNull
  public final LinearLayout ideasRow;

  @NonNull
  public final AppCompatImageView ideasIcon;

  @NonNull
  public final LinearLayout joinedRow;

  @NonNull
  public final AppCompatTextView likesCountText;

  @NonNull
  public final LinearLayout likesRow;

  @NonNull
  public final AppCompatImageView likesIcon;

  @NonNull
  public final LinearLayout locationRow;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView tagsCountText;

  @NonNull
  public final AppCompatTextView tagsLabelText;

  @NonNull
  public final LinearLayout tagsRow;

  /**
   * Nested binding for the included badge, whose backImage, frontImage and flairIcon ids are
   * required as well.
   */
  @NonNull
  public final UserBadgeLayoutBinding userBadge;

  @NonNull
  public final LinearLayout watchersRow;

  @NonNull
  public final AppCompatTextView watchersCountText;

  @NonNull
  public final AppCompatTextView watchersLabelText;

  @NonNull
  public final LinearLayout websiteRow;

  @NonNull
  public final AppCompatTextView websiteText;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  @NonNull
  public final AppCompatTextView verifiedText;

  @NonNull
  public final PlusFlairTextView flairText;

  private UserProfileBioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EdgeAvatar avatar, @NonNull UserBadgeTaglineView customBadge,
      @NonNull AppCompatTextView bioText, @NonNull LinearLayout badgesRow,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView followersCountText,
      @NonNull LinearLayout followersRow, @NonNull AppCompatTextView followingCountText,
      @NonNull AppCompatImageView followersIcon, @NonNull AppCompatImageView followingIcon,
      @NonNull AppCompatTextView handleText, @NonNull LinearLayout ideasRow,
      @NonNull AppCompatImageView ideasIcon, @NonNull LinearLayout joinedRow,
      @NonNull AppCompatTextView likesCountText, @NonNull LinearLayout likesRow,
      @NonNull AppCompatImageView likesIcon, @NonNull LinearLayout locationRow,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView tagsCountText,
      @NonNull AppCompatTextView tagsLabelText, @NonNull LinearLayout tagsRow,
      @NonNull UserBadgeLayoutBinding userBadge, @NonNull LinearLayout watchersRow,
      @NonNull AppCompatTextView watchersCountText, @NonNull AppCompatTextView watchersLabelText,
      @NonNull LinearLayout websiteRow, @NonNull AppCompatTextView websiteText,
      @NonNull AppCompatImageView verifiedIcon, @NonNull AppCompatTextView verifiedText,
      @NonNull PlusFlairTextView flairText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customBadge = customBadge;
    this.bioText = bioText;
    this.badgesRow = badgesRow;
    this.nameText = nameText;
    this.followersCountText = followersCountText;
    this.followersRow = followersRow;
    this.followingCountText = followingCountText;
    this.followersIcon = followersIcon;
    this.followingIcon = followingIcon;
    this.handleText = handleText;
    this.ideasRow = ideasRow;
    this.ideasIcon = ideasIcon;
    this.joinedRow = joinedRow;
    this.likesCountText = likesCountText;
    this.likesRow = likesRow;
    this.likesIcon = likesIcon;
    this.locationRow = locationRow;
    this.locationText = locationText;
    this.tagsCountText = tagsCountText;
    this.tagsLabelText = tagsLabelText;
    this.tagsRow = tagsRow;
    this.userBadge = userBadge;
    this.watchersRow = watchersRow;
    this.watchersCountText = watchersCountText;
    this.watchersLabelText = watchersLabelText;
    this.websiteRow = websiteRow;
    this.websiteText = websiteText;
    this.verifiedIcon = verifiedIcon;
    this.verifiedText = verifiedText;
    this.flairText = flairText;
  }

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout containing every id below. ViewBindings.findChildViewById
   * searches the children of rootView.
   */
  @NonNull
  public static UserProfileBioLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // The badge include is checked and bound first. A missing id inside it is reported by
      // UserBadgeLayoutBinding before any id of this layout is looked at.
      id = R.id.userBadge;
      View userBadge = ViewBindings.findChildViewById(rootView, id);
      if (userBadge == null) {
        break missingId;
      }
      // UserBadgeLayoutBinding.bind casts the included root to ConstraintLayout, so the include
      // must have that root type.
      UserBadgeLayoutBinding binding_userBadge = UserBadgeLayoutBinding.bind(userBadge);

      id = R.id.bioText;
      AppCompatTextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.followersCountText;
      AppCompatTextView followersCountText = ViewBindings.findChildViewById(rootView, id);
      if (followersCountText == null) {
        break missingId;
      }

      // Lookup order differs from field and constructor order. Only the order here decides which
      // id the exception names when several are absent.
      id = R.id.badgesRow;
      LinearLayout badgesRow = ViewBindings.findChildViewById(rootView, id);
      if (badgesRow == null) {
        break missingId;
      }

      id = R.id.followingCountText;
      AppCompatTextView followingCountText = ViewBindings.findChildViewById(rootView, id);
      if (followingCountText == null) {
        break missingId;
      }

      id = R.id.followersRow;
      LinearLayout followersRow = ViewBindings.findChildViewById(rootView, id);
      if (followersRow == null) {
        break missingId;
      }

      id = R.id.handleText;
      AppCompatTextView handleText = ViewBindings.findChildViewById(rootView, id);
      if (handleText == null) {
        break missingId;
      }

      id = R.id.ideasRow;
      LinearLayout ideasRow = ViewBindings.findChildViewById(rootView, id);
      if (ideasRow == null) {
        break missingId;
      }

      id = R.id.joinedRow;
      LinearLayout joinedRow = ViewBindings.findChildViewById(rootView, id);
      if (joinedRow == null) {
        break missingId;
      }

      id = R.id.likesCountText;
      AppCompatTextView likesCountText = ViewBindings.findChildViewById(rootView, id);
      if (likesCountText == null) {
        break missingId;
      }

      id = R.id.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.followersIcon;
      AppCompatImageView followersIcon = ViewBindings.findChildViewById(rootView, id);
      if (followersIcon == null) {
        break missingId;
      }

      id = R.id.followingIcon;
      AppCompatImageView followingIcon = ViewBindings.findChildViewById(rootView, id);
      if (followingIcon == null) {
        break missingId;
      }

      id = R.id.likesRow;
      LinearLayout likesRow = ViewBindings.findChildViewById(rootView, id);
      if (likesRow == null) {
        break missingId;
      }

      id = R.id.tagsCountText;
      AppCompatTextView tagsCountText = ViewBindings.findChildViewById(rootView, id);
      if (tagsCountText == null) {
        break missingId;
      }

      id = R.id.tagsLabelText;
      AppCompatTextView tagsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tagsLabelText == null) {
        break missingId;
      }

      id = R.id.locationRow;
      LinearLayout locationRow = ViewBindings.findChildViewById(rootView, id);
      if (locationRow == null) {
        break missingId;
      }

      id = R.id.ideasIcon;
      AppCompatImageView ideasIcon = ViewBindings.findChildViewById(rootView, id);
      if (ideasIcon == null) {
        break missingId;
      }

      id = R.id.tagsRow;
      LinearLayout tagsRow = ViewBindings.findChildViewById(rootView, id);
      if (tagsRow == null) {
        break missingId;
      }

      id = R.id.watchersCountText;
      AppCompatTextView watchersCountText = ViewBindings.findChildViewById(rootView, id);
      if (watchersCountText == null) {
        break missingId;
      }

      id = R.id.likesIcon;
      AppCompatImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
      if (likesIcon == null) {
        break missingId;
      }

      id = R.id.watchersRow;
      LinearLayout watchersRow = ViewBindings.findChildViewById(rootView, id);
      if (watchersRow == null) {
        break missingId;
      }

      id = R.id.watchersLabelText;
      AppCompatTextView watchersLabelText = ViewBindings.findChildViewById(rootView, id);
      if (watchersLabelText == null) {
        break missingId;
      }

      id = R.id.websiteText;
      AppCompatTextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      AppCompatImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.verifiedText;
      AppCompatTextView verifiedText = ViewBindings.findChildViewById(rootView, id);
      if (verifiedText == null) {
        break missingId;
      }

      // customBadge, avatar and flairText are typed as the project's own view classes. The layout
      // must declare these ids with those classes or subclasses, or the typed assignment fails
      // with a ClassCastException.
      id = R.id.customBadge;
      UserBadgeTaglineView customBadge = ViewBindings.findChildViewById(rootView, id);
      if (customBadge == null) {
        break missingId;
      }

      id = R.id.websiteRow;
      LinearLayout websiteRow = ViewBindings.findChildViewById(rootView, id);
      if (websiteRow == null) {
        break missingId;
      }

      id = R.id.avatar;
      EdgeAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flairText;
      PlusFlairTextView flairText = ViewBindings.findChildViewById(rootView, id);
      if (flairText == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows up only when every id above was found.
      return new UserProfileBioLayoutBinding((ConstraintLayout) rootView, avatar, customBadge,
          bioText, badgesRow, nameText, followersCountText, followersRow, followingCountText,
          followersIcon, followingIcon, handleText, ideasRow, ideasIcon, joinedRow, likesCountText,
          likesRow, likesIcon, locationRow, locationText, tagsCountText, tagsLabelText, tagsRow,
          binding_userBadge, watchersRow, watchersCountText, watchersLabelText, websiteRow,
          websiteText, verifiedIcon, verifiedText, flairText);
    }
    // The name carries package and type as well as the entry, so the message points to the exact
    // id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the user profile bio layout. The class has no inflate
 * method, so bind takes a root inflated elsewhere. It looks up every required child by id, first
 * turning the view with id userBadge into a nested UserBadgeLayoutBinding. Only when all lookups
 * succeed does it cast the root to ConstraintLayout and call the private constructor, so a built
 * instance never lacks a view. Many fields carry names that differ from the ids that fill them,
 * and the constructor maps one to the other.
 */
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
 * Every field is final and set once in the constructor; an instance is never rebound to other
 * views.
 */
public final class UserProfileBioLayoutBinding implements ViewBinding {
  /**
   * Private layout root, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id avatar.
   */
  @NonNull
  public final EdgeAvatar profileEdgeAvatar;

  /**
   * Filled from the view with id taglineView, passed through the constructor parameter named
   * customBadge; it is not the same view as badgeLayout.customBadge.
   */
  @NonNull
  public final UserBadgeTaglineView taglineView;

  /**
   * Filled from the view with id bioText.
   */
  @NonNull
  public final AppCompatTextView bioTv;

  @NonNull
  public final LinearLayout badgesRow;

  /**
   * Filled from the view with id nameText.
   */
  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Filled from the view with id followersCountText.
   */
  @NonNull
  public final AppCompatTextView tvFollowersCount;

  /**
   * Filled from the view with id followersRow, not from an id of its own name; compare
   * followingCountLayout, which does come from an id of that name.
   */
  @NonNull
  public final LinearLayout followersCountLayout;

  /**
   * Filled from the view with id followingCountText.
   */
  @NonNull
  public final AppCompatTextView tvFollowingCount;

  @NonNull
  public final AppCompatImageView followersIcon;

  @NonNull
  public final AppCompatImageView followingIcon;

  /**
   * Filled from the view with id handleText.
   */
  @NonNull
  public final AppCompatTextView tvUsername;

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

  /**
   * Filled from the view with id locationText.
   */
  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tagsCountText;

  @NonNull
  public final AppCompatTextView tagsLabelText;

  @NonNull
  public final LinearLayout tagsRow;

  /**
   * Nested binding built from the view with id userBadge, so it carries that subtree's
   * customBadge, imageRepresentativeBadge and verifiedBadge.
   */
  @NonNull
  public final UserBadgeLayoutBinding badgeLayout;

  @NonNull
  public final LinearLayout watchersRow;

  @NonNull
  public final AppCompatTextView watchersCountText;

  @NonNull
  public final AppCompatTextView watchersLabelText;

  @NonNull
  public final LinearLayout websiteRow;

  /**
   * Filled from the view with id websiteText; profileWebsiteIv is a separate view with its own id.
   */
  @NonNull
  public final AppCompatTextView profileWebsiteTv;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  @NonNull
  public final AppCompatTextView verifiedText;

  /**
   * Filled from the view with id flairText.
   */
  @NonNull
  public final PlusFlairTextView userProfilePlusFlairTv;

  @NonNull
  public final LinearLayout followingCountLayout;

  @NonNull
  public final AppCompatTextView tvJoinDate;

  @NonNull
  public final AppCompatTextView followsYouTv;

  @NonNull
  public final AppCompatImageView profileWebsiteIv;

  @NonNull
  public final AppCompatImageView profileTradingStrategyIv;

  @NonNull
  public final AppCompatTextView profileTradingStrategyTv;

  @NonNull
  public final AppCompatTextView editProfileTv;

  @NonNull
  public final AppCompatImageView mailIv;

  @NonNull
  public final AppCompatImageView notificationIv;

  @NonNull
  public final LinearLayout followingLayout;

  @NonNull
  public final AppCompatTextView followTv;

  @NonNull
  public final AppCompatTextView followingTv;

  /**
   * Private, so only bind builds instances. Parameter names follow the layout ids and the body
   * renames them into the field names; for example, handleText becomes tvUsername and followersRow
   * becomes followersCountLayout. Arguments are positional and many share a type, so swapping two
   * text views or two rows compiles and silently mislabels them.
   */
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
      @NonNull PlusFlairTextView flairText,
      @NonNull LinearLayout followingCountLayout,
      @NonNull AppCompatTextView tvJoinDate,
      @NonNull AppCompatTextView followsYouTv,
      @NonNull AppCompatImageView profileWebsiteIv,
      @NonNull AppCompatImageView profileTradingStrategyIv,
      @NonNull AppCompatTextView profileTradingStrategyTv,
      @NonNull AppCompatTextView editProfileTv,
      @NonNull AppCompatImageView mailIv,
      @NonNull AppCompatImageView notificationIv,
      @NonNull LinearLayout followingLayout,
      @NonNull AppCompatTextView followTv,
      @NonNull AppCompatTextView followingTv) {
    this.rootView = rootView;
    this.profileEdgeAvatar = avatar;
    this.taglineView = customBadge;
    this.bioTv = bioText;
    this.badgesRow = badgesRow;
    this.tvName = nameText;
    this.tvFollowersCount = followersCountText;
    this.followersCountLayout = followersRow;
    this.tvFollowingCount = followingCountText;
    this.followersIcon = followersIcon;
    this.followingIcon = followingIcon;
    this.tvUsername = handleText;
    this.ideasRow = ideasRow;
    this.ideasIcon = ideasIcon;
    this.joinedRow = joinedRow;
    this.likesCountText = likesCountText;
    this.likesRow = likesRow;
    this.likesIcon = likesIcon;
    this.locationRow = locationRow;
    this.tvLocation = locationText;
    this.tagsCountText = tagsCountText;
    this.tagsLabelText = tagsLabelText;
    this.tagsRow = tagsRow;
    this.badgeLayout = userBadge;
    this.watchersRow = watchersRow;
    this.watchersCountText = watchersCountText;
    this.watchersLabelText = watchersLabelText;
    this.websiteRow = websiteRow;
    this.profileWebsiteTv = websiteText;
    this.verifiedIcon = verifiedIcon;
    this.verifiedText = verifiedText;
    this.userProfilePlusFlairTv = flairText;
    this.followingCountLayout = followingCountLayout;
    this.tvJoinDate = tvJoinDate;
    this.followsYouTv = followsYouTv;
    this.profileWebsiteIv = profileWebsiteIv;
    this.profileTradingStrategyIv = profileTradingStrategyIv;
    this.profileTradingStrategyTv = profileTradingStrategyTv;
    this.editProfileTv = editProfileTv;
    this.mailIv = mailIv;
    this.notificationIv = notificationIv;
    this.followingLayout = followingLayout;
    this.followTv = followTv;
    this.followingTv = followingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a ConstraintLayout root containing every id below. Lookups run in the order written,
   * which differs from the constructor's order. When several views are missing, only the earliest
   * one checked is reported: with both tvJoinDate and avatar absent, the message names avatar,
   * because avatar is looked up first.
   */
  @NonNull
  public static UserProfileBioLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // userBadge is checked first and bound at once. A missing backImage, frontImage or flairIcon
      // inside it therefore throws from UserBadgeLayoutBinding.bind, naming that inner id, before
      // any other view of this layout is checked.
      id = R.id.userBadge;
      // Kept as a plain View because it is only passed to the nested bind, which casts it to
      // ConstraintLayout after its own lookups.
      View userBadge = ViewBindings.findChildViewById(rootView, id);
      if (userBadge == null) {
        break missingId;
      }
      UserBadgeLayoutBinding binding_userBadge = UserBadgeLayoutBinding.bind(userBadge);

      // From here on, each step sets id before its lookup, so a break leaves the failing id for
      // the message; a null result means no view below rootView carries that id.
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

      // The generic lookup casts to UserBadgeTaglineView at this assignment, so a view of another
      // class under this id throws ClassCastException instead of taking the missing-view path.
      id = R.id.taglineView;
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
      // The same assignment-time cast applies here for EdgeAvatar and for PlusFlairTextView just
      // below.
      EdgeAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flairText;
      PlusFlairTextView flairText = ViewBindings.findChildViewById(rootView, id);
      if (flairText == null) {
        break missingId;
      }

      id = R.id.followingCountLayout;
      LinearLayout followingCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingCountLayout == null) {
        break missingId;
      }

      id = R.id.tvJoinDate;
      AppCompatTextView tvJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDate == null) {
        break missingId;
      }

      id = R.id.followsYouTv;
      AppCompatTextView followsYouTv = ViewBindings.findChildViewById(rootView, id);
      if (followsYouTv == null) {
        break missingId;
      }

      id = R.id.profileWebsiteIv;
      AppCompatImageView profileWebsiteIv = ViewBindings.findChildViewById(rootView, id);
      if (profileWebsiteIv == null) {
        break missingId;
      }

      id = R.id.profileTradingStrategyIv;
      AppCompatImageView profileTradingStrategyIv = ViewBindings.findChildViewById(rootView, id);
      if (profileTradingStrategyIv == null) {
        break missingId;
      }

      id = R.id.profileTradingStrategyTv;
      AppCompatTextView profileTradingStrategyTv = ViewBindings.findChildViewById(rootView, id);
      if (profileTradingStrategyTv == null) {
        break missingId;
      }

      id = R.id.editProfileTv;
      AppCompatTextView editProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTv == null) {
        break missingId;
      }

      id = R.id.mailIv;
      AppCompatImageView mailIv = ViewBindings.findChildViewById(rootView, id);
      if (mailIv == null) {
        break missingId;
      }

      id = R.id.notificationIv;
      AppCompatImageView notificationIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.followingLayout;
      LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.followTv;
      AppCompatTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.followingTv;
      AppCompatTextView followingTv = ViewBindings.findChildViewById(rootView, id);
      if (followingTv == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so even a root of the wrong class
      // still reports a missing view first. The argument order follows the constructor, with
      // binding_userBadge going to badgeLayout.
      return new UserProfileBioLayoutBinding((ConstraintLayout) rootView, avatar, customBadge,
          bioText, badgesRow, nameText, followersCountText, followersRow, followingCountText,
          followersIcon, followingIcon, handleText, ideasRow, ideasIcon, joinedRow, likesCountText,
          likesRow, likesIcon, locationRow, locationText, tagsCountText, tagsLabelText, tagsRow,
          binding_userBadge, watchersRow, watchersCountText, watchersLabelText, websiteRow,
          websiteText, verifiedIcon, verifiedText, flairText, followingCountLayout, tvJoinDate, followsYouTv, profileWebsiteIv, profileTradingStrategyIv, profileTradingStrategyTv, editProfileTv, mailIv, notificationIv, followingLayout, followTv, followingTv);
    }
    // Reached only by a break; getResourceName turns the failing id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block; an incomplete layout fails at bind
    // time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

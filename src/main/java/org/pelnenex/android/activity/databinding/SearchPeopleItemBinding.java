/*
 * Binds a people search result row under a ConstraintLayout root, with an avatar, two badge
 * images, an official-badge icon and three text views. inflate creates the layout and then calls
 * bind. bind finds the seven children by ID in order and throws a NullPointerException naming the
 * first one it cannot find. Field names and resource IDs differ throughout, so the ID used for
 * each field is given at its lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class SearchPeopleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final SimpleDraweeView customBadge;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView officialBadge;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final SimpleDraweeView representativeBadge;

  @NonNull
  public final AppCompatTextView statusText;

  private SearchPeopleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull SimpleDraweeView customBadge,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatImageView officialBadge,
      @NonNull AppCompatTextView subtitleText, @NonNull SimpleDraweeView representativeBadge,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.customBadge = customBadge;
    this.nameText = nameText;
    this.officialBadge = officialBadge;
    this.subtitleText = subtitleText;
    this.representativeBadge = representativeBadge;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater only for layout params, then attaches the view manually when
   * attachToParent is true. The inflated root is what gets bound and returned.
   */
  @NonNull
  public static SearchPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_people_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * R.id.avatar2 is also used by other bindings in this package. That is harmless because each
   * bind call searches only the tree under its own rootView.
   */
  @NonNull
  public static SearchPeopleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with ID avatar2 is stored as avatarImage, and avatar3 below is stored as
      // customBadge.
      id = R.id.avatar2;
      SimpleDraweeView avatarImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.avatar2);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar3;
      SimpleDraweeView customBadge = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.avatar3);
      if (customBadge == null) {
        break missingId;
      }

      id = R.id.nameText3;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameText3);
      if (nameText == null) {
        break missingId;
      }

      // The view with ID verifiedIcon is stored as officialBadge and has to be an
      // AppCompatImageView.
      id = R.id.verifiedIcon;
      AppCompatImageView officialBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.verifiedIcon);
      if (officialBadge == null) {
        break missingId;
      }

      // The view with ID nameText5 is stored as subtitleText, and statusIcon further down is
      // stored as representativeBadge.
      id = R.id.nameText5;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameText5);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      SimpleDraweeView representativeBadge = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.statusIcon);
      if (representativeBadge == null) {
        break missingId;
      }

      // The view with ID username_text4 is stored as statusText.
      id = R.id.username_text4;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.username_text4);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed.
      return new SearchPeopleItemBinding((ConstraintLayout) rootView, avatarImage, customBadge, nameText,
          officialBadge, subtitleText, representativeBadge, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

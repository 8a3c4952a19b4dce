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

/**
 * People search result row: three SimpleDraweeView images and several text views, all required, in
 * a ConstraintLayout root.
 */
public final class SearchPeopleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id as the avatar in ReshareMessageItemBinding but is cast to SimpleDraweeView
   * here. The expected view class depends on the layout, not on the id.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView background;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final SimpleDraweeView photo;

  @NonNull
  public final AppCompatTextView statusText;

  private SearchPeopleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull SimpleDraweeView background,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatImageView verifiedIcon,
      @NonNull AppCompatTextView subtitleText, @NonNull SimpleDraweeView photo,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.nameText = nameText;
    this.verifiedIcon = verifiedIcon;
    this.subtitleText = subtitleText;
    this.photo = photo;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and adds to parent afterwards, so the returned binding always wraps the
   * inflated root. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static SearchPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559030, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven children in field order. Only the first missing one is reported, so fixing it
   * may reveal another.
   */
  @NonNull
  public static SearchPeopleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362072;
      SimpleDraweeView avatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, 2131362072);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362566;
      SimpleDraweeView background = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, 2131362566);
      if (background == null) {
        break missingId;
      }

      id = 2131362920;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362920);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363637;
      AppCompatImageView verifiedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363637);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = 2131364061;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364061);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364104;
      SimpleDraweeView photo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, 2131364104);
      if (photo == null) {
        break missingId;
      }

      id = 2131364991;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364991);
      if (statusText == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. Only the root cast to ConstraintLayout can still
      // fail.
      return new SearchPeopleItemBinding((ConstraintLayout) rootView, avatar, background, nameText,
          verifiedIcon, subtitleText, photo, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

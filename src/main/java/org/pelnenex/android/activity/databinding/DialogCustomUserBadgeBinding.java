/*
 * Binds a user badge dialog: a ConstraintLayout root with a SimpleDraweeView avatar, name and
 * handle texts, a nested badge layout and a count text. inflate builds
 * R.layout.dialog_custom_user_badge and hands it to bind. bind resolves the five children by id in
 * order and either returns a fully set binding or throws with the first missing id's resource
 * name.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class DialogCustomUserBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView handleText;

  /**
   * A separate child ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final AppCompatTextView countText;

  private DialogCustomUserBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView handleText, @NonNull ConstraintLayout badgeLayout,
      @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.handleText = handleText;
    this.badgeLayout = badgeLayout;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomUserBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_user_badge, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomUserBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id on the failed view. If avatarImage
    // resolves but nameText does not, the message names nameText and the three later ids are not
    // searched.
    missingId: {
      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // handleText is found by the closeBtn id. The view carrying that id must be an
      // AppCompatTextView.
      id = R.id.closeBtn;
      AppCompatTextView handleText = ViewBindings.findChildViewById(rootView, id);
      if (handleText == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      // countText is resolved from R.id.titleText27.
      id = R.id.titleText27;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogCustomUserBadgeBinding((ConstraintLayout) rootView, avatarImage, nameText,
          handleText, badgeLayout, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

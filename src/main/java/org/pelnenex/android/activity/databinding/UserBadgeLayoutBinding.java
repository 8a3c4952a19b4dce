/*
 * Binds an already inflated ConstraintLayout to its three badge views. There is no inflate method,
 * so the caller supplies the root, as UserProfileBioLayoutBinding does with its userBadge child.
 * bind checks each id in turn and throws a NullPointerException naming the first one missing.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class UserBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView customBadge;

  @NonNull
  public final SimpleDraweeView imageRepresentativeBadge;

  @NonNull
  public final AppCompatImageView verifiedBadge;

  private UserBadgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView customBadge, @NonNull SimpleDraweeView imageRepresentativeBadge,
      @NonNull AppCompatImageView verifiedBadge) {
    this.rootView = rootView;
    this.customBadge = customBadge;
    this.imageRepresentativeBadge = imageRepresentativeBadge;
    this.verifiedBadge = verifiedBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBadgeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.backImage;
      SimpleDraweeView customBadge = ViewBindings.findChildViewById(rootView, id);
      if (customBadge == null) {
        break missingId;
      }

      id = R.id.frontImage;
      SimpleDraweeView imageRepresentativeBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageRepresentativeBadge == null) {
        break missingId;
      }

      id = R.id.flairIcon;
      AppCompatImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view message.
      return new UserBadgeLayoutBinding((ConstraintLayout) rootView, customBadge, imageRepresentativeBadge,
          verifiedBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

/**
 * Binds an existing badge view. There is no inflate method here, so it is reached through bind,
 * for example from the userBadge include in UserProfileBioLayoutBinding.
 */
public final class UserBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView backImage;

  @NonNull
  public final SimpleDraweeView frontImage;

  @NonNull
  public final AppCompatImageView flairIcon;

  private UserBadgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView backImage, @NonNull SimpleDraweeView frontImage,
      @NonNull AppCompatImageView flairIcon) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.frontImage = frontImage;
    this.flairIcon = flairIcon;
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
      SimpleDraweeView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.frontImage;
      SimpleDraweeView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.flairIcon;
      AppCompatImageView flairIcon = ViewBindings.findChildViewById(rootView, id);
      if (flairIcon == null) {
        break missingId;
      }

      // rootView is cast only after all three lookups succeed. A missing child is therefore
      // reported before a wrong root type can surface as a ClassCastException.
      return new UserBadgeLayoutBinding((ConstraintLayout) rootView, backImage, frontImage,
          flairIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

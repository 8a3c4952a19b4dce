/*
 * Binds the small-format badge tagline layout. inflate builds
 * R.layout.user_badge_tagline_view_small_format and hands the result to bind, which requires a
 * badgeImage and a taglineText below the root. The root is cast to ConstraintLayout and used for
 * both rootView and container, so those fields are one object.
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

public final class UserBadgeTaglineViewSmallFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SimpleDraweeView badgeImage;

  @NonNull
  public final AppCompatTextView taglineText;

  private UserBadgeTaglineViewSmallFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SimpleDraweeView badgeImage,
      @NonNull AppCompatTextView taglineText) {
    this.rootView = rootView;
    this.container = container;
    this.badgeImage = badgeImage;
    this.taglineText = taglineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is passed as false so that inflate returns the inflated root itself; parent then
   * lends only layout params. With attachToParent true, parent must be non-null, because the root
   * is added to it by hand.
   */
  @NonNull
  public static UserBadgeTaglineViewSmallFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_badge_tagline_view_small_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBadgeTaglineViewSmallFormatBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.badgeImage;
      SimpleDraweeView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.taglineText;
      AppCompatTextView taglineText = ViewBindings.findChildViewById(rootView, id);
      if (taglineText == null) {
        break missingId;
      }

      // Cast only after both children are found; the single object is passed twice to the
      // constructor.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new UserBadgeTaglineViewSmallFormatBinding(container, container,
          badgeImage, taglineText);
    }
    // Only a break reaches this point, so id names the failing lookup; with both views missing,
    // that is badgeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

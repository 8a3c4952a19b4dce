/*
 * Binds the large-format badge tagline layout. inflate creates
 * R.layout.user_badge_tagline_view_large_format and passes its root to bind, which finds the badge
 * image and tagline text and builds the binding. The root ConstraintLayout is stored as both
 * rootView and container, so the two fields always point to one view.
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

public final class UserBadgeTaglineViewLargeFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SimpleDraweeView badgeImage;

  @NonNull
  public final AppCompatTextView taglineText;

  private UserBadgeTaglineViewLargeFormatBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates without attaching, so the inflater returns the layout's own root rather than parent,
   * and parent only supplies layout params. parent must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static UserBadgeTaglineViewLargeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_badge_tagline_view_large_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBadgeTaglineViewLargeFormatBinding bind(@NonNull View rootView) {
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

      // The cast runs after both lookups succeed; the same object then fills both the rootView and
      // container slots.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new UserBadgeTaglineViewLargeFormatBinding(container, container,
          badgeImage, taglineText);
    }
    // id still holds the lookup that returned null; badgeImage is checked before taglineText, so
    // it is the one named when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

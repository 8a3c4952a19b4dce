/*
 * Binds the layout_free_star_banner_ad layout: a ConstraintLayout root with a FrameLayout
 * container and a disclaimer text view. inflate builds and optionally attaches the tree, then bind
 * looks up banner_container and then text_disclaimer. Both must exist; the first one absent stops
 * the lookups and leads to a NullPointerException naming it.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class LayoutFreeStarBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container found under banner_container; the binding itself places nothing in it.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatTextView textDisclaimer;

  private LayoutFreeStarBannerAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull AppCompatTextView textDisclaimer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.textDisclaimer = textDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeStarBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_free_star_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeStarBannerAdBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this order, so if both views are missing the message names banner_container
    // and text_disclaimer is never searched.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.text_disclaimer;
      AppCompatTextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDisclaimer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither field of the returned binding is null.
      return new LayoutFreeStarBannerAdBinding((ConstraintLayout) rootView, bannerContainer,
          textDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

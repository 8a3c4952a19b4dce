/*
 * Binds the item_free_star_banner_ad layout, whose ConstraintLayout root must contain a
 * FreeStarBannerAdView. inflate creates the tree without attaching it, adds it to parent when
 * asked, then calls bind. bind finds the ad view by id and either wraps it together with the root
 * or throws a NullPointerException carrying the resource name of the missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.home.customviews.FreeStarBannerAdView;

public final class ItemFreeStarBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FreeStarBannerAdView freeStarBannerAdView;

  private ItemFreeStarBannerAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FreeStarBannerAdView freeStarBannerAdView) {
    this.rootView = rootView;
    this.freeStarBannerAdView = freeStarBannerAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeStarBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_star_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeStarBannerAdBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.free_star_banner_ad_view;
      FreeStarBannerAdView freeStarBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (freeStarBannerAdView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemFreeStarBannerAdBinding((ConstraintLayout) rootView, freeStarBannerAdView);
    }
    // Reached only by the break, so id holds the lookup that failed, giving a message of "Missing
    // required view with ID: " followed by a package:id/free_star_banner_ad_view style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

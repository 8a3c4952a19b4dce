/*
 * Binds the views of the home_gam_banner_ads_layout resource, a LinearLayout root holding a nested
 * layout and a FrameLayout, into one object with final fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class HomeGamBannerAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the nested layout, built by that layout's own bind from the child found under
   * newAdFreeStreamLayout.
   */
  @NonNull
  public final NewAdFreeStreamLayoutBinding newAdFreeStreamLayout;

  @NonNull
  public final FrameLayout streamAdsLayout;

  private HomeGamBannerAdsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewAdFreeStreamLayoutBinding newAdFreeStreamLayout,
      @NonNull FrameLayout streamAdsLayout) {
    this.rootView = rootView;
    this.newAdFreeStreamLayout = newAdFreeStreamLayout;
    this.streamAdsLayout = streamAdsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGamBannerAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so when attachToParent is
    // true parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_gam_banner_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGamBannerAdsLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.newAdFreeStreamLayout;
      View newAdFreeStreamLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAdFreeStreamLayout == null) {
        break missingId;
      }
      // The nested binding is built before streamAdsLayout is checked; if that lookup then fails,
      // it is dropped along with the thrown exception.
      NewAdFreeStreamLayoutBinding binding_newAdFreeStreamLayout = NewAdFreeStreamLayoutBinding.bind(newAdFreeStreamLayout);

      id = R.id.streamAdsLayout;
      FrameLayout streamAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamAdsLayout == null) {
        break missingId;
      }

      return new HomeGamBannerAdsLayoutBinding((LinearLayout) rootView,
          binding_newAdFreeStreamLayout, streamAdsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

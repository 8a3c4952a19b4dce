/*
 * Binds a layout whose root ConstraintLayout holds one CustomBannerAdView, found by the adView id.
 * inflate creates the tree from layout_custom_banner_viewholder and passes it to bind. bind throws
 * a NullPointerException naming the id if the view is absent.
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
import org.pelnenex.android.activity.home.customviews.CustomBannerAdView;

public final class LayoutCustomBannerViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBannerAdView adView;

  private LayoutCustomBannerViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBannerAdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBannerViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_banner_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomBannerViewholderBinding bind(@NonNull View rootView) {
    // Succeeds only when the view with id adView is a CustomBannerAdView. A view of another type
    // under that id causes a ClassCastException at this assignment rather than the missing-view
    // error.
    CustomBannerAdView adView = ViewBindings.findChildViewById(rootView, R.id.adView);
    if (adView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutCustomBannerViewholderBinding((ConstraintLayout) rootView, adView);
  }
}

/*
 * Binds the price_alert_activity layout: a ConstraintLayout root with a tab layout, a content
 * area, a circular progress indicator, a ViewPager2 and an embedded toolbar with its own binding.
 * The one-argument inflate delegates to the three-argument form, which inflates, optionally
 * attaches, and then calls bind. bind resolves every child by id in order, wraps the toolbar view
 * in a CenterTitleToolbarBinding, and throws on the first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import org.pelnenex.android.activity.R;

public final class PriceAlertActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CenterTitleToolbarBinding toolbarObject;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order differs from the field order; bind passes arguments in this parameter
   * order.
   */
  private PriceAlertActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull CircularProgressIndicator progressBar, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout containerLayout, @NonNull CenterTitleToolbarBinding toolbarObject) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbarObject = toolbarObject;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAlertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, addView is skipped and the inflated root gets
    // no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAlertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_alert_activity, parent, false);
    // With attachToParent true, parent must not be null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAlertActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // This is a cast rather than a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of producing the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.toolbarObject;
      View toolbarObject = ViewBindings.findChildViewById(rootView, id);
      if (toolbarObject == null) {
        break missingId;
      }
      // The found view is handed to CenterTitleToolbarBinding.bind, and only the nested binding it
      // returns is stored in toolbarObject.
      CenterTitleToolbarBinding binding_toolbarObject = CenterTitleToolbarBinding.bind(toolbarObject);

      return new PriceAlertActivityBinding((ConstraintLayout) rootView, tabLayout, contentLayout,
          progressBar, viewPager, containerLayout, binding_toolbarObject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

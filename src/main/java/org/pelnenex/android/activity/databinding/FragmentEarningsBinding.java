/*
 * Binds the fragment_earnings layout: a content ConstraintLayout, a BlockingWaitIndicator, an
 * EarningsLatestView, a text label, and two included sub-layouts that are wrapped in their own
 * binding classes. bind looks up views in a fixed order. For the two includes, it finds the plain
 * View and at once hands it to LayoutEarningsEpsBinding.bind or EarningsHistoryLayoutBinding.bind,
 * so the resulting object nests those bindings as fields. A missing view aborts with a
 * NullPointerException naming its id.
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

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.earnings.customui.EarningsLatestView;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;

public final class FragmentEarningsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds a nested binding, not a View; the included views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final LayoutEarningsEpsBinding epsLayout;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  @NonNull
  public final EarningsHistoryLayoutBinding historyLayout;

  @NonNull
  public final EarningsLatestView latestView;

  @NonNull
  public final AppCompatTextView label;

  private FragmentEarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LayoutEarningsEpsBinding epsLayout,
      @NonNull BlockingWaitIndicator waitIndicator, @NonNull EarningsHistoryLayoutBinding historyLayout,
      @NonNull EarningsLatestView latestView, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.epsLayout = epsLayout;
    this.waitIndicator = waitIndicator;
    this.historyLayout = historyLayout;
    this.latestView = latestView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then attach by hand only when asked; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout4;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.epsLayout;
      // Looked up as a plain View and null-checked before wrapping, so a missing include is
      // reported under R.id.epsLayout.
      View epsLayout = ViewBindings.findChildViewById(rootView, id);
      if (epsLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged and skips the remaining
      // lookups (waitIndicator, historyLayout, latestView and label3).
      LayoutEarningsEpsBinding binding_epsLayout = LayoutEarningsEpsBinding.bind(epsLayout);

      id = R.id.waitIndicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      View historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }
      EarningsHistoryLayoutBinding binding_historyLayout = EarningsHistoryLayoutBinding.bind(historyLayout);

      id = R.id.latestView;
      EarningsLatestView latestView = ViewBindings.findChildViewById(rootView, id);
      if (latestView == null) {
        break missingId;
      }

      id = R.id.label3;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // All four direct views and both nested bindings are present here. label comes from
      // R.id.label3 and contentLayout from R.id.contentLayout4.
      return new FragmentEarningsBinding((ConstraintLayout) rootView, contentLayout,
          binding_epsLayout, waitIndicator, binding_historyLayout, latestView, label);
    }
    // id still holds the last value assigned before the break, which is the first required view
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

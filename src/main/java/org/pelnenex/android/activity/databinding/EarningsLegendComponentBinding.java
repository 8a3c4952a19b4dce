/*
 * Wraps a LinearLayout root that has no bound child views; bind only checks for null and casts,
 * and there is no inflate method.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EarningsLegendComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EarningsLegendComponentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsLegendComponentBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds. Without this check a null root would be stored and
    // getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new EarningsLegendComponentBinding((LinearLayout) rootView);
  }
}

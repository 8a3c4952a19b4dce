/*
 * Exposes a ConstraintLayout root through ViewBinding's getRoot and offers no inflate or bind
 * factory of its own.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TrendingSummaryShimmerCardV2Binding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}

/*
 * Implements ViewBinding over a ConstraintLayout root; getRoot hands back the rootView field as
 * stored, with no inflate or bind step here.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VerifiedStockMessageImageBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

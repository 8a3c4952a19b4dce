/*
 * Implements ViewBinding with a getRoot that returns the ConstraintLayout held in its rootView
 * field.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolTipViewBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

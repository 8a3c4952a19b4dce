/*
 * Returns the private rootView field as this binding's ConstraintLayout root for ViewBinding; no
 * other views are held.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSigninMergeBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

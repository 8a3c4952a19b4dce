/*
 * Keeps a ConstraintLayout root view and returns it from getRoot, which is all the ViewBinding
 * interface asks for.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentVerifyPopupBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Exposes the ConstraintLayout root of a layout through the ViewBinding interface, with getRoot
 * returning the rootView field.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDiscoverBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

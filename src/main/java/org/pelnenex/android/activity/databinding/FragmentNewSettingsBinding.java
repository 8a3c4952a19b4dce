/*
 * Exposes a ConstraintLayout as its root through the ViewBinding getRoot contract and holds no
 * typed child views.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentNewSettingsBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Implements ViewBinding with only a ConstraintLayout root returned by getRoot, with no child view
 * fields and no inflate or bind factory.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentExperienceSettingsBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Exposes a ConstraintLayout through ViewBinding's getRoot, with no child view references and no
 * bind or inflate method.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UserProfileHeaderShimmerBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

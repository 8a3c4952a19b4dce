/*
 * Binding with a ConstraintLayout root and no typed children; getRoot returns the private rootView
 * field unchanged to callers.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingsTextItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

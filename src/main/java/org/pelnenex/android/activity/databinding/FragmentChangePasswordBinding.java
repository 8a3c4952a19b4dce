package org.pelnenex.android.activity.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only its LinearLayout root, with no child views.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}

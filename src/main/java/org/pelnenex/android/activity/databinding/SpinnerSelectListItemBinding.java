/*
 * Binding with a LinearLayout root only; getRoot returns the rootView field without any child view
 * lookups.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpinnerSelectListItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

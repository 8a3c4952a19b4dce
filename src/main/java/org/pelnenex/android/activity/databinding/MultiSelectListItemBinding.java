/*
 * Holds a LinearLayout root view and exposes it through getRoot, as the ViewBinding interface
 * requires.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiSelectListItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

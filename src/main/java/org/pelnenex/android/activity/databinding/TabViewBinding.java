/*
 * Implements ViewBinding for a LinearLayout root, returning its rootView field from getRoot.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TabViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

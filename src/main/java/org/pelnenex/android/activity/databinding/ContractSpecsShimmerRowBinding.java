/*
 * Exposes a LinearLayout, held in a private field, as the root through the ViewBinding getRoot
 * method.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ContractSpecsShimmerRowBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

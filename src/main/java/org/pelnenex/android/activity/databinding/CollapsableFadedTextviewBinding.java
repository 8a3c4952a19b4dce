/*
 * Implements ViewBinding with only a RelativeLayout root, returned by getRoot; it looks up no
 * child views.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CollapsableFadedTextviewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}

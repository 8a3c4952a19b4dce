/*
 * Holds only a RelativeLayout root, returned by getRoot; no child fields or bind method.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}

/*
 * Keeps a RelativeLayout root view and returns it from getRoot, the single method ViewBinding
 * requires.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageViewPageBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

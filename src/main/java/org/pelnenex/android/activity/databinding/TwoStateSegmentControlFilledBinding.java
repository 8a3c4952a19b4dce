/*
 * Implements ViewBinding over a RelativeLayout root; getRoot returns the rootView field as stored,
 * and nothing here inflates or looks up views.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoStateSegmentControlFilledBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

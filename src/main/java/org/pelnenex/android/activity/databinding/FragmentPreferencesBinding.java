/*
 * Implements ViewBinding around a LinearLayout root, and getRoot hands back the rootView field
 * unchanged on every call.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentPreferencesBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

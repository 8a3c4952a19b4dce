/*
 * Keeps a LinearLayout root view and returns it from getRoot, the one method ViewBinding requires.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageActionBarBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

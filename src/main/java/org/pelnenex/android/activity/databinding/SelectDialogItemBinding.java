/*
 * Implements ViewBinding with a TextView as the root view that getRoot returns.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SelectDialogItemBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }

}

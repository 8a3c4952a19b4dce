/*
 * Implements ViewBinding with a plain TextView as the whole root, which getRoot returns unchanged.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSymbolTopicChipBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}

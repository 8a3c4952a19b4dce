package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicStreamsFragmentBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  /**
   * Returns the root as RelativeLayout through Java's covariant return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

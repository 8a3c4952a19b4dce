package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the discover_title_cell.xml layout file
 *
 */
public final class DiscoverTitleCellBinding implements ViewBinding {
  /**
   * getRoot returns this field as a ConstraintLayout, narrowing the plain View type declared by
   * ViewBinding.
   */
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

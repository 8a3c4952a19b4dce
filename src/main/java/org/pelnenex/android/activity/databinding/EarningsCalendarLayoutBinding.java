package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the earnings_calendar_layout.xml layout file
 *
 */
public final class EarningsCalendarLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RelativeLayout instead of the plain View from ViewBinding.
   */
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

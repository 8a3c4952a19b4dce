/*
 * Exposes a CardView root through the ViewBinding interface; getRoot returns the rootView field
 * unchanged.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CustomToggleBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root and returns it from getRoot, the single method the ViewBinding
 * interface declares.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAlertBinding implements ViewBinding {
   private ConstraintLayout rootView;

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
    return rootView;
  }
}

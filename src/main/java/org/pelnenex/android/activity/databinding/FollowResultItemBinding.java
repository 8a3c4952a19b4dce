/*
 * Holds a RelativeLayout root and returns it from getRoot, the single method ViewBinding declares.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FollowResultItemBinding implements ViewBinding {
   private RelativeLayout rootView;

   @Override
   @NonNull
   public RelativeLayout getRoot() {
    return rootView;
  }
}

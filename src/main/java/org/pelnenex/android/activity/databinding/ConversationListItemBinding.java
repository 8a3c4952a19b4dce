/*
 * Exposes a RelativeLayout, held in a private field, as the root through the ViewBinding getRoot
 * method.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ConversationListItemBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}

package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.pelnenex.android.activity.poll.view.PollTabbedComponentView;

/**
 * Holds the root layout plus a public, non-final component view field that callers can reassign.
 */
public final class PollTabbedComponentViewBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public PollTabbedComponentView tabbedComponentView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

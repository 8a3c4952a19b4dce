package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card with two text views. getRoot returns the card's top-level ConstraintLayout.
 */
public final class SentimentCardBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public AppCompatTextView primaryText;

  @NonNull
  public AppCompatTextView secondaryText;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

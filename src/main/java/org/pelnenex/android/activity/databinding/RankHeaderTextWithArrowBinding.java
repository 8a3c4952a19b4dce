package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout with an arrow image and a value text. getRoot returns the stored
 * rootView field.
 */
public final class RankHeaderTextWithArrowBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public AppCompatImageView upDown;

  @NonNull
  public AppCompatTextView value;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

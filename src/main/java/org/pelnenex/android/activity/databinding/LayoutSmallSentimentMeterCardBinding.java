package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SmallSentimentMeter;

/**
 * Binding for a smaller sentiment meter card with five child views. Its fields are public and
 * non-final, so holders can reassign them.
 */
public final class LayoutSmallSentimentMeterCardBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout contentLayout;

  @NonNull
  public AppCompatImageView iconImage;

  @NonNull
  public SmallSentimentMeter sentimentMeter;

  @NonNull
  public AppCompatTextView titleText;

  @NonNull
  public AppCompatTextView valueText;

  /**
   * Returns the root as ConstraintLayout, narrowing ViewBinding's View return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

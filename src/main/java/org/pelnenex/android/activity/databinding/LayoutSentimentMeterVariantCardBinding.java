package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SmallSentimentMeter;

public final class LayoutSentimentMeterVariantCardBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public AppCompatImageView arrowImage;

  @NonNull
  public AppCompatTextView changeText;

  @NonNull
  public AppCompatImageView chevronImage;

  @NonNull
  public ConstraintLayout contentLayout;

  @NonNull
  public AppCompatTextView dateText;

  @NonNull
  public AppCompatTextView footerText;

  @NonNull
  public AppCompatImageView iconImage;

  @NonNull
  public SmallSentimentMeter sentimentMeter;

  @NonNull
  public AppCompatTextView subtitleText;

  @NonNull
  public AppCompatTextView titleText;

  @NonNull
  public AppCompatTextView valueText;

  /**
   * Returns the root typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

package org.pelnenex.android.activity.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class Sentiment5SliderItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public ImageView iconView;

  public TextView titleText;

  public TextView subtitleText;

  public TextView valueText;

  public Slider5LabelBinding sliderLabels;

  public TextView changeText;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}

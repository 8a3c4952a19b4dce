package org.pelnenex.android.activity.databinding;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a seek bar and five labels. The fields are declared alphabetically by name.
 */
public final class Slider5LabelBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  public TextView fifthLabel;

  @NonNull
  public TextView firstLabel;

  @NonNull
  public TextView fourthLabel;

  @NonNull
  public SeekBar seekBar;

  @NonNull
  public TextView secondLabel;

  @NonNull
  public TextView thirdLabel;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the slider5_label layout, a LinearLayout holding a SeekBar and five label text views, to a
 * binding. inflate builds the tree and calls bind, which creates an empty instance and assigns
 * each field as its lookup succeeds. On the first missing id bind throws, so a half-filled
 * instance never leaves bind.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import org.pelnenex.android.activity.R;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Slider5LabelBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  /**
   * Fields are public and non-final, and they are assigned inside bind after construction, not by
   * a constructor.
   */
  @NonNull
  public TextView label5;

  @NonNull
  public TextView label1;

  @NonNull
  public TextView label4;

  @NonNull
  public SeekBar slider;

  @NonNull
  public TextView label2;

  @NonNull
  public TextView label3;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Slider5LabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider5_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Slider5LabelBinding bind(@NonNull View rootView) {
    Slider5LabelBinding binding = new Slider5LabelBinding();
    // Throws ClassCastException if the root is not a LinearLayout.
    binding.rootView = (LinearLayout) rootView;
    int id;
    // Lookups run in the order label5, label1, label4, slider, label2, label3. When several are
    // missing, the message names the first one in this order.
    missingId: {
      id = R.id.label5;
      binding.label5 = ViewBindings.findChildViewById(rootView, id);
      if (binding.label5 == null) {
        break missingId;
      }
      id = R.id.label1;
      binding.label1 = ViewBindings.findChildViewById(rootView, id);
      if (binding.label1 == null) {
        break missingId;
      }
      id = R.id.label4;
      binding.label4 = ViewBindings.findChildViewById(rootView, id);
      if (binding.label4 == null) {
        break missingId;
      }
      id = R.id.slider;
      binding.slider = ViewBindings.findChildViewById(rootView, id);
      if (binding.slider == null) {
        break missingId;
      }
      id = R.id.label2;
      binding.label2 = ViewBindings.findChildViewById(rootView, id);
      if (binding.label2 == null) {
        break missingId;
      }
      id = R.id.label3;
      binding.label3 = ViewBindings.findChildViewById(rootView, id);
      if (binding.label3 == null) {
        break missingId;
      }
      return binding;
    }
    // Resource name of the first unresolved id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

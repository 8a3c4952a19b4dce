/*
 * Binds a slider item layout with an info icon, title, subtitle, value and change texts, and an
 * included label layout. Unlike the constructor-based bindings, bind creates an empty instance and
 * fills its public, mutable fields one at a time as lookups succeed. The first missing ID stops
 * the process with a NullPointerException naming it. The partly filled instance is then dropped
 * and never returned.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.pelnenex.android.activity.R;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class Sentiment5SliderItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public ImageView infoIcon;

  public TextView titleText;

  public TextView subtitleText;

  public TextView valueText;

  public Slider5LabelBinding sliderLabels;

  public TextView changeText;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Sentiment5SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sentiment5_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sentiment5SliderItemBinding bind(@NonNull View rootView) {
    // The instance exists before any lookup, so its fields are set step by step rather than passed
    // all at once.
    Sentiment5SliderItemBinding binding = new Sentiment5SliderItemBinding();
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child is searched.
    binding.rootView = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.infoIcon;
      binding.infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (binding.infoIcon == null) {
        break missingId;
      }
      id = R.id.titleText;
      binding.titleText = ViewBindings.findChildViewById(rootView, id);
      if (binding.titleText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      binding.subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (binding.subtitleText == null) {
        break missingId;
      }
      id = R.id.valueText;
      binding.valueText = ViewBindings.findChildViewById(rootView, id);
      if (binding.valueText == null) {
        break missingId;
      }
      // Only the included layout's root is found here. Slider5LabelBinding.bind then resolves the
      // views inside it.
      id = R.id.sliderLabels;
      View sliderLabels = ViewBindings.findChildViewById(rootView, id);
      if (sliderLabels == null) {
        break missingId;
      }
      binding.sliderLabels = Slider5LabelBinding.bind(sliderLabels);
      id = R.id.changeText;
      binding.changeText = ViewBindings.findChildViewById(rootView, id);
      if (binding.changeText == null) {
        break missingId;
      }
      // Reached only when all six lookups have succeeded, so the returned binding has every field
      // set.
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps an already inflated view onto a button made of an image and a text label. bind resolves
 * both children and either returns a binding holding them with the LinearLayoutCompat root, or
 * throws a NullPointerException naming the absent id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Binding for a LinearLayoutCompat root that holds an buttonIcon and a buttonText. Both are required.
 */
public final class ButtonWithTextIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final AppCompatTextView buttonText;

  private ButtonWithTextIconBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView buttonIcon, @NonNull AppCompatTextView buttonText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonWithTextIconBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // buttonIcon is looked up by R.id.icon and buttonText by R.id.label6, so the field names
      // differ from the ids in the layout.
      id = R.id.icon;
      AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.label6;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast is applied only once both children are found.
      return new ButtonWithTextIconBinding((LinearLayoutCompat) rootView, buttonIcon, buttonText);
    }
    // If icon is present but label6 is not, id holds R.id.label6 and its resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

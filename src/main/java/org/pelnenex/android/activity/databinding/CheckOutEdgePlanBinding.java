/*
 * Gives typed access to an already inflated root with a gradient text view and two text labels.
 * There is no inflate method, so callers must inflate the layout themselves and pass its root to
 * bind. bind checks the three children in order and throws a NullPointerException naming the first
 * missing one.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.ColorGradientText;

public final class CheckOutEdgePlanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ColorGradientText textGradient;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  /**
   * Same object as rootView: bind assigns the cast root to it without a lookup, so it can never be
   * the missing view.
   */
  public final ConstraintLayout container;

  private CheckOutEdgePlanBinding(ConstraintLayout rootView, ColorGradientText textGradient,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel, ConstraintLayout container) {
    this.rootView = rootView;
    this.textGradient = textGradient;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckOutEdgePlanBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textGradient;
      ColorGradientText textGradient = ViewBindings.findChildViewById(rootView, id);
      if (textGradient == null) {
        break missingId;
      }

      // The firstLabel field is filled from the id firstLabel2, while secondLabel uses the plain
      // id secondLabel.
      id = R.id.firstLabel2;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Throws ClassCastException here, after the three lookups, if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CheckOutEdgePlanBinding((ConstraintLayout) rootView, textGradient, firstLabel,
          secondLabel, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

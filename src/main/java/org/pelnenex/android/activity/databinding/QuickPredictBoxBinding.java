/*
 * Binds the quick_predict_box layout, a ConstraintLayout holding a button and three text views.
 * inflate builds the tree, adds it to parent when attachToParent is true, and calls bind. bind
 * looks up the four children in a fixed order and builds the binding through the private
 * constructor only when all of them are present.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class QuickPredictBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCreatePrediction;

  @NonNull
  public final AppCompatTextView textViewDate;

  /**
   * Filled from the view with id tvMaybeLater, not from an id matching this field's name.
   */
  @NonNull
  public final AppCompatTextView textViewMaybeLater;

  @NonNull
  public final AppCompatTextView textViewPrompt;

  /**
   * Parameters come in lookup order, prompt before maybe-later, which differs from the field order
   * above; bind passes its arguments in this order.
   */
  private QuickPredictBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCreatePrediction, @NonNull AppCompatTextView textViewDate,
      @NonNull AppCompatTextView textViewPrompt, @NonNull AppCompatTextView textViewMaybeLater) {
    this.rootView = rootView;
    this.buttonCreatePrediction = buttonCreatePrediction;
    this.textViewDate = textViewDate;
    this.textViewPrompt = textViewPrompt;
    this.textViewMaybeLater = textViewMaybeLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickPredictBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_predict_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickPredictBoxBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run as buttonCreatePrediction, textViewDate, textViewPrompt, tvMaybeLater. If the
    // button and date are found but the prompt is absent, the thrown message names textViewPrompt
    // and tvMaybeLater is never searched.
    missingId: {
      id = R.id.buttonCreatePrediction;
      AppCompatButton buttonCreatePrediction = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreatePrediction == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      AppCompatTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewPrompt;
      AppCompatTextView textViewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrompt == null) {
        break missingId;
      }

      id = R.id.tvMaybeLater;
      AppCompatTextView textViewMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaybeLater == null) {
        break missingId;
      }

      return new QuickPredictBoxBinding((ConstraintLayout) rootView, buttonCreatePrediction,
          textViewDate, textViewPrompt, textViewMaybeLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

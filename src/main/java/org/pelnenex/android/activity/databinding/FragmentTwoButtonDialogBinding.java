/*
 * Gives typed access to the two-button dialog's title, subtitle and both buttons. inflate creates
 * the layout, may add it to a parent, then calls bind. bind looks up each child in a fixed order
 * and returns a binding only when all four are found. Callers set texts and click handlers through
 * the public fields.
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

/**
 * View binding for fragment_two_button_dialog.xml. A dialog with a title, a subtitle and two buttons.
 */
public final class FragmentTwoButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alertSubTitleTv;

  @NonNull
  public final AppCompatTextView alertTitleTv;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  private FragmentTwoButtonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView alertSubTitleTv, @NonNull AppCompatTextView alertTitleTv, @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton) {
    this.rootView = rootView;
    this.alertSubTitleTv = alertSubTitleTv;
    this.alertTitleTv = alertTitleTv;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params; addView then
    // attaches only on request.
    View root = inflater.inflate(R.layout.fragment_two_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoButtonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: subtitle, title, first button, second button. Only the first
    // missing view is reported. For example, if both alertTitleTv and secondButton are absent, the
    // message names alertTitleTv because its check runs first.
    missingId: {
      id = R.id.alertSubTitleTv;
      AppCompatTextView alertSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alertSubTitleTv == null) {
        break missingId;
      }

      id = R.id.alertTitleTv;
      AppCompatTextView alertTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleTv == null) {
        break missingId;
      }

      id = R.id.firstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTwoButtonDialogBinding((ConstraintLayout) rootView, alertSubTitleTv, alertTitleTv, firstButton, secondButton);
    }
    // getResourceName turns the numeric ID into a readable "package:type/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

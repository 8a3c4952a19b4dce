/*
 * Binds the custom alert dialog layout and exposes its eleven child views as typed fields beside
 * the ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by id
 * in the order the constructor takes them. It stops at the first child that is absent and throws
 * with that id's resource name. MaterialButton and MaterialTextView fields sit alongside AppCompat
 * ones, and bind requires every one of them, so the layout must contain all eleven ids.
 */
package org.pelnenex.android.activity.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import org.pelnenex.android.activity.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * Filled from the constructor's negativeButton parameter, which bind finds by
   * R.id.negativeButton2.
   */
  @NonNull
  public final MaterialButton negativeAlertButton;

  /**
   * Typed as a plain View, so any widget class carrying the divider8 id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView alertIconIv;

  @NonNull
  public final AppCompatTextView alertMessageTv;

  @NonNull
  public final AppCompatTextView alertTitleTv;

  @NonNull
  public final AppCompatButton positiveAlertButton;

  private CustomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView messageText, @NonNull Guideline guideline,
      @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton,
      @NonNull View divider, @NonNull AppCompatImageView alertIconIv, @NonNull AppCompatTextView alertMessageTv, @NonNull AppCompatTextView alertTitleTv, @NonNull AppCompatButton positiveAlertButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.guideline = guideline;
    this.positiveButton = positiveButton;
    this.negativeAlertButton = negativeButton;
    this.divider = divider;
    this.alertIconIv = alertIconIv;
    this.alertMessageTv = alertMessageTv;
    this.alertTitleTv = alertTitleTv;
    this.positiveAlertButton = positiveAlertButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog view with no parent, so the inflater has no parent layout parameters to
    // apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root. When
    // attachToParent is true, the root is added to parent afterwards, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break id names the view that failed.
    // For example, if iconImage and titleText3 resolve but message_text does not, the message
    // names message_text and the later ids are never searched.
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText3;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton2;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported R, so these ids resolve the
      // same way as the ones above.
      id = org.pelnenex.android.activity.R.id.alertIconIv;
      AppCompatImageView alertIconIv = ViewBindings.findChildViewById(rootView, id);
      if (alertIconIv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.alertMessageTv;
      AppCompatTextView alertMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageTv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.alertTitleTv;
      AppCompatTextView alertTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleTv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.positiveAlertButton;
      AppCompatButton positiveAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveAlertButton == null) {
        break missingId;
      }

      // Arguments follow the constructor order, so negativeButton lands in negativeAlertButton.
      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CustomAlertDialogBinding((ConstraintLayout) rootView, iconImage, titleText,
          messageText, guideline, positiveButton, negativeButton, divider, alertIconIv, alertMessageTv, alertTitleTv, positiveAlertButton);
    }
    // Resolves the int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

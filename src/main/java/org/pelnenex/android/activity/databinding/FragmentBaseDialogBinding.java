/*
 * Binds the eleven views of the fragment_base_dialog layout: an icon, a title and message, three
 * standard buttons, a progress bar, a divider, an alert icon and two alert buttons, all under a
 * ConstraintLayout root. inflate creates the tree without attaching it, adds it to the parent only
 * when asked, and calls bind. bind looks the children up one by one in declaration order, and the
 * first absent id ends the lookup with a NullPointerException carrying that id's resource name.
 * Only after all eleven resolve does the private constructor store them in final fields.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class FragmentBaseDialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public final AppCompatTextView message;

  public final AppCompatButton positiveButton;

  public final AppCompatButton negativeButton;

  public final AppCompatButton neutralButton;

  public final ProgressBar progressBar;

  public final View divider;

  public final AppCompatImageView alertIconIv;

  public final AppCompatButton negativeAlertButtonSingle;

  public final AppCompatButton negativeAlertButton;

  private FragmentBaseDialogBinding(ConstraintLayout root,
      AppCompatImageView icon, AppCompatTextView title,
      AppCompatTextView message, AppCompatButton positiveButton,
      AppCompatButton negativeButton, AppCompatButton neutralButton,
      ProgressBar progressBar, View divider, AppCompatImageView alertIconIv,
      AppCompatButton negativeAlertButtonSingle, AppCompatButton negativeAlertButton) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.message = message;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.progressBar = progressBar;
    this.divider = divider;
    this.alertIconIv = alertIconIv;
    this.negativeAlertButtonSingle = negativeAlertButtonSingle;
    this.negativeAlertButton = negativeAlertButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passing false to the inflater keeps the add under this method's control, so a parent is
   * required only when attachToParent is true.
   */
  public static FragmentBaseDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss, so the error reports only one id even when several are absent.
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  public static FragmentBaseDialogBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // positiveButton and divider8 are the same ids that the bottom-sheet binding reads, but here
      // positiveButton is expected to be an AppCompatButton.
      id = R.id.positiveButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // neutralButton is read from the negativeButton2 id, not from an id with its own name.
      id = R.id.negativeButton2;
      AppCompatButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The fully qualified R used in the last three lookups is the same class as the imported R,
      // so these ids come from the same resource table as the earlier ones.
      id = org.pelnenex.android.activity.R.id.alertIconIv;
      AppCompatImageView alertIconIv = ViewBindings.findChildViewById(rootView, id);
      if (alertIconIv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.negativeAlertButtonSingle;
      AppCompatButton negativeAlertButtonSingle = ViewBindings.findChildViewById(rootView, id);
      if (negativeAlertButtonSingle == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.negativeAlertButton;
      AppCompatButton negativeAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeAlertButton == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several of these are
      // AppCompatButton, so swapping two of them would still compile but would bind the wrong
      // views.
      return new FragmentBaseDialogBinding((ConstraintLayout) rootView, icon, title, message,
          positiveButton, negativeButton, neutralButton, progressBar, divider, alertIconIv,
          negativeAlertButtonSingle, negativeAlertButton);
    }
    // If only negativeAlertButton is absent, ten lookups succeed, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

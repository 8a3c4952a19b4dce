/*
 * Wraps an already inflated error dialog with a ConstraintLayout root, two buttons, an icon, and
 * title and message texts. bind resolves each child by id in order and either returns a binding
 * with every field set or throws, naming the first id not found.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class DialogCompetitionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the button found by R.id.okButton, passed in as the constructor's okButton parameter.
   */
  @NonNull
  public final AppCompatButton refreshButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Holds the button found by R.id.cancelButton, passed in as the constructor's cancelButton
   * parameter.
   */
  @NonNull
  public final AppCompatButton goBackButton;

  @NonNull
  public final AppCompatTextView titleText;

  private DialogCompetitionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton okButton, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.refreshButton = okButton;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.goBackButton = cancelButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompetitionErrorBinding bind(@NonNull View rootView) {
    int id;
    // Search order is okButton, iconImage7, message, cancelButton, title. If okButton resolves but
    // iconImage7 does not, id is left at iconImage7 and the later three are skipped.
    missingId: {
      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.iconImage7;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // okButton fills refreshButton and cancelButton fills goBackButton. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new DialogCompetitionErrorBinding((ConstraintLayout) rootView, okButton, iconImage,
          messageText, cancelButton, titleText);
    }
    // Names the failed id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

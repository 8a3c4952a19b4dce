/*
 * Binds an info dialog layout made of a button, an icon and two text views. Callers pass an
 * already inflated view to bind, which looks up four ids in order. It builds the binding only if
 * each id is found; otherwise it throws with the first absent id's resource name.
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

public final class FragmentDiscussableInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.actionButton3. Field names in this class differ from the layout ids:
   * iconImage comes from iconImage8, messageText from message and titleText from title.
   */
  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  private FragmentDiscussableInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton okButton, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves actionButton3, iconImage8, message and title in that order; if message and title are
   * both absent, only message is named in the exception. The root is cast to ConstraintLayout only
   * after all four lookups succeed.
   */
  @NonNull
  public static FragmentDiscussableInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton3;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.iconImage8;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentDiscussableInfoDialogBinding((ConstraintLayout) rootView, okButton,
          iconImage, messageText, titleText);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the twelve child views of a ConstraintLayout root (one image view, two buttons, a view
 * under the divider7 id and eight text views) to final fields. The class offers only bind, so the
 * caller must already hold the inflated root view. bind looks up each view by id in a fixed
 * sequence and throws, naming the first absent id, if any is missing.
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

public final class DialogJoinedCompetitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the actionButton3 id through the constructor's actionButton parameter. Other
   * fields also differ from their ids: seventhText comes from subtitleText8, firstText from
   * firstText3 and thirdText from thirdText2.
   */
  @NonNull
  public final AppCompatButton rulesButton;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView seventhText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatButton dismissButton;

  /**
   * The parameters follow bind's lookup order, not the order of the field declarations. Arguments
   * are positional, so swapping two AppCompatTextView arguments would cross fields silently with
   * no compile error.
   */
  private DialogJoinedCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fifthText,
      @NonNull AppCompatTextView sixthText, @NonNull AppCompatImageView imageView,
      @NonNull View separatorView, @NonNull AppCompatTextView seventhText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatButton dismissButton) {
    // Assignment order here has no effect, because each statement writes a distinct final field.
    this.dismissButton = dismissButton;
    this.rootView = rootView;
    this.firstText = firstText;
    this.rulesButton = actionButton;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.imageView = imageView;
    this.separatorView = separatorView;
    this.seventhText = seventhText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinedCompetitionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The sequence runs firstText3, actionButton3, then the text, image, divider and title ids,
    // ending at dismissButton. If both firstText3 and title are missing, only firstText3 appears
    // in the exception.
    missingId: {
      id = R.id.firstText3;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.actionButton3;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondText3;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText2;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.imageView8;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.divider7;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.subtitleText8;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      AppCompatButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new DialogJoinedCompetitionBinding((ConstraintLayout) rootView, firstText, actionButton,
          secondText, thirdText, fourthText, fifthText, sixthText, imageView, separatorView,
          seventhText, titleText, dismissButton);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

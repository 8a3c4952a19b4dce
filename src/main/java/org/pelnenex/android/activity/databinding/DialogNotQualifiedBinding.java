/*
 * Binds a ConstraintLayout root and seven children, including a CompetitionHowToQualifyView, to
 * final fields. The custom view is looked up by id like any other child. The class offers only
 * bind, so the caller must supply the already inflated root. bind checks each id in turn and
 * throws, naming the first missing one, before any binding object exists.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.competition.customviews.CompetitionHowToQualifyView;

public final class DialogNotQualifiedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the actionButton3 id, the same id that DialogJoinedCompetitionBinding maps to
   * rulesButton. qualificationsView comes from textTwo, secondDivider from bottom_divider and
   * footerText from titleText27.
   */
  @NonNull
  public final AppCompatButton dismissButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final CompetitionHowToQualifyView qualificationsView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  private DialogNotQualifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull CompetitionHowToQualifyView howToQualifyView,
      @NonNull AppCompatTextView descriptionText, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.dismissButton = actionButton;
    this.qualificationsView = howToQualifyView;
    this.descriptionText = descriptionText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotQualifiedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Order of checks: actionButton3, textTwo, descriptionText2, topDivider, bottom_divider,
    // thirdDivider, then titleText27. Only the first absent id in this sequence is reported.
    missingId: {
      id = R.id.actionButton3;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.textTwo;
      // The generic lookup casts to the declared local type, so a view of another class under
      // textTwo throws ClassCastException here rather than breaking out of the block.
      CompetitionHowToQualifyView howToQualifyView = ViewBindings.findChildViewById(rootView, id);
      if (howToQualifyView == null) {
        break missingId;
      }

      id = R.id.descriptionText2;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.thirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.titleText27;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogNotQualifiedBinding((ConstraintLayout) rootView, actionButton,
          howToQualifyView, descriptionText, firstDivider, secondDivider, thirdDivider, footerText);
    }
    // id still holds the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references for a screen rooted in a ConstraintLayout: thirty-three public fields,
 * thirty-two of them views found by id and one a nested binding built from a sub-layout. inflate
 * builds the layout from its resource, adds it to parent if asked, and passes it to bind. bind
 * looks up each child in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Any binding it returns therefore has every field set. All fields are final once the
 * private constructor has run.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import org.pelnenex.android.activity.R;

public final class CreateAlertFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AutoCompleteTextView firstDropdown;

  @NonNull
  public final TextInputLayout firstInputLayout;

  /**
   * Filled from R.id.alertLabelView, so a missing-view error for this field names alertLabelView,
   * not labelView.
   */
  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView headerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final Guideline guideline;

  /**
   * This is not a view but a binding built from the limitReachedLayout child. It is the only field
   * here that bind does not take directly from findChildViewById.
   */
  @NonNull
  public final AlertLimitReachedLayoutBinding limitReachedBinding;

  @NonNull
  public final AppCompatEditText valueInput;

  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final AppCompatTextView errorView;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AutoCompleteTextView secondDropdown;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final AppCompatTextView unitView;

  @NonNull
  public final AppCompatTextView minView;

  @NonNull
  public final AppCompatTextView maxView;

  @NonNull
  public final AppCompatTextView stepView;

  @NonNull
  public final AppCompatTextView previewView;

  @NonNull
  public final AppCompatTextView noteView;

  @NonNull
  public final AppCompatTextView footerView;

  @NonNull
  public final AutoCompleteTextView thirdDropdown;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final AppCompatTextView footerNoteView;

  /**
   * A ConstraintLayout found by id under the root like the other children, kept separate from the
   * root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout alertSettingsLoadingIndicator;

  @NonNull
  public final ConstraintLayout createAlertLayout;

  @NonNull
  public final AppCompatEditText otherValueEditText;

  @NonNull
  public final AppCompatButton saveAlertButton;

  /**
   * Private, with thirty-four parameters in the same order as the fields. bind is the only caller
   * shown and passes its locals in this order. Adding or removing a view therefore means changing
   * this parameter list, the assignments and the call in bind together.
   */
  private CreateAlertFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull AppCompatTextView titleView,
      @NonNull AutoCompleteTextView firstDropdown, @NonNull TextInputLayout firstInputLayout,
      @NonNull AppCompatTextView labelView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView headerView, @NonNull View dividerView,
      @NonNull AppCompatTextView subtitleView, @NonNull SwitchCompat firstSwitch,
      @NonNull Guideline guideline, @NonNull AlertLimitReachedLayoutBinding limitReachedBinding,
      @NonNull AppCompatEditText valueInput, @NonNull AppCompatTextView hintView,
      @NonNull AppCompatTextView errorView, @NonNull SwitchCompat secondSwitch,
      @NonNull AppCompatButton submitButton, @NonNull AutoCompleteTextView secondDropdown,
      @NonNull TextInputLayout secondInputLayout, @NonNull AppCompatTextView unitView,
      @NonNull AppCompatTextView minView, @NonNull AppCompatTextView maxView,
      @NonNull AppCompatTextView stepView, @NonNull AppCompatTextView previewView,
      @NonNull AppCompatTextView noteView, @NonNull AppCompatTextView footerView,
      @NonNull AutoCompleteTextView thirdDropdown, @NonNull TextInputLayout thirdInputLayout,
      @NonNull AppCompatTextView footerNoteView, @NonNull ConstraintLayout alertSettingsLoadingIndicator, @NonNull ConstraintLayout createAlertLayout, @NonNull AppCompatEditText otherValueEditText, @NonNull AppCompatButton saveAlertButton) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.titleView = titleView;
    this.firstDropdown = firstDropdown;
    this.firstInputLayout = firstInputLayout;
    this.labelView = labelView;
    this.scrollView = scrollView;
    this.headerView = headerView;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
    this.firstSwitch = firstSwitch;
    this.guideline = guideline;
    this.limitReachedBinding = limitReachedBinding;
    this.valueInput = valueInput;
    this.hintView = hintView;
    this.errorView = errorView;
    this.secondSwitch = secondSwitch;
    this.submitButton = submitButton;
    this.secondDropdown = secondDropdown;
    this.secondInputLayout = secondInputLayout;
    this.unitView = unitView;
    this.minView = minView;
    this.maxView = maxView;
    this.stepView = stepView;
    this.previewView = previewView;
    this.noteView = noteView;
    this.footerView = footerView;
    this.thirdDropdown = thirdDropdown;
    this.thirdInputLayout = thirdInputLayout;
    this.footerNoteView = footerNoteView;
    this.alertSettingsLoadingIndicator = alertSettingsLoadingIndicator;
    this.createAlertLayout = createAlertLayout;
    this.otherValueEditText = otherValueEditText;
    this.saveAlertButton = saveAlertButton;
  }

  /**
   * Returns the root given at construction, typed as ConstraintLayout, which narrows the View
   * return type of the interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create fitting layout params. The false flag keeps the
    // inflater from attaching the view; the lines below attach it only on request.
    View root = inflater.inflate(R.layout.create_alert_fragment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. With false,
    // parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CreateAlertFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block gives every failed null check one exit: the break skips the return and
    // lands on the resource-name lookup below. id is overwritten before each of the thirty-two
    // lookups, so it always names the last one tried. For example, if both hintView and
    // saveAlertButton are missing, hintView is reported, because the scan stops at the first
    // failure.
    missingId: {
      id = R.id.progressIndicator;
      // The generic result is cast to the declared type here. A view under this id of another
      // class throws ClassCastException instead of reaching the null check.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.firstDropdown;
      AutoCompleteTextView firstDropdown = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      // The id and the field name differ here, so the error for this lookup names alertLabelView.
      id = R.id.alertLabelView;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.headerView;
      AppCompatTextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.firstSwitch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.limitReachedLayout;
      // Found as a plain View, because only its presence is checked here. Its subtree is handed to
      // the nested binding's own bind on the next step.
      View limitReachedLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitReachedLayout == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind never gets null. Any exception it
      // throws leaves this method at once, before valueInput and the later children are checked,
      // so it surfaces ahead of any later missing id.
      AlertLimitReachedLayoutBinding limitReachedBinding = AlertLimitReachedLayoutBinding.bind(limitReachedLayout);

      id = R.id.valueInput;
      AppCompatEditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.hintView;
      AppCompatTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.errorView;
      AppCompatTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.secondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.secondDropdown;
      AutoCompleteTextView secondDropdown = ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.unitView;
      AppCompatTextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.minView;
      AppCompatTextView minView = ViewBindings.findChildViewById(rootView, id);
      if (minView == null) {
        break missingId;
      }

      id = R.id.maxView;
      AppCompatTextView maxView = ViewBindings.findChildViewById(rootView, id);
      if (maxView == null) {
        break missingId;
      }

      id = R.id.stepView;
      AppCompatTextView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.previewView;
      AppCompatTextView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.noteView;
      AppCompatTextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.footerView;
      AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.thirdDropdown;
      AutoCompleteTextView thirdDropdown = ViewBindings.findChildViewById(rootView, id);
      if (thirdDropdown == null) {
        break missingId;
      }

      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.footerNoteView;
      AppCompatTextView footerNoteView = ViewBindings.findChildViewById(rootView, id);
      if (footerNoteView == null) {
        break missingId;
      }

      // This and createAlertLayout are ConstraintLayout children looked up by id and null-checked
      // like the text and input views.
      id = R.id.alertSettingsLoadingIndicator;
      ConstraintLayout alertSettingsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alertSettingsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.createAlertLayout;
      ConstraintLayout createAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAlertLayout == null) {
        break missingId;
      }

      id = R.id.otherValueEditText;
      AppCompatEditText otherValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherValueEditText == null) {
        break missingId;
      }

      id = R.id.saveAlertButton;
      AppCompatButton saveAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAlertButton == null) {
        break missingId;
      }

      // The root is cast only after every child and the nested binding exist. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CreateAlertFragmentBinding((ConstraintLayout) rootView, progressIndicator,
          titleView, firstDropdown, firstInputLayout, labelView, scrollView, headerView,
          dividerView, subtitleView, firstSwitch, guideline, limitReachedBinding, valueInput,
          hintView, errorView, secondSwitch, submitButton, secondDropdown, secondInputLayout,
          unitView, minView, maxView, stepView, previewView, noteView, footerView, thirdDropdown,
          thirdInputLayout, footerNoteView, alertSettingsLoadingIndicator, createAlertLayout, otherValueEditText, saveAlertButton);
    }
    // getResourceName turns the int id into its package:type/entry name. For example,
    // footerNoteView gives org.pelnenex.android.activity:id/footerNoteView in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

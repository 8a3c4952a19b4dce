/*
 * Gives typed access to the onboarding email verification layout: a CodeEntryEditText, a
 * SteppedToolbar, eight text views and a progressView. inflate builds it from
 * R.layout.fragment_onboarding_email_verification and passes the root to bind. bind resolves the
 * eleven children in the order the fields are declared. It throws naming the first missing id, or
 * returns an immutable instance.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.onboarding.customviews.CodeEntryEditText;
import org.pelnenex.android.activity.ui.customviews.toolbar.SteppedToolbar;

public final class FragmentOnboardingEmailVerificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CodeEntryEditText codeEntry;

  /**
   * Looked up under R.id.toolbar4, so the element with that id must be a SteppedToolbar or the
   * typed assignment fails.
   */
  public final SteppedToolbar toolbar;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView emailText;

  public final AppCompatTextView resendText;

  public final AppCompatTextView changeEmailText;

  public final AppCompatTextView helpText;

  public final AppCompatTextView timerText;

  /**
   * Found under R.id.error_text; textErrorCode is a separate text view under R.id.textErrorCode,
   * so the two must not be mixed up.
   */
  public final AppCompatTextView errorText;

  /**
   * Declared as a plain View, so any view class carrying R.id.progressView satisfies the lookup.
   */
  public final View progressView;

  public final AppCompatTextView textErrorCode;

  /**
   * Private, so bind is the only caller, and it reaches this only after all eleven views resolved.
   */
  private FragmentOnboardingEmailVerificationBinding(ConstraintLayout rootView,
      CodeEntryEditText codeEntry, SteppedToolbar toolbar,
      AppCompatTextView descriptionText, AppCompatTextView emailText,
      AppCompatTextView resendText, AppCompatTextView changeEmailText,
      AppCompatTextView helpText, AppCompatTextView timerText,
      AppCompatTextView errorText, View progressView, AppCompatTextView textErrorCode) {
    this.rootView = rootView;
    this.codeEntry = codeEntry;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.emailText = emailText;
    this.resendText = resendText;
    this.changeEmailText = changeEmailText;
    this.helpText = helpText;
    this.timerText = timerText;
    this.errorText = errorText;
    this.progressView = progressView;
    this.textErrorCode = textErrorCode;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent only provides layout parameters, then adds the root
   * when attachToParent is true; parent must then be non-null. The root goes straight to bind, so
   * a missing id fails here.
   */
  public static FragmentOnboardingEmailVerificationBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id under search at each step. For example, if R.id.codeEntry is found but
   * R.id.toolbar4 is not, id stays R.id.toolbar4 and the nine later views are not searched.
   */
  public static FragmentOnboardingEmailVerificationBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.codeEntry;
      CodeEntryEditText codeEntry = ViewBindings.findChildViewById(rootView, id);
      if (codeEntry == null) {
        break missingId;
      }

      id = R.id.toolbar4;
      SteppedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.descriptionText3;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.emailText;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.resendText;
      AppCompatTextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.changeEmailText;
      AppCompatTextView changeEmailText = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailText == null) {
        break missingId;
      }

      id = R.id.helpText;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.timerText;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.textErrorCode;
      AppCompatTextView textErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (textErrorCode == null) {
        break missingId;
      }

      return new FragmentOnboardingEmailVerificationBinding((ConstraintLayout) rootView, codeEntry,
          toolbar, descriptionText, emailText, resendText, changeEmailText, helpText, timerText,
          errorText, progressView, textErrorCode);
    }
    // Only a break reaches here, and getResourceName gives the readable name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

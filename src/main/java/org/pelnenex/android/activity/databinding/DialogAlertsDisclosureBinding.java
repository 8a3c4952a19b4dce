/*
 * Binds the alerts disclosure dialog: a CardView root with a close button, a divider, four
 * guidelines and four text views for title, body, link and footer. Both inflate overloads funnel
 * into bind, which resolves the ten children by id in the order the constructor takes them. The
 * first id not found ends the search and is reported by resource name in a NullPointerException,
 * so a returned binding has every field set.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import org.pelnenex.android.activity.R;

public final class DialogAlertsDisclosureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Typed as a plain View, so the divider id may sit on any widget class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Resolved from R.id.startGuideline, not from an id named after this field.
   */
  @NonNull
  public final Guideline guidelineTop;

  /**
   * Resolved from R.id.endGuideline, while guidelineStart and guidelineEnd come from their own
   * same-named ids.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView footerText;

  private DialogAlertsDisclosureBinding(@NonNull CardView rootView,
      @NonNull MaterialButton closeButton, @NonNull View divider, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineBottom, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView linkText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.linkText = linkText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertsDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is created detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertsDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alerts_disclosure, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertsDisclosureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search. If close_button2, divider and guidelineStart resolve but
    // guidelineEnd does not, the break leaves id at guidelineEnd and the message names it, and the
    // six later ids are never searched.
    missingId: {
      id = R.id.close_button2;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.titleText24;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bodyText4;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.linkText;
      AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.footerText4;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CardView.
      return new DialogAlertsDisclosureBinding((CardView) rootView, closeButton, divider,
          guidelineStart, guidelineEnd, guidelineTop, guidelineBottom, titleText, bodyText,
          linkText, footerText);
    }
    // getResourceName converts the int id to its full name, and throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

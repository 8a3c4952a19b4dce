/*
 * Holds the views of a bottom sheet built from
 * R.layout.bottom_sheet_horizontal_vertical_two_button, all under a ConstraintLayout root. These
 * are a content area with an icon, title and message, four buttons from primary to quaternary, a
 * divider and a footer. inflate creates the view tree and delegates to bind, which looks up the
 * ten children one after another by id. The first lookup that returns null ends the search and
 * raises a NullPointerException naming that id; otherwise every field is filled and non-null.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class BottomSheetHorizontalVerticalTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final AppCompatButton quaternaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ConstraintLayout footer;

  private BottomSheetHorizontalVerticalTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView icon,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatButton tertiaryButton, @NonNull AppCompatButton quaternaryButton,
      @NonNull View divider, @NonNull AppCompatTextView title, @NonNull AppCompatTextView message,
      @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.quaternaryButton = quaternaryButton;
    this.divider = divider;
    this.title = title;
    this.message = message;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHorizontalVerticalTwoButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is @Nullable: with null, the root is inflated without parent layout params, and
    // attachToParent must then be false because the next step calls parent.addView.
    View root = inflater.inflate(R.layout.bottom_sheet_horizontal_vertical_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHorizontalVerticalTwoButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the same order as the constructor arguments, and whichever is missing first
    // decides the reported id. A layout lacking both icon and footer reports only the icon.
    missingId: {
      // Several ids carry numeric suffixes: content uses R.id.content2, icon uses R.id.icon8,
      // divider uses R.id.divider8 and title uses R.id.title7.
      id = R.id.content2;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon8;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Each of the four buttons is required, so a layout that omits, say, quaternaryButton fails
      // bind even if the sheet never shows that button.
      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.quaternaryButton;
      AppCompatButton quaternaryButton = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryButton == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title7;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new BottomSheetHorizontalVerticalTwoButtonBinding((ConstraintLayout) rootView, content,
          icon, primaryButton, secondaryButton, tertiaryButton, quaternaryButton, divider, title,
          message, footer);
    }
    // id here is the one that failed, and it is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

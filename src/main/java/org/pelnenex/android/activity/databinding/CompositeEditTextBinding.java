/*
 * Binds an existing input block under a ConstraintLayout root: a title text, a subtitle text and a
 * MultiAutoCompleteTextView. There is no inflate method, so the class only wraps a view built
 * elsewhere, for example one nested in a larger layout. bind checks the three children by id and
 * throws a NullPointerException naming the first one that is absent.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class CompositeEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both. contentLayout
   * and getRoot therefore return one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final MultiAutoCompleteTextView inputField;

  private CompositeEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull MultiAutoCompleteTextView inputField) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositeEditTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // The cast just above runs before any id is checked. A root that is not a ConstraintLayout
    // therefore throws ClassCastException even when all three children are present.
    int id;
    missingId: {
      // The field names differ from the ids: titleView comes from R.id.title, subtitleView from
      // R.id.subtitle and inputField from R.id.input. An error message names the id, not the
      // field.
      id = R.id.title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.input;
      MultiAutoCompleteTextView inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      return new CompositeEditTextBinding((ConstraintLayout) rootView, contentLayout, titleView,
          subtitleView, inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four children of a simple alert layout, whose root is a ConstraintLayout, into final
 * typed fields. Only bind is offered, so the caller must already hold an inflated root. bind looks
 * up dismiss, message, separator and title in that order and throws, naming the first one that is
 * missing.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class FragmentSimpleAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dismiss;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView title;

  private FragmentSimpleAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dismiss, @NonNull AppCompatTextView message,
      @NonNull View separator, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.message = message;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block and skips the constructor; id then names
    // the failed child for the message below.
    missingId: {
      id = R.id.dismiss;
      AppCompatTextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a ConstraintLayout root.
      return new FragmentSimpleAlertBinding((ConstraintLayout) rootView, dismiss, message,
          separator, title);
    }
    // For example, a root that lacks title passes three lookups and reports the resource name
    // resolved from R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

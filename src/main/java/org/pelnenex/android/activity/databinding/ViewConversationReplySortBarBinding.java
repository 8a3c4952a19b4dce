/*
 * Wraps a sort-bar layout whose ConstraintLayout root holds a divider and a sort label. The root
 * is exposed twice, as the private rootView and as container. bind checks each child in turn and
 * throws a NullPointerException carrying the resource name of the missing one.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class ViewConversationReplySortBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView sortLabel;

  private ViewConversationReplySortBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull AppCompatTextView sortLabel) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.sortLabel = sortLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationReplySortBarBinding bind(@NonNull View rootView) {
    // Each missing view throws at once with its own resource name, instead of using a shared exit.
    // A missing divider is therefore reported before sortLabel is ever looked up.
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.divider)));
    }
    // The cast runs after the divider check. A root of the wrong type is reported as
    // ClassCastException only when a divider was found first.
    ConstraintLayout container = (ConstraintLayout) rootView;

    AppCompatTextView sortLabel = ViewBindings.findChildViewById(rootView, R.id.sortLabel);
    if (sortLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.sortLabel)));
    }

    // Both the root and container come from the same cast view, so replacing one later through
    // this holder is impossible; the fields are final.
    return new ViewConversationReplySortBarBinding((ConstraintLayout) rootView, container, divider,
        sortLabel);
  }
}

/*
 * Binds a one-label menu list item whose root is a ConstraintLayout. inflate builds it from
 * R.layout.stream_message_menu_list_item and bind checks that the view with id labelText2 is
 * present, throwing a NullPointerException naming that id otherwise.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class StreamMessageMenuListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.labelText2.
   */
  @NonNull
  public final AppCompatTextView textView;

  private StreamMessageMenuListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamMessageMenuListItemBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block.
    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, R.id.labelText2);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.labelText2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the check, so a missing label is reported before a wrong root type
    // would raise ClassCastException.
    return new StreamMessageMenuListItemBinding((ConstraintLayout) rootView, textView);
  }

  /**
   * Returns the item unattached unless attachToParent is true, in which case parent must be
   * non-null for addView.
   */
  @NonNull
  public static StreamMessageMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_message_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

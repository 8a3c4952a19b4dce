/*
 * Gives typed access to the common_loading_item_error_home_screen layout, which holds a retry
 * button and a message text under a ConstraintLayout root. inflate creates the layout and passes
 * the root to bind. bind resolves the button first, then the text, and throws a
 * NullPointerException naming the first one missing.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class CommonLoadingItemErrorHomeScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up under the snake_case id retry_button, while the field uses camel case.
   */
  public final AppCompatButton retryButton;

  public final AppCompatTextView messageText;

  private CommonLoadingItemErrorHomeScreenBinding(ConstraintLayout rootView,
      AppCompatButton retryButton, AppCompatTextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.messageText = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommonLoadingItemErrorHomeScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.common_loading_item_error_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonLoadingItemErrorHomeScreenBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If this lookup fails, id still holds R.id.retry_button, so the message names the button
      // and the text is never looked up.
      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The messageText field is filled from the id message_text7.
      id = R.id.message_text7;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CommonLoadingItemErrorHomeScreenBinding((ConstraintLayout) rootView, retryButton,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

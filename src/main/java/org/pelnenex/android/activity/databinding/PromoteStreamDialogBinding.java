/*
 * Binds a dialog layout with a LinearLayout root that holds three text views and two buttons.
 * inflate builds the view tree from R.layout.promote_stream_dialog, optionally adds it to a
 * parent, and delegates to bind. bind looks up each required view in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class PromoteStreamDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID positiveButton.
   */
  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Filled from the view with ID negativeButton2.
   */
  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Filled from the view with ID title, while tvTitle below comes from tvTitle.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Filled from the view with ID message_text.
   */
  @NonNull
  public final AppCompatTextView tvFooter;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter names bottomCancelButton and bottomTrackButton are stored as cancelButton and
   * confirmButton; bind passes arguments by position, so order matters.
   */
  private PromoteStreamDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvFooter,
      @NonNull AppCompatButton bottomCancelButton, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatButton bottomTrackButton) {
    this.rootView = rootView;
    this.cancelButton = bottomCancelButton;
    this.confirmButton = bottomTrackButton;
    this.tvContent = tvContent;
    this.tvFooter = tvFooter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteStreamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout parameters from the
    // parent without attaching, so the view is added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.promote_stream_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteStreamDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID that failed, which the code after the block turns into the
    // exception message.
    missingId: {
      id = R.id.title;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton bottomCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomCancelButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.negativeButton2;
      AppCompatButton bottomTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomTrackButton == null) {
        break missingId;
      }

      // The LinearLayout cast requires bind to receive the root of this layout; any other root
      // type throws ClassCastException.
      return new PromoteStreamDialogBinding((LinearLayout) rootView, tvContent, tvFooter,
          bottomCancelButton, tvTitle, bottomTrackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a message view that already exists, found by id under a given root, in typed fields.
 * Unlike the other bindings here it has no inflate method, so bind on an existing view is its only
 * entry point. bind resolves five children in a fixed order and wraps the deleted_thread child in
 * its own binding. It fails on the first child it cannot find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class StreamMessageOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding that DeletedThreadLayoutBinding.bind builds over the deleted_thread view,
   * not the raw view itself.
   */
  @NonNull
  public final DeletedThreadLayoutBinding deletedThread;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final View showMore;

  @NonNull
  public final AppCompatTextView messageBody;

  private StreamMessageOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeletedThreadLayoutBinding deletedThread,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView timeText, @NonNull View showMore, @NonNull AppCompatTextView messageBody) {
    this.rootView = rootView;
    this.deletedThread = deletedThread;
    this.messageText = messageText;
    this.timeText = timeText;
    this.showMore = showMore;
    this.messageBody = messageBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamMessageOnlyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.deleted_thread;
      View deletedThread = ViewBindings.findChildViewById(rootView, id);
      if (deletedThread == null) {
        break missingId;
      }
      DeletedThreadLayoutBinding binding_deletedThread = DeletedThreadLayoutBinding.bind(deletedThread);

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.showMore;
      View showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.messageBody;
      AppCompatTextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      // The root is cast here, after every lookup has succeeded, so a root that is not a
      // ConstraintLayout passes all the checks and then fails with ClassCastException.
      return new StreamMessageOnlyBinding((ConstraintLayout) rootView, binding_deletedThread,
          messageText, timeText, showMore, messageBody);
    }
    // This line is reached only by a break, so id holds the first absent id; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

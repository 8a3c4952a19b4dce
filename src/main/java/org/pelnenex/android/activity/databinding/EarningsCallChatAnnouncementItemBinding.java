/*
 * Binds the chat announcement layout. inflate builds R.layout.earnings_call_chat_announcement_item
 * and passes it to bind. bind finds one text view and two separator views under the root and
 * returns them as final fields. If any of the three is missing, bind throws a NullPointerException
 * naming the first missing id.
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

public final class EarningsCallChatAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id message_text, the same id the chat item binding reads for its
   * messageText field.
   */
  @NonNull
  public final AppCompatTextView announcementText;

  /**
   * Typed as a plain View, so any view that carries separator_top passes the lookup; the same
   * holds for separatorBottom.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  private EarningsCallChatAnnouncementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView announcementText, @NonNull View separatorTop,
      @NonNull View separatorBottom) {
    this.rootView = rootView;
    this.announcementText = announcementText;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent, when given, shapes the layout parameters during inflation; attaching happens
   * afterwards through addView, which fails if attachToParent is true and parent is null.
   */
  @NonNull
  public static EarningsCallChatAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_call_chat_announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallChatAnnouncementItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run in the order message_text, separator_top, separator_bottom; the first null
    // result leaves its id in id and jumps to the throw below.
    missingId: {
      id = R.id.message_text;
      AppCompatTextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout even when all three children
      // are present.
      return new EarningsCallChatAnnouncementItemBinding((ConstraintLayout) rootView,
          announcementText, separatorTop, separatorBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

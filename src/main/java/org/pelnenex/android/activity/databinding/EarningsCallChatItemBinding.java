/*
 * Binds the chat message layout to a username text, an avatar image and a message text. inflate
 * builds R.layout.earnings_call_chat_item and hands the tree to bind. bind resolves the three
 * children by id and stores them in final fields returned through a new binding. When a child is
 * missing, bind throws a NullPointerException that names the missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class EarningsCallChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from username_text, which is the first lookup, so it is the one reported if every child
   * is missing.
   */
  @NonNull
  public final AppCompatTextView usernameText;

  /**
   * A Fresco SimpleDraweeView found by R.id.avatar.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final AppCompatTextView messageText;

  private EarningsCallChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView usernameText, @NonNull SimpleDraweeView avatar,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.usernameText = usernameText;
    this.avatar = avatar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches directly; the root is added with addView only when attachToParent is
   * true, so parent must then be non-null.
   */
  @NonNull
  public static EarningsCallChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_call_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallChatItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each null lookup exits this labelled block early; the return inside it is reached only when
    // username_text, avatar and message_text are all present.
    missingId: {
      id = R.id.username_text;
      AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with any other root type throws
      // ClassCastException at this point.
      return new EarningsCallChatItemBinding((ConstraintLayout) rootView, usernameText, avatar,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

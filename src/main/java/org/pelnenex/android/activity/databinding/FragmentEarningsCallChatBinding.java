/*
 * Binds the fragment_earnings_call_chat layout. It exposes an avatar SimpleDraweeView, several
 * AppCompatTextViews, a message RecyclerView, a send button, the input and sponsorship
 * ConstraintLayouts, and a generic View for the new-post pill. inflate produces the tree and
 * delegates to bind. bind resolves all eleven children in a fixed order and either constructs the
 * binding or throws a NullPointerException naming the first id it could not find. Each bind call
 * does a fresh lookup and returns a new instance.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class FragmentEarningsCallChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Typed as plain View, so code using it can rely only on View methods such as visibility changes
   * and click listeners.
   */
  @NonNull
  public final View earningsCallChatFragmentNewPostPill;

  @NonNull
  public final ConstraintLayout sponsorshipLayout;

  /**
   * The argument order must match the call in bind. Five parameters share the type
   * AppCompatTextView, so a swap would still compile but point fields at the wrong views.
   */
  private FragmentEarningsCallChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull AppCompatTextView nameText,
      @NonNull RecyclerView messageList, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatImageButton sendButton,
      @NonNull ConstraintLayout inputLayout, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView hintText, @NonNull View earningsCallChatFragmentNewPostPill, @NonNull ConstraintLayout sponsorshipLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.messageList = messageList;
    this.timeText = timeText;
    this.bodyText = bodyText;
    this.sendButton = sendButton;
    this.inputLayout = inputLayout;
    this.countText = countText;
    this.hintText = hintText;
    this.earningsCallChatFragmentNewPostPill = earningsCallChatFragmentNewPostPill;
    this.sponsorshipLayout = sponsorshipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsCallChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when attachToParent is true it is added below and
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_earnings_call_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsCallChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing, since only the first
    // failure reaches the exception. Several ids carry numeric suffixes that the fields drop:
    // avatarImage2, nameText2, timeText5, bodyText2 and sendButton2.
    missingId: {
      id = R.id.avatarImage2;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText2;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.timeText5;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.bodyText2;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.sendButton2;
      AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Written with the fully qualified R class, which is the same R imported above, so it
      // resolves from the same id table.
      id = org.pelnenex.android.activity.R.id.earningsCallChatFragmentNewPostPill;
      View earningsCallChatFragmentNewPostPill = ViewBindings.findChildViewById(rootView, id);
      if (earningsCallChatFragmentNewPostPill == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.sponsorshipLayout;
      ConstraintLayout sponsorshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorshipLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views; the cast needs a
      // ConstraintLayout root.
      return new FragmentEarningsCallChatBinding((ConstraintLayout) rootView, avatarImage, nameText,
          messageList, timeText, bodyText, sendButton, inputLayout, countText, hintText, earningsCallChatFragmentNewPostPill, sponsorshipLayout);
    }
    // getResourceName yields the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds symbol_stream_message_latest_layout_v2, a message row with header and body sections,
 * avatar, badge and action images, user name, timestamp and message text, and a filter indicator.
 * inflate builds the tree and passes it to bind, which looks up each child by id in turn and
 * throws NullPointerException naming the first one missing. The root is used twice: it is both the
 * private rootView that getRoot returns and the public footerLayout.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class SymbolStreamMessageLatestLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id secondImageView, so the field name does not match the layout id.
   */
  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Same object that getRoot returns, so layout changes made through it apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView timestampText;

  @NonNull
  public final AppCompatTextView usernameText;

  @NonNull
  public final ConstraintLayout clFilterIndicator;

  /**
   * The first parameter becomes rootView; bind passes the same cast root here and again as
   * footerLayout.
   */
  private SymbolStreamMessageLatestLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatTextView usernameText, @NonNull AppCompatTextView timestampText,
      @NonNull AppCompatImageView actionImage, @NonNull AppCompatTextView messageText,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout clFilterIndicator) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.messageText = messageText;
    this.timestampText = timestampText;
    this.usernameText = usernameText;
    this.clFilterIndicator = clFilterIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolStreamMessageLatestLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; when attachToParent is true it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.symbol_stream_message_latest_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolStreamMessageLatestLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the id headerLayout2. The tab dropdown binding also uses headerLayout2, bodyLayout,
      // badgeImage2 and message_text6, each within its own layout.
      id = R.id.headerLayout2;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage3;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badgeImage2;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The ids username_text3 and timestampText3 carry numeric suffixes; keep them in step with
      // the layout when renaming.
      id = R.id.username_text3;
      AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.timestampText3;
      AppCompatTextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.message_text6;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The footer layout is the root view itself
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      // Checked after the root cast, so a root that is not a ConstraintLayout throws
      // ClassCastException before this lookup runs.
      id = org.pelnenex.android.activity.R.id.clFilterIndicator;
      ConstraintLayout clFilterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clFilterIndicator == null) {
        break missingId;
      }

      // footerLayout fills both the root argument and the footer argument, so rootView and
      // footerLayout end up referring to one view.
      return new SymbolStreamMessageLatestLayoutV2Binding(footerLayout, headerLayout, bodyLayout,
          avatarImage, badgeImage, usernameText, timestampText, actionImage, messageText,
          footerLayout, clFilterIndicator);
    }
    // Holds the id that failed last, so with several views missing the message names the earliest
    // in the lookup order, for example headerLayout2 before bodyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

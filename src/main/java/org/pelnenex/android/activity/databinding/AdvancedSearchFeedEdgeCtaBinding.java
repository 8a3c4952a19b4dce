/*
 * Binds the advanced_search_feed_edge_cta layout, which holds a button, an icon, a message, a
 * subtitle and a gradient title. inflate creates the tree without attaching. bind then looks up
 * the five required children by ID in order and builds an immutable binding from them and the
 * root. A missing child stops it with a NullPointerException naming the first ID not found.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

import org.pelnenex.android.activity.ui.customviews.ColorGradientText;

public final class AdvancedSearchFeedEdgeCtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ColorGradientText titleView;

  private AdvancedSearchFeedEdgeCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView subtitleText,
      @NonNull ColorGradientText titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSearchFeedEdgeCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root for bind. With
    // attachToParent true the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.advanced_search_feed_edge_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedSearchFeedEdgeCtaBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, which survives the break and identifies the missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Field names and IDs differ here: messageText reads R.id.message, subtitleText reads
      // R.id.subtitleText8, and titleView reads R.id.title. Renaming a layout ID means changing
      // these lookups to match.
      id = R.id.message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.subtitleText8;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      // The title must be a ColorGradientText. A view of another type under this ID would fail
      // with ClassCastException at this assignment.
      ColorGradientText titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AdvancedSearchFeedEdgeCtaBinding((ConstraintLayout) rootView, actionButton,
          iconView, messageText, subtitleText, titleView);
    }
    // Example: if iconView is missing, actionButton was found, id is R.id.iconView at the break,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

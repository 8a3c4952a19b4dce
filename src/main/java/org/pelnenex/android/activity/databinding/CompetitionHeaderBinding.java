/*
 * Binds competition_header: an icon, info and content layouts, an action button, a
 * CompetitionHowToQualifyView, message and status texts, and an included qualified-item layout
 * wrapped in its own binding. bind checks eight children in order and binds the included child
 * through CompetitionQualifiedItemBinding.bind. It builds the object only when every child is
 * present; otherwise it throws a NullPointerException with the first missing id.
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

import org.pelnenex.android.activity.competition.customviews.CompetitionHowToQualifyView;

public final class CompetitionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Named like a layout but typed as the custom CompetitionHowToQualifyView and found by id
   * howToQualifyView; the constructor parameter howToQualifyView fills this field.
   */
  @NonNull
  public final CompetitionHowToQualifyView howToQualifyLayout;

  /**
   * Resolved from id message.
   */
  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Holds a nested binding, not a View, for the child under id qualifiedItem; its inner views are
   * reached through it.
   */
  @NonNull
  public final CompetitionQualifiedItemBinding qualifiedItem;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Argument order follows bind's call; infoLayout and contentLayout are both ConstraintLayout, so
   * swapping them would still compile.
   */
  private CompetitionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout infoLayout,
      @NonNull AppCompatButton actionButton, @NonNull CompetitionHowToQualifyView howToQualifyView,
      @NonNull AppCompatTextView messageText, @NonNull CompetitionQualifiedItemBinding qualifiedItem,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.actionButton = actionButton;
    this.howToQualifyLayout = howToQualifyView;
    this.messageText = messageText;
    this.qualifiedItem = qualifiedItem;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees this layout's root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.competition_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionHeaderBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id.
    int id;
    // The reported id is the first missing one in the order shown.
    missingId: {
      // iconImage2 is checked first, so it is the id reported whenever it is absent, whatever else
      // is missing.
      id = R.id.iconImage2;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.actionButton2;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.howToQualifyView;
      CompetitionHowToQualifyView howToQualifyView = ViewBindings.findChildViewById(rootView, id);
      if (howToQualifyView == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Fetched as a plain View and passed to the nested bind on the next step, which resolves
      // that child's own views.
      id = R.id.qualifiedItem;
      View qualifiedItem = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedItem == null) {
        break missingId;
      }
      // Runs before contentLayout14 is looked up, so anything the nested bind throws comes ahead
      // of a later missing view here.
      CompetitionQualifiedItemBinding binding_qualifiedItem = CompetitionQualifiedItemBinding.bind(qualifiedItem);

      id = R.id.contentLayout14;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.statusText2;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new CompetitionHeaderBinding((ConstraintLayout) rootView, iconImage, infoLayout,
          actionButton, howToQualifyView, messageText, binding_qualifiedItem, contentLayout,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the symbol_toolbar layout's views onto typed fields. inflate creates the view tree detached
 * from parent, attaches it only when asked, and then runs bind. bind finds twelve required
 * children by id and then casts the root to ConstraintLayout. An absent child stops bind at that
 * step and raises a NullPointerException with the child's resource name, so every child field in a
 * constructed binding is non-null. The root is kept only in the private field reached through
 * getRoot; there is no public rootContainer.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.symbol.WatchToggleButton;

public final class SymbolToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton alertButton;

  @NonNull
  public final AppCompatTextView alertNotificationsBadge;

  @NonNull
  public final AppCompatTextView geminiTV;

  @NonNull
  public final AppCompatImageView iconAi;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final LinearLayout titleGroup;

  @NonNull
  public final AppCompatTextView toolbarSubtitle;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Typed as a plain View, so any view class placed under this id passes the cast.
   */
  @NonNull
  public final View tradeButtonBuffer;

  @NonNull
  public final ConstraintLayout trendingRankContainer;

  /**
   * bind casts the found view to WatchToggleButton, so the layout must declare that class under
   * the watch_button id.
   */
  @NonNull
  public final WatchToggleButton watchButton;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private SymbolToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton alertButton,
      @NonNull AppCompatTextView alertNotificationsBadge, @NonNull AppCompatTextView geminiTV,
      @NonNull AppCompatImageView iconAi, @NonNull AppCompatImageButton ivBack,
      @NonNull AppCompatTextView rankText, @NonNull LinearLayout titleGroup,
      @NonNull AppCompatTextView toolbarSubtitle, @NonNull AppCompatTextView toolbarTitle,
      @NonNull View tradeButtonBuffer, @NonNull ConstraintLayout trendingRankContainer,
      @NonNull WatchToggleButton watchButton) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.alertNotificationsBadge = alertNotificationsBadge;
    this.geminiTV = geminiTV;
    this.iconAi = iconAi;
    this.ivBack = ivBack;
    this.rankText = rankText;
    this.titleGroup = titleGroup;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.tradeButtonBuffer = tradeButtonBuffer;
    this.trendingRankContainer = trendingRankContainer;
    this.watchButton = watchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent contributes only layout params and attaching stays under this
    // method's control.
    View root = inflater.inflate(R.layout.symbol_toolbar, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is assigned before each search, so the break leaves it naming the first view not found.
    // The order runs from alertButton through watch_button.
    missingId: {
      id = R.id.alertButton;
      // The generic lookup casts on assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of breaking out.
      AppCompatImageButton alertButton = ViewBindings.findChildViewById(rootView, id);
      if (alertButton == null) {
        break missingId;
      }

      id = R.id.alertNotificationsBadge;
      AppCompatTextView alertNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (alertNotificationsBadge == null) {
        break missingId;
      }

      id = R.id.geminiTV;
      AppCompatTextView geminiTV = ViewBindings.findChildViewById(rootView, id);
      if (geminiTV == null) {
        break missingId;
      }

      id = R.id.iconAi;
      AppCompatImageView iconAi = ViewBindings.findChildViewById(rootView, id);
      if (iconAi == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rankText;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // The ids toolbar_subtitle and toolbar_title map to the camelCase fields toolbarSubtitle and
      // toolbarTitle; the id strings must match the layout.
      id = R.id.toolbar_subtitle;
      AppCompatTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tradeButtonBuffer;
      View tradeButtonBuffer = ViewBindings.findChildViewById(rootView, id);
      if (tradeButtonBuffer == null) {
        break missingId;
      }

      id = R.id.trendingRankContainer;
      ConstraintLayout trendingRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingRankContainer == null) {
        break missingId;
      }

      // The id watch_button fills the field watchButton.
      id = R.id.watch_button;
      WatchToggleButton watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passes, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new SymbolToolbarBinding((ConstraintLayout) rootView, alertButton,
          alertNotificationsBadge, geminiTV, iconAi, ivBack, rankText, titleGroup, toolbarSubtitle,
          toolbarTitle, tradeButtonBuffer, trendingRankContainer, watchButton);
    }
    // The int id is turned into its full resource name for the message, such as the alertButton
    // entry when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

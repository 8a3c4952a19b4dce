/*
 * Gives typed, non-null access to the child views of one inflated layout and to its
 * ConstraintLayout root, so callers use fields instead of repeated view lookups. inflate builds
 * the tree from R.layout.earnings_call_symbol_screen_live_earnings_v2, adds it to a parent only
 * when asked, and hands the root to bind. bind resolves every required id in a fixed order and
 * then either calls the private constructor with all the views found or throws with the name of
 * the first id it could not resolve. All fields are final and set once, so a binding stays tied to
 * the tree it was built from, and a new tree needs a new bind call.
 */
package org.pelnenex.android.activity.databinding;

import androidx.appcompat.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.earningscall.customeviews.sharedcomponents.EarningsCallStateAndListenersViewV2;

/**
 * Instances come only from bind, because the constructor is private, so a caller never sees a
 * binding whose lookups failed.
 */
public final class EarningsCallSymbolScreenLiveEarningsV2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object given to bind, after the cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionContainer;

  @NonNull
  public final AppCompatTextView actionTitle;

  /**
   * One of two fields of this view type. This one comes from
   * R.id.earningsCallStateAndListenersView and stateView comes from R.id.stateView, so they hold
   * different views.
   */
  @NonNull
  public final EarningsCallStateAndListenersViewV2 earningsCallStateAndListenersView;

  @NonNull
  public final AppCompatTextView liveText;

  /**
   * Looked up under R.id.timeText2, not under an id called timeText. Renaming the field leaves the
   * lookup unchanged.
   */
  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final LinearLayoutCompat liveEarningCallStateView;

  @NonNull
  public final AppCompatTextView liveEarningsTitle;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final AppCompatImageButton liveIconImageView;

  @NonNull
  public final LinearLayoutCompat liveEarningLayout;

  /**
   * Looked up under R.id.subtitle2. The field name and the id differ, so search the layout by the
   * id.
   */
  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final SimpleDraweeView symbolIcon;

  @NonNull
  public final ConstraintLayout countdownEarningsCallContainer;

  @NonNull
  public final ConstraintLayout earningsResultDetailsContainer;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatButton joinCallBtn;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ConstraintLayout liveCallDetailsContainer;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Comes from R.id.stateView and is a different view from earningsCallStateAndListenersView, even
   * though both have the same class.
   */
  @NonNull
  public final EarningsCallStateAndListenersViewV2 stateView;

  @NonNull
  public final AppCompatTextView tertiaryText;

  @NonNull
  public final SimpleDraweeView userAvatarView;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   * Arguments are matched by position, and many neighbours share a type, so the call in bind must
   * follow this parameter order exactly.
   */
  private EarningsCallSymbolScreenLiveEarningsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat actionContainer, @NonNull AppCompatTextView actionTitle,
      @NonNull EarningsCallStateAndListenersViewV2 earningsCallStateAndListenersView,
      @NonNull AppCompatTextView liveText, @NonNull AppCompatTextView timeText,
      @NonNull LinearLayoutCompat liveEarningCallStateView,
      @NonNull AppCompatTextView liveEarningsTitle, @NonNull AppCompatTextView stockText,
      @NonNull AppCompatImageButton liveIconImageView,
      @NonNull LinearLayoutCompat liveEarningLayout, @NonNull AppCompatTextView subtitle,
      @NonNull SimpleDraweeView symbolIcon, @NonNull ConstraintLayout countdownEarningsCallContainer, @NonNull ConstraintLayout earningsResultDetailsContainer, @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView headerText, @NonNull AppCompatButton joinCallBtn, @NonNull AppCompatTextView labelText, @NonNull ConstraintLayout liveCallDetailsContainer, @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText, @NonNull EarningsCallStateAndListenersViewV2 stateView, @NonNull AppCompatTextView tertiaryText, @NonNull SimpleDraweeView userAvatarView) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionTitle = actionTitle;
    this.earningsCallStateAndListenersView = earningsCallStateAndListenersView;
    this.liveText = liveText;
    this.timeText = timeText;
    this.liveEarningCallStateView = liveEarningCallStateView;
    this.liveEarningsTitle = liveEarningsTitle;
    this.stockText = stockText;
    this.liveIconImageView = liveIconImageView;
    this.liveEarningLayout = liveEarningLayout;
    this.subtitle = subtitle;
    this.symbolIcon = symbolIcon;
    this.countdownEarningsCallContainer = countdownEarningsCallContainer;
    this.earningsResultDetailsContainer = earningsResultDetailsContainer;
    this.footerText = footerText;
    this.headerText = headerText;
    this.joinCallBtn = joinCallBtn;
    this.labelText = labelText;
    this.liveCallDetailsContainer = liveCallDetailsContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.stateView = stateView;
    this.tertiaryText = tertiaryText;
    this.userAvatarView = userAvatarView;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to ConstraintLayout, which the cast in
   * bind guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   * With false, the caller decides where getRoot() is placed.
   */
  @NonNull
  public static EarningsCallSymbolScreenLiveEarningsV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent,
    // which bind needs. A non-null parent still lets the inflater build fitting layout params for
    // that root.
    View root = inflater.inflate(R.layout.earnings_call_symbol_screen_live_earnings_v2, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind then throws for a missing view, the root stays attached
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries these ids, whether it came from inflate or elsewhere.
   * Lookups stop at the first absent view, so later ids are never checked.
   */
  @NonNull
  public static EarningsCallSymbolScreenLiveEarningsV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.actionContainer;
      // findChildViewById is generic, so this assignment casts to LinearLayoutCompat. A view of
      // another class under this id fails with ClassCastException rather than the missing-view
      // message.
      LinearLayoutCompat actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      AppCompatTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.earningsCallStateAndListenersView;
      EarningsCallStateAndListenersViewV2 earningsCallStateAndListenersView = ViewBindings.findChildViewById(rootView, id);
      if (earningsCallStateAndListenersView == null) {
        break missingId;
      }

      id = R.id.liveText;
      AppCompatTextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      // Example: if actionContainer through liveText are found but R.id.timeText2 is not, id still
      // holds R.id.timeText2 when the break fires. The thrown message then names that resource,
      // and the remaining lookups are skipped.
      id = R.id.timeText2;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.liveEarningCallStateView;
      LinearLayoutCompat liveEarningCallStateView = ViewBindings.findChildViewById(rootView, id);
      if (liveEarningCallStateView == null) {
        break missingId;
      }

      id = R.id.liveEarningsTitle;
      AppCompatTextView liveEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveEarningsTitle == null) {
        break missingId;
      }

      id = R.id.stockText;
      AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.liveIconImageView;
      AppCompatImageButton liveIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (liveIconImageView == null) {
        break missingId;
      }

      id = R.id.liveEarningLayout;
      LinearLayoutCompat liveEarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveEarningLayout == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.symbolIcon;
      SimpleDraweeView symbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (symbolIcon == null) {
        break missingId;
      }

      // The ids from here on are written fully qualified. They name the same R class as the
      // import, so the lookups behave like the ones above.
      id = org.pelnenex.android.activity.R.id.countdownEarningsCallContainer;
      ConstraintLayout countdownEarningsCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownEarningsCallContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.earningsResultDetailsContainer;
      ConstraintLayout earningsResultDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (earningsResultDetailsContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.joinCallBtn;
      AppCompatButton joinCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinCallBtn == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.liveCallDetailsContainer;
      ConstraintLayout liveCallDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCallDetailsContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.stateView;
      EarningsCallStateAndListenersViewV2 stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.tertiaryText;
      AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.userAvatarView;
      SimpleDraweeView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout. It runs only after every child
      // was found, so a wrong root type shows up as ClassCastException and not as the missing-view
      // message.
      return new EarningsCallSymbolScreenLiveEarningsV2Binding((ConstraintLayout) rootView,
          actionContainer, actionTitle, earningsCallStateAndListenersView, liveText, timeText,
          liveEarningCallStateView, liveEarningsTitle, stockText, liveIconImageView,
          liveEarningLayout, subtitle, symbolIcon, countdownEarningsCallContainer, earningsResultDetailsContainer, footerText, headerText, joinCallBtn, labelText, liveCallDetailsContainer, primaryText, secondaryText, stateView, tertiaryText, userAvatarView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise; the caller never gets a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 35 required child views of a leaderboard competition selector item:
 * containers, labels, a button, dividers, ROI texts, a competition status text, rank texts and
 * change carets. inflate builds the tree unattached and passes the root to bind. bind looks up
 * each child by id in a fixed order and hands them to the private constructor in that same order.
 * A root missing any of them makes bind throw a NullPointerException naming the first absent id.
 * The root must be a ConstraintLayout, and it is exposed through getRoot.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.competition.customviews.CompetitionStatusTextView;

public final class LeaderboardCompetitionSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the card and data layouts, container here is a child found by id container5, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView containerLabel;

  @NonNull
  public final LinearLayoutCompat containerRow;

  @NonNull
  public final ConstraintLayout containerBadge;

  @NonNull
  public final AppCompatTextView badgeLabel;

  @NonNull
  public final AppCompatTextView badgeSubLabel;

  @NonNull
  public final ConstraintLayout containerButton;

  @NonNull
  public final AppCompatTextView buttonLabel;

  @NonNull
  public final ConstraintLayout containerIcon;

  /**
   * actionButtonText is a Button, not a text view, despite its name.
   */
  @NonNull
  public final Button actionButtonText;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final AppCompatImageView dividerTop;

  @NonNull
  public final AppCompatTextView roi;

  @NonNull
  public final AppCompatTextView roiPercentage;

  @NonNull
  public final AppCompatTextView roiLabel;

  @NonNull
  public final AppCompatTextView roiPercentageLabel;

  @NonNull
  public final AppCompatImageView superior;

  /**
   * statusText holds the CompetitionStatusTextView found under id timeStamp. The constructor
   * parameter feeding it is also named timeStamp.
   */
  @NonNull
  public final CompetitionStatusTextView statusText;

  /**
   * timeStamp1 is a ConstraintLayout, not a text view, and is unrelated in type to statusText.
   */
  @NonNull
  public final ConstraintLayout timeStamp1;

  /**
   * titleText holds the view found under id title, passed through the constructor parameter named
   * title.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final ConstraintLayout verticalDivider;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView leftChangeCaret;

  @NonNull
  public final AppCompatImageView rightChangeCaret;

  @NonNull
  public final ConstraintLayout badgeContainer;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final AppCompatTextView joinTV;

  @NonNull
  public final AppCompatTextView rankTV;

  @NonNull
  public final AppCompatTextView rankValueTV;

  @NonNull
  public final ConstraintLayout joinRankLayout;

  @NonNull
  public final ConstraintLayout rankContainer;

  /**
   * The 36 parameters must be passed in exactly this order. Many share a type, for example most
   * are AppCompatTextView or ConstraintLayout. Swapping two of the same type still compiles but
   * binds the wrong views to the fields.
   */
  private LeaderboardCompetitionSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView containerLabel,
      @NonNull LinearLayoutCompat containerRow, @NonNull ConstraintLayout containerBadge,
      @NonNull AppCompatTextView badgeLabel, @NonNull AppCompatTextView badgeSubLabel,
      @NonNull ConstraintLayout containerButton, @NonNull AppCompatTextView buttonLabel,
      @NonNull ConstraintLayout containerIcon, @NonNull Button actionButtonText,
      @NonNull AppCompatImageView divider, @NonNull AppCompatImageView dividerTop,
      @NonNull AppCompatTextView roi, @NonNull AppCompatTextView roiPercentage,
      @NonNull AppCompatTextView roiLabel, @NonNull AppCompatTextView roiPercentageLabel,
      @NonNull AppCompatImageView superior, @NonNull CompetitionStatusTextView timeStamp,
      @NonNull ConstraintLayout timeStamp1, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView titleIcon, @NonNull ConstraintLayout verticalDivider, @NonNull AppCompatTextView rankText, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView nameText, @NonNull AppCompatImageView leftChangeCaret, @NonNull AppCompatImageView rightChangeCaret, @NonNull ConstraintLayout badgeContainer, @NonNull ConstraintLayout detailsLayout, @NonNull AppCompatTextView joinTV, @NonNull AppCompatTextView rankTV, @NonNull AppCompatTextView rankValueTV, @NonNull ConstraintLayout joinRankLayout, @NonNull ConstraintLayout rankContainer) {
    // The assignments do not follow parameter order, which has no effect. Each final field is set
    // exactly once, and nothing reads them before the constructor returns.
    this.rankText = rankText;
    this.textOne = textOne;
    this.valueText = valueText;
    this.nameText = nameText;
    this.leftChangeCaret = leftChangeCaret;
    this.rightChangeCaret = rightChangeCaret;
    this.badgeContainer = badgeContainer;
    this.detailsLayout = detailsLayout;
    this.joinTV = joinTV;
    this.rankTV = rankTV;
    this.rankValueTV = rankValueTV;
    this.joinRankLayout = joinRankLayout;
    this.rankContainer = rankContainer;
    this.rootView = rootView;
    this.container = container;
    this.containerLabel = containerLabel;
    this.containerRow = containerRow;
    this.containerBadge = containerBadge;
    this.badgeLabel = badgeLabel;
    this.badgeSubLabel = badgeSubLabel;
    this.containerButton = containerButton;
    this.buttonLabel = buttonLabel;
    this.containerIcon = containerIcon;
    this.actionButtonText = actionButtonText;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.roi = roi;
    this.roiPercentage = roiPercentage;
    this.roiLabel = roiLabel;
    this.roiPercentageLabel = roiPercentageLabel;
    this.superior = superior;
    // Parameter timeStamp goes into statusText, and below, parameter title goes into titleText.
    // These renamings are the ones to keep in step if either side changes.
    this.statusText = timeStamp;
    this.timeStamp1 = timeStamp1;
    this.titleText = title;
    this.titleIcon = titleIcon;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardCompetitionSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does it afterwards when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.leaderboard_competition_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardCompetitionSelectorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All 35 checks run in sequence, each storing its id before the lookup. For example, if
    // everything up to roiLabel exists but roiPercentageLabel does not, fifteen lookups succeed,
    // the sixteenth breaks out, and the message names roiPercentageLabel. Later absent ids are
    // never reported.
    missingId: {
      // container comes from id container5, so the field name and id differ.
      id = R.id.container5;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // containerLabel is read from id dateText, not from an id matching its name.
      id = R.id.dateText;
      AppCompatTextView containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.containerRow;
      LinearLayoutCompat containerRow = ViewBindings.findChildViewById(rootView, id);
      if (containerRow == null) {
        break missingId;
      }

      id = R.id.containerBadge;
      ConstraintLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.badgeLabel;
      AppCompatTextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.badgeSubLabel;
      AppCompatTextView badgeSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeSubLabel == null) {
        break missingId;
      }

      id = R.id.containerButton;
      ConstraintLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.buttonLabel;
      AppCompatTextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = R.id.containerIcon;
      ConstraintLayout containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      // The id here matches the field name, but the view must be a Button or a subclass of it,
      // since the assignment casts to Button.
      id = R.id.actionButtonText;
      Button actionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonText == null) {
        break missingId;
      }

      // divider comes from id divider4, while dividerTop uses an id of its own name.
      id = R.id.divider4;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      AppCompatImageView dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.roi;
      AppCompatTextView roi = ViewBindings.findChildViewById(rootView, id);
      if (roi == null) {
        break missingId;
      }

      id = R.id.roiPercentage;
      AppCompatTextView roiPercentage = ViewBindings.findChildViewById(rootView, id);
      if (roiPercentage == null) {
        break missingId;
      }

      id = R.id.roiLabel;
      AppCompatTextView roiLabel = ViewBindings.findChildViewById(rootView, id);
      if (roiLabel == null) {
        break missingId;
      }

      id = R.id.roiPercentageLabel;
      AppCompatTextView roiPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (roiPercentageLabel == null) {
        break missingId;
      }

      id = R.id.superior;
      AppCompatImageView superior = ViewBindings.findChildViewById(rootView, id);
      if (superior == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      // findChildViewById is generic, so the cast to CompetitionStatusTextView happens at this
      // assignment. A view of another class under id timeStamp throws ClassCastException here
      // rather than breaking out with a missing-view message.
      CompetitionStatusTextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.timeStamp1;
      ConstraintLayout timeStamp1 = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // titleIcon is read from id iconImage15.
      id = R.id.iconImage15;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      ConstraintLayout verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // From here to rankContainer the ids match the field names. These thirteen lookups fill the
      // rank, value, name, caret, badge, details and join fields.
      id = R.id.rankText;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.textOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.leftChangeCaret;
      AppCompatImageView leftChangeCaret = ViewBindings.findChildViewById(rootView, id);
      if (leftChangeCaret == null) {
        break missingId;
      }

      id = R.id.rightChangeCaret;
      AppCompatImageView rightChangeCaret = ViewBindings.findChildViewById(rootView, id);
      if (rightChangeCaret == null) {
        break missingId;
      }

      id = R.id.badgeContainer;
      ConstraintLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.joinTV;
      AppCompatTextView joinTV = ViewBindings.findChildViewById(rootView, id);
      if (joinTV == null) {
        break missingId;
      }

      id = R.id.rankTV;
      AppCompatTextView rankTV = ViewBindings.findChildViewById(rootView, id);
      if (rankTV == null) {
        break missingId;
      }

      id = R.id.rankValueTV;
      AppCompatTextView rankValueTV = ViewBindings.findChildViewById(rootView, id);
      if (rankValueTV == null) {
        break missingId;
      }

      id = R.id.joinRankLayout;
      ConstraintLayout joinRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinRankLayout == null) {
        break missingId;
      }

      id = R.id.rankContainer;
      ConstraintLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so timeStamp lands in statusText and
      // title in titleText.
      return new LeaderboardCompetitionSelectorItemBinding((ConstraintLayout) rootView,
          container, containerLabel, containerRow, containerBadge, badgeLabel, badgeSubLabel,
          containerButton, buttonLabel, containerIcon, actionButtonText, divider, dividerTop, roi,
          roiPercentage, roiLabel, roiPercentageLabel, superior, timeStamp, timeStamp1, title,
          titleIcon, verticalDivider, rankText, textOne, valueText, nameText, leftChangeCaret, rightChangeCaret, badgeContainer, detailsLayout, joinTV, rankTV, rankValueTV, joinRankLayout, rankContainer);
    }
    // Only one id is reported per failure, the one still held in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayoutCompat root that nests seven other bindings: two card bindings, two stats
 * bindings, a header, a footer and a button binding. For each one, bind finds the child view by id
 * and at once hands it to that binding's own bind, which fills its own fields from within that
 * child. The first absent child stops the process with a NullPointerException naming its id. A
 * nested bind can also throw for a view missing deeper down.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

/**
 * The fields hold nested bindings rather than raw views, so a caller reaches inner views through
 * them, for example completedCardView.titleView, and reaches each child itself through that
 * binding's getRoot.
 */
public final class MessagePredictionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MessagePredictionCardViewActiveBinding activeCardView;

  @NonNull
  public final MessagePredictionStatsActiveViewBinding activeStatsView;

  @NonNull
  public final ButtonWithTextIconBinding actionButton;

  @NonNull
  public final MessagePredictionCardViewCompletedBinding completedCardView;

  @NonNull
  public final MessagePredictionStatsCompletedViewBinding completedStatsView;

  @NonNull
  public final PricePredictionFooterViewBinding messagePredictionFooter;

  @NonNull
  public final PpUpdatedHeaderBinding messagePredictionHeader;

  /**
   * The parameter order differs from the field declaration order; bind passes its arguments in
   * this constructor order.
   */
  private MessagePredictionLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MessagePredictionCardViewActiveBinding activeCardView,
      @NonNull MessagePredictionCardViewCompletedBinding completedCardView,
      @NonNull PricePredictionFooterViewBinding messagePredictionFooter,
      @NonNull PpUpdatedHeaderBinding messagePredictionHeader,
      @NonNull MessagePredictionStatsActiveViewBinding activeStatsView,
      @NonNull MessagePredictionStatsCompletedViewBinding completedStatsView,
      @NonNull ButtonWithTextIconBinding actionButton) {
    this.rootView = rootView;
    this.activeCardView = activeCardView;
    this.completedCardView = completedCardView;
    this.messagePredictionFooter = messagePredictionFooter;
    this.messagePredictionHeader = messagePredictionHeader;
    this.activeStatsView = activeStatsView;
    this.completedStatsView = completedStatsView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Each find is followed by its nested bind before the next id is tried. A child that exists but
   * lacks its own required views therefore throws from the nested bind, and the later outer ids
   * are never checked.
   */
  @NonNull
  public static MessagePredictionLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activeCardView;
      View activeCardView = ViewBindings.findChildViewById(rootView, id);
      if (activeCardView == null) {
        break missingId;
      }
      MessagePredictionCardViewActiveBinding binding_activeCardView = MessagePredictionCardViewActiveBinding.bind(activeCardView);

      id = R.id.completedCardView;
      View completedCardView = ViewBindings.findChildViewById(rootView, id);
      if (completedCardView == null) {
        break missingId;
      }
      // MessagePredictionCardViewCompletedBinding.bind searches this child for ten more ids and
      // casts it to CardView, so this child must be a CardView that holds all of them.
      MessagePredictionCardViewCompletedBinding binding_completedCardView = MessagePredictionCardViewCompletedBinding.bind(completedCardView);

      id = R.id.footerView3;
      View messagePredictionFooter = ViewBindings.findChildViewById(rootView, id);
      if (messagePredictionFooter == null) {
        break missingId;
      }
      PricePredictionFooterViewBinding binding_messagePredictionFooter = PricePredictionFooterViewBinding.bind(messagePredictionFooter);

      id = R.id.updatedHeader;
      View messagePredictionHeader = ViewBindings.findChildViewById(rootView, id);
      if (messagePredictionHeader == null) {
        break missingId;
      }
      PpUpdatedHeaderBinding binding_messagePredictionHeader = PpUpdatedHeaderBinding.bind(messagePredictionHeader);

      id = R.id.activeStatsView;
      View activeStatsView = ViewBindings.findChildViewById(rootView, id);
      if (activeStatsView == null) {
        break missingId;
      }
      MessagePredictionStatsActiveViewBinding binding_activeStatsView = MessagePredictionStatsActiveViewBinding.bind(activeStatsView);

      id = R.id.completedStatsView;
      View completedStatsView = ViewBindings.findChildViewById(rootView, id);
      if (completedStatsView == null) {
        break missingId;
      }
      MessagePredictionStatsCompletedViewBinding binding_completedStatsView = MessagePredictionStatsCompletedViewBinding.bind(completedStatsView);

      id = R.id.actionButton6;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      ButtonWithTextIconBinding binding_actionButton = ButtonWithTextIconBinding.bind(actionButton);

      // The cast throws ClassCastException when rootView is not a LinearLayoutCompat, but only
      // after all seven children and their nested views were found.
      return new MessagePredictionLayoutBinding((LinearLayoutCompat) rootView, binding_activeCardView,
          binding_completedCardView, binding_messagePredictionFooter, binding_messagePredictionHeader,
          binding_activeStatsView, binding_completedStatsView, binding_actionButton);
    }
    // Reached only through a break. id then names the outer child that was absent, for example
    // R.id.footerView3 when the footer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

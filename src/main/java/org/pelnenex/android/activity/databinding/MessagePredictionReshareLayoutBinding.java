/*
 * Binds a LinearLayoutCompat root that reuses the active and completed card bindings and the
 * updated header binding, and also holds four plain views found under it. bind looks up each child
 * in turn and runs a nested bind straight after each of the first three finds. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class MessagePredictionReshareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MessagePredictionCardViewActiveBinding activeCardView;

  @NonNull
  public final MessagePredictionCardViewCompletedBinding completedCardView;

  /**
   * contentLayout is not a child: bind sets it to the root itself, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final PpUpdatedHeaderBinding updatedHeader;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Held as a plain View, so a view of any type with the predictionHeader id is accepted.
   */
  @NonNull
  public final View predictionHeader;

  @NonNull
  public final AppCompatTextView predictionTitle;

  private MessagePredictionReshareLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MessagePredictionCardViewActiveBinding activeCardView,
      @NonNull MessagePredictionCardViewCompletedBinding completedCardView,
      @NonNull PpUpdatedHeaderBinding updatedHeader, @NonNull LinearLayoutCompat contentLayout,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView, @NonNull View predictionHeader, @NonNull AppCompatTextView predictionTitle) {
    this.rootView = rootView;
    this.activeCardView = activeCardView;
    this.completedCardView = completedCardView;
    this.updatedHeader = updatedHeader;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.predictionHeader = predictionHeader;
    this.predictionTitle = predictionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayoutCompat. The cast for contentLayout comes after the titleView
   * lookup, so a wrong root type only shows once the first four children are found.
   */
  @NonNull
  public static MessagePredictionReshareLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activeCardView2;
      View activeCardView = ViewBindings.findChildViewById(rootView, id);
      if (activeCardView == null) {
        break missingId;
      }
      MessagePredictionCardViewActiveBinding binding_activeCardView = MessagePredictionCardViewActiveBinding.bind(activeCardView);

      id = R.id.completedCardView2;
      View completedCardView = ViewBindings.findChildViewById(rootView, id);
      if (completedCardView == null) {
        break missingId;
      }
      // The nested bind searches this child for ten more ids and casts it to CardView, so a
      // failure there throws before updatedHeader2 is checked.
      MessagePredictionCardViewCompletedBinding binding_completedCardView = MessagePredictionCardViewCompletedBinding.bind(completedCardView);

      id = R.id.updatedHeader2;
      View updatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (updatedHeader == null) {
        break missingId;
      }
      PpUpdatedHeaderBinding binding_updatedHeader = PpUpdatedHeaderBinding.bind(updatedHeader);

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = R.id.subtitleView3;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // These ids are written with the full package path of R; they resolve to the same R class
      // imported above.
      id = org.pelnenex.android.activity.R.id.predictionHeader;
      View predictionHeader = ViewBindings.findChildViewById(rootView, id);
      if (predictionHeader == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.predictionTitle;
      AppCompatTextView predictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (predictionTitle == null) {
        break missingId;
      }

      // contentLayout and the first argument are the same object, cast twice.
      return new MessagePredictionReshareLayoutBinding((LinearLayoutCompat) rootView,
          binding_activeCardView, binding_completedCardView, binding_updatedHeader, contentLayout,
          subtitleView, titleView, predictionHeader, predictionTitle);
    }
    // Example: if predictionTitle is absent, every earlier lookup and nested bind has already
    // succeeded, and the message names the predictionTitle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

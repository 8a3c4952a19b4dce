/*
 * Binds an existing prediction form under a ConstraintLayout root. The form combines two nested
 * bindings with seven directly found views, one of them an edit text for the message. One nested
 * binding covers a header sub-layout and the other is a CompositeEditTextBinding for an input
 * block. There is no inflate method, so the class only wraps a view built elsewhere. bind resolves
 * the two nested layouts first, then the plain views, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class CreateMessagePredictionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreatePredictionHeaderLayoutBinding headerBinding;

  /**
   * Built by CompositeEditTextBinding.bind. Its titleView and subtitleView are therefore separate
   * views from this class's own titleView and subtitleView, which come from other ids.
   */
  @NonNull
  public final CompositeEditTextBinding inputBinding;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView countView;

  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final AppCompatTextView charCountView;

  @NonNull
  public final AppCompatTextView errorView;

  private CreateMessagePredictionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreatePredictionHeaderLayoutBinding headerBinding,
      @NonNull CompositeEditTextBinding inputBinding, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView countView,
      @NonNull AppCompatTextView hintView, @NonNull AppCompatEditText messageInput,
      @NonNull AppCompatTextView charCountView, @NonNull AppCompatTextView errorView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.inputBinding = inputBinding;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.hintView = hintView;
    this.messageInput = messageInput;
    this.charCountView = charCountView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMessagePredictionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // Found as a plain View and only null-checked here. What lies inside it is handled by
      // CreatePredictionHeaderLayoutBinding.bind on the next step.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      CreatePredictionHeaderLayoutBinding headerBinding = CreatePredictionHeaderLayoutBinding.bind(headerLayout);

      id = R.id.inputLayout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      // CompositeEditTextBinding.bind casts inputLayout to ConstraintLayout and checks title,
      // subtitle and input under it. If one is missing, its own NullPointerException names that
      // inner id and leaves this method before predictionTitleView is looked up. For example, an
      // input block without its subtitle reports subtitle rather than any id of this layout.
      CompositeEditTextBinding inputBinding = CompositeEditTextBinding.bind(inputLayout);

      // The fields drop the prediction prefix of their ids: titleView, subtitleView, hintView and
      // errorView come from predictionTitleView, predictionSubtitleView, predictionHintView and
      // predictionErrorView. An error message names the id.
      id = R.id.predictionTitleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.predictionSubtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.countView;
      AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.predictionHintView;
      AppCompatTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.messageInput;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.charCountView;
      AppCompatTextView charCountView = ViewBindings.findChildViewById(rootView, id);
      if (charCountView == null) {
        break missingId;
      }

      id = R.id.predictionErrorView;
      AppCompatTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast only after both nested bindings and all seven views are found. A root of
      // another type throws ClassCastException here.
      return new CreateMessagePredictionLayoutBinding((ConstraintLayout) rootView, headerBinding,
          inputBinding, titleView, subtitleView, countView, hintView, messageInput, charCountView,
          errorView);
    }
    // Reached only by a break, so id is always one of the outer ids. Missing views inside the
    // nested layouts throw from their own bind calls and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

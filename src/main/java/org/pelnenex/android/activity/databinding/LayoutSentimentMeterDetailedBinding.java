/*
 * Gives typed access to the five required views of the detailed sentiment meter layout, so callers
 * do not look them up by id again. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind finds each child by id in a fixed order and returns a binding with
 * every field set. If any child is absent, it throws a NullPointerException that names the first
 * missing id. The root must be a ConstraintLayout, because bind casts it before returning it
 * through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SentimentMeter;

public final class LayoutSentimentMeterDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SentimentMeter meter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private LayoutSentimentMeterDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull SentimentMeter meter, @NonNull RecyclerView list,
      @NonNull AppCompatTextView subtitleText2, @NonNull AppCompatTextView titleText2) {
    this.rootView = rootView;
    this.icon = icon;
    this.meter = meter;
    this.list = list;
    this.subtitleText = subtitleText2;
    this.titleText = titleText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentimentMeterDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent. Attaching, when asked for, is done by addView below. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_sentiment_meter_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentimentMeterDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check stores its id in id before the lookup, so a break leaves that id behind. For
    // example, if closeImage and sentimentMeter are found but list3 is not, the block exits at the
    // third check and the message names list3.
    missingId: {
      // Field names do not match the layout ids: icon comes from closeImage, subtitleText from
      // firstText4 and titleText from fourthText2. Go by the ids when editing the layout.
      id = R.id.closeImage;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sentimentMeter;
      SentimentMeter meter = ViewBindings.findChildViewById(rootView, id);
      if (meter == null) {
        break missingId;
      }

      id = R.id.list3;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.firstText4;
      AppCompatTextView subtitleText2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText2 == null) {
        break missingId;
      }

      id = R.id.fourthText2;
      AppCompatTextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      return new LayoutSentimentMeterDetailedBinding((ConstraintLayout) rootView, icon, meter, list,
          subtitleText2, titleText2);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends with
    // something like ":id/list3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

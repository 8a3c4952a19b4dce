/*
 * Binds the report thumbnail layout, with an image, a title text, a play button and a duration
 * text. inflate builds R.layout.earnings_call_report_thumbnail_layout and passes the tree to bind.
 * bind resolves the four views by id in a fixed order and returns them as final fields. A missing
 * view makes bind throw a NullPointerException with the first missing id's name.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class EarningsCallReportThumbnailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.report_thumbnail; the carousel item binding fills its own thumbnail field
   * from a different id, R.id.thumbnail.
   */
  @NonNull
  public final SimpleDraweeView thumbnail;

  /**
   * Filled from R.id.report_title_text.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * An AppCompatImageButton found by R.id.play_button.
   */
  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final AppCompatTextView durationText;

  private EarningsCallReportThumbnailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView thumbnail, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageButton playButton, @NonNull AppCompatTextView durationText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.playButton = playButton;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation only borrows layout parameters from parent; attachToParent true leads to addView
   * afterwards, which needs a non-null parent.
   */
  @NonNull
  public static EarningsCallReportThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_call_report_thumbnail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallReportThumbnailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run report_thumbnail, report_title_text, play_button, duration_text; whichever is
    // first to return null is the one named in the error.
    missingId: {
      id = R.id.report_thumbnail;
      SimpleDraweeView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.report_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.play_button;
      AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.duration_text;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // All four children were found to reach this point; the root must also be a ConstraintLayout
      // for the cast to succeed.
      return new EarningsCallReportThumbnailLayoutBinding((ConstraintLayout) rootView, thumbnail,
          titleText, playButton, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

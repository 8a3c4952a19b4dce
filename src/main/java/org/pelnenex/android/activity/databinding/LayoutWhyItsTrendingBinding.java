/*
 * Gives typed access to the nine views of the "why it's trending" layout: two heading texts, a
 * reason container, three reason texts, a rank text, a separator text and a plain view. inflate
 * builds the tree unattached and passes the root to bind. bind finds each child by id in a fixed
 * order and returns a fully populated binding. Otherwise it throws a NullPointerException naming
 * the first missing id. The root must be a ConstraintLayout for the final cast.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class LayoutWhyItsTrendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat reasonContainer;

  @NonNull
  public final AppCompatTextView trendingReason1;

  @NonNull
  public final AppCompatTextView trendingReason2;

  @NonNull
  public final AppCompatTextView trendingReason3;

  @NonNull
  public final AppCompatTextView overallRankTv;

  /**
   * reasonOne is typed as plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View reasonOne;

  @NonNull
  public final AppCompatTextView separatorDotTv;

  private LayoutWhyItsTrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayoutCompat reasonContainer, @NonNull AppCompatTextView trendingReason1,
      @NonNull AppCompatTextView trendingReason2, @NonNull AppCompatTextView trendingReason3, @NonNull AppCompatTextView overallRankTv, @NonNull View reasonOne, @NonNull AppCompatTextView separatorDotTv) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.reasonContainer = reasonContainer;
    this.trendingReason1 = trendingReason1;
    this.trendingReason2 = trendingReason2;
    this.trendingReason3 = trendingReason3;
    this.overallRankTv = overallRankTv;
    this.reasonOne = reasonOne;
    this.separatorDotTv = separatorDotTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhyItsTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does it when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_why_its_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhyItsTrendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine checks run top to bottom, and each sets id first. For example, if the three reason
    // texts exist but overallRankTv does not, six lookups succeed, the seventh breaks out, and the
    // message names overallRankTv.
    missingId: {
      // subtitleText and titleText are read from ids subtitleText5 and titleText18. Field names
      // and ids differ, so go by the ids.
      id = R.id.subtitleText5;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText18;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.reasonContainer;
      LinearLayoutCompat reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.trendingReason1;
      AppCompatTextView trendingReason1 = ViewBindings.findChildViewById(rootView, id);
      if (trendingReason1 == null) {
        break missingId;
      }

      id = R.id.trendingReason2;
      AppCompatTextView trendingReason2 = ViewBindings.findChildViewById(rootView, id);
      if (trendingReason2 == null) {
        break missingId;
      }

      id = R.id.trendingReason3;
      AppCompatTextView trendingReason3 = ViewBindings.findChildViewById(rootView, id);
      if (trendingReason3 == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R, so these lookups behave like
      // the earlier ones.
      id = org.pelnenex.android.activity.R.id.overallRankTv;
      AppCompatTextView overallRankTv = ViewBindings.findChildViewById(rootView, id);
      if (overallRankTv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.reasonOne;
      // Because the target type is View, this lookup accepts a view of any class under that id.
      View reasonOne = ViewBindings.findChildViewById(rootView, id);
      if (reasonOne == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.separatorDotTv;
      AppCompatTextView separatorDotTv = ViewBindings.findChildViewById(rootView, id);
      if (separatorDotTv == null) {
        break missingId;
      }

      // The cast only runs once every lookup has succeeded. A root that is not a ConstraintLayout
      // still throws ClassCastException here, after all nine children were found.
      return new LayoutWhyItsTrendingBinding((ConstraintLayout) rootView, subtitleText, titleText,
          reasonContainer, trendingReason1, trendingReason2, trendingReason3, overallRankTv, reasonOne, separatorDotTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

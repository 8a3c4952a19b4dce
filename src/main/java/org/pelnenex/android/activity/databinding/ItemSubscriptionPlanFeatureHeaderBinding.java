/*
 * Binds the single text view of the feature header layout under a ConstraintLayout root. inflate
 * creates the tree, and bind finds the view by its featureHeaderText id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class ItemSubscriptionPlanFeatureHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemSubscriptionPlanFeatureHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPlanFeatureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription_plan_feature_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view there is no labelled block; the check and the error are done inline. When
   * the view is missing, the message ends with id/featureHeaderText.
   */
  @NonNull
  public static ItemSubscriptionPlanFeatureHeaderBinding bind(@NonNull View rootView) {
    AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.featureHeaderText);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.featureHeaderText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The field named text holds the featureHeaderText view, and the root must be a
    // ConstraintLayout for the cast.
    return new ItemSubscriptionPlanFeatureHeaderBinding((ConstraintLayout) rootView, text);
  }
}

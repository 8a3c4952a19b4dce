/*
 * Binds the fragment_subscription_feature_info layout: a ConstraintLayout root holding a title, a
 * nested feature ConstraintLayout, an action button, a divider and a description text. inflate
 * builds the tree and hands its root to bind. bind resolves each of the five children by ID in a
 * fixed order. It returns a fully populated binding, or throws naming the first ID it could not
 * find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class FragmentSubscriptionFeatureInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ConstraintLayout featureLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters follow bind's lookup order (title, feature layout, button, divider, description),
   * not the field order, so the assignments are matched by name.
   */
  private FragmentSubscriptionFeatureInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout featureLayout,
      @NonNull AppCompatButton actionButton, @NonNull View divider,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.descriptionText = descriptionText;
    this.featureLayout = featureLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionFeatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false takes only layout parameters from parent, and attaching is done
    // by hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription_feature_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionFeatureInfoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.feature_layout;
      // featureLayout is a ConstraintLayout nested under the root and is found by searching below
      // the root, not only among its direct children.
      ConstraintLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any view class under this ID satisfies the lookup, since divider is held as plain View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragmentSubscriptionFeatureInfoBinding((ConstraintLayout) rootView, titleText,
          featureLayout, actionButton, divider, descriptionText);
    }
    // This is reached only through a break; the resource name of the missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

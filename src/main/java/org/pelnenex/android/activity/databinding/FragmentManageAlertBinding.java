/*
 * Binds the alert-management layout, which holds a list, progress bar, image, two text views, a
 * guideline, two ConstraintLayout Group helpers and an error view. inflate builds it from
 * R.layout.fragment_manage_alert and calls bind. bind resolves nine children by ID in a fixed
 * order and builds the instance through the private constructor. If any lookup returns null, bind
 * throws a NullPointerException carrying that child's resource name instead of returning.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class FragmentManageAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * field toggles those views as well.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set from the constructor's recyclerView parameter, which bind finds with
   * R.id.alert_recycler_view; the field name matches neither.
   */
  @NonNull
  public final RecyclerView recyclerManageAlerts;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Group groupEmptyState;

  /**
   * Typed as plain View, so TextView methods need a cast.
   */
  @NonNull
  public final View textManageAlertsError;

  /**
   * Some parameter names differ from their fields (recyclerView feeds recyclerManageAlerts). The
   * two Group and two TextView parameters share types, so swapped arguments compile without error.
   */
  private FragmentManageAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull Group groupEmptyState, @NonNull View textManageAlertsError) {
    this.rootView = rootView;
    this.group = group;
    this.guideline = guideline;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerManageAlerts = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.groupEmptyState = groupEmptyState;
    this.textManageAlertsError = textManageAlertsError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_alert, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: group, guideline, image, progress bar, list, first text, second
    // text, empty-state group, error view. For example, with both progressBar and groupEmptyState
    // missing, only R.id.progressBar is named.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.alert_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.alert_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.groupEmptyState;
      Group groupEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.textManageAlertsError;
      View textManageAlertsError = ViewBindings.findChildViewById(rootView, id);
      if (textManageAlertsError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentManageAlertBinding((ConstraintLayout) rootView, group, guideline, imageView,
          progressBar, recyclerView, firstText, secondText, groupEmptyState, textManageAlertsError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

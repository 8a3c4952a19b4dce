/*
 * Binds a LinearLayoutCompat root holding an icon and a label, which bind finds through their ids.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class PredictButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it in twice.
   */
  @NonNull
  public final LinearLayoutCompat btnContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Parameters run root, icon, btnContainer, label, unlike the field order; bind, the only caller
   * of this private constructor, passes them in this order.
   */
  private PredictButtonLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat btnContainer,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id is not changed; a root that is not a
      // LinearLayoutCompat throws ClassCastException here before label is searched.
      LinearLayoutCompat btnContainer = (LinearLayoutCompat) rootView;

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new PredictButtonLayoutBinding((LinearLayoutCompat) rootView, icon, btnContainer,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

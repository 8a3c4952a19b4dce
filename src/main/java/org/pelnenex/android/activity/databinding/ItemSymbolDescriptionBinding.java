/*
 * Binds the item_symbol_description layout, a FrameLayout root with one required TextView. inflate
 * creates the view tree detached, adds it to parent only when attachToParent is true, and passes
 * the root to bind. bind returns a binding only if tvDescription is found under the root, and
 * otherwise throws with that id's resource name.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class ItemSymbolDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDescription;

  private ItemSymbolDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymbolDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_symbol_description, parent, false);
    // attachToParent true with a null parent makes addView throw, so callers that pass no parent
    // must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymbolDescriptionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Casting to FrameLayout fixes the root type: a layout whose root is any other type fails
      // here.
      return new ItemSymbolDescriptionBinding((FrameLayout) rootView, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

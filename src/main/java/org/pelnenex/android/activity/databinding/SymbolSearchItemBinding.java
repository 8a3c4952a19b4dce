/*
 * Binds symbol_search_item: an icon, a progress bar and two lines of text under a ConstraintLayout
 * root. inflate creates the row and passes it to bind. bind looks up the four children in a fixed
 * order and throws NullPointerException naming the first missing id; when all are found it casts
 * the root and builds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class SymbolSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView secondaryText;

  /**
   * Filled from the layout id title, not from an id named primaryText.
   */
  @NonNull
  public final TextView primaryText;

  private SymbolSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ProgressBar loadingProgress, @NonNull TextView secondaryText,
      @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.loadingProgress = loadingProgress;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise it only provides layout params.
    View root = inflater.inflate(R.layout.symbol_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iconImage comes from the id iconImage14, so renaming that id in the layout requires the
      // same change here.
      id = R.id.iconImage14;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // These are plain framework types, so the layout may hold these widgets or any subclass of
      // them without a ClassCastException.
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is reached only after all four children
      // have been found.
      return new SymbolSearchItemBinding((ConstraintLayout) rootView, iconImage, loadingProgress,
          secondaryText, primaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

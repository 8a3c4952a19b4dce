/*
 * Binds the filter_menu_item layout, a ConstraintLayout root with an icon and a label that bind
 * finds by id. If either is absent, bind throws a NullPointerException naming it, and inflate
 * builds the view unattached, optionally adds it to the parent, then binds it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class FilterMenuItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView iconImage;

   @NonNull
   public final AppCompatTextView labelText;

  private FilterMenuItemBinding(ConstraintLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
    return rootView;
  }

   /**
    * The icon is checked first, so if both views are missing the message names iconImage4, not
    * labelText2.
    */
   @NonNull
   public static FilterMenuItemBinding bind(@NonNull View rootView) {
    // The block is left on the first missing child view; id then holds that view's id.
    int id;
    missingId: {
    id = R.id.iconImage4;
    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage4);
    if (iconImage == null) {
      break missingId;
    }

    id = R.id.labelText2;
    AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText2);
    if (labelText == null) {
      break missingId;
    }

    return new FilterMenuItemBinding((ConstraintLayout) rootView, iconImage, labelText);
  }
  // Reached only through a break; the failing id is turned into its resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   /**
    * attachToParent true requires a non-null parent, since the root is added to it after an
    * unattached inflate.
    */
   @NonNull
   public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

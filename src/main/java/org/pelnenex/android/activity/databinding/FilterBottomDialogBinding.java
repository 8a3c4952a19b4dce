/*
 * Binds the filter_bottom_dialog layout: a ConstraintLayout root with an inner content layout, an
 * icon, a title, a divider and a RecyclerView. bind looks up those five children by id and stores
 * them, throwing a NullPointerException with the resource name of the first one absent. inflate
 * creates the layout unattached, adds it to the parent if asked, and passes it to bind.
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

public final class FilterBottomDialogBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final AppCompatImageView iconImage;

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final View dividerView;

   /**
    * Bound to id recyclerView6; the constructor receives it under the parameter name filterList.
    */
   @NonNull
   public final RecyclerView recyclerView;

  private FilterBottomDialogBinding(ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull View dividerView,
      @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.recyclerView = filterList;
  }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
    return rootView;
  }

   /**
    * contentLayout comes from a lookup of id content rather than a cast of the root. Example: if
    * content, iconImage5 and titleText16 are found but dividerView is not, the block exits with id
    * equal to R.id.dividerView. The root must be a ConstraintLayout for the final cast.
    */
   @NonNull
   public static FilterBottomDialogBinding bind(@NonNull View rootView) {
    // The block is left on the first missing child view; id then holds that view's id.
    int id;
    missingId: {
    id = R.id.content;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content);
    if (contentLayout == null) {
      break missingId;
    }

    id = R.id.iconImage5;
    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage5);
    if (iconImage == null) {
      break missingId;
    }

    id = R.id.titleText16;
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText16);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.dividerView;
    View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
    if (dividerView == null) {
      break missingId;
    }

    id = R.id.recyclerView6;
    RecyclerView filterList = ViewBindings.findChildViewById(rootView, R.id.recyclerView6);
    if (filterList == null) {
      break missingId;
    }

    return new FilterBottomDialogBinding((ConstraintLayout) rootView, contentLayout, iconImage,
        titleText, dividerView, filterList);
  }
  // Reached only through a break; the resource name of the failing id goes into the exception
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   /**
    * Parent only supplies layout parameters during inflation. The root is added to it when
    * attachToParent is true, which needs a non-null parent, and is then bound.
    */
   @NonNull
   public static FilterBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

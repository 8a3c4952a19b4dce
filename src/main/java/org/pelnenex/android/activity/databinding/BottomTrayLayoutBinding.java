/*
 * Binds a bottom tray: a ConstraintLayout root with a content layout holding a title, a subtitle
 * and a RecyclerView list. inflate builds the tree from R.layout.bottom_tray_layout and calls
 * bind. bind resolves the four children by id in order and returns the binding only if all of them
 * are present.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class BottomTrayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomTrayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTrayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, but attachToParent true then requires a non-null parent, because the
    // root is added through parent.addView.
    View root = inflater.inflate(R.layout.bottom_tray_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTrayLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // content is looked up first, so its absence is reported even when later ids are also
      // missing.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // title is bound through R.id.title2, and recyclerView below is bound through
      // R.id.recycler_view.
      id = R.id.title2;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The type of rootView is checked by this cast only here, after the four lookups pass.
      return new BottomTrayLayoutBinding((ConstraintLayout) rootView, content, title, subtitle,
          recyclerView);
    }
    // For example, a tray layout with no subtitle stops after title2 and reports the subtitle
    // resource name; recycler_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

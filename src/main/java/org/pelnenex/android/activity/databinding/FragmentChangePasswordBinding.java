/*
 * Binds the fragment_change_password layout through its LinearLayout root only. inflate creates
 * the tree detached, adds it to the parent on request and hands it to bind, which checks for null
 * and casts without any child lookups.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.pelnenex.android.activity.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  private LinearLayout root;

  private FragmentChangePasswordBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false; it is used only for layout params and
    // the optional add.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null argument at runtime, so this check reports it as a
    // NullPointerException naming rootView. A root of another view class fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentChangePasswordBinding((LinearLayout) rootView);
  }
}

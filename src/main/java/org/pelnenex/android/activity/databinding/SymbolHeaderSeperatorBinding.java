/*
 * Binds the symbol_header_seperator layout, which exposes no child views; the binding only keeps
 * the root so callers can reach it through getRoot. inflate creates the view and passes it to
 * bind, which wraps it after a null check.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.pelnenex.android.activity.R;

public final class SymbolHeaderSeperatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SymbolHeaderSeperatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolHeaderSeperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.symbol_header_seperator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolHeaderSeperatorBinding bind(@NonNull View rootView) {
    // This is the only check: there are no child ids here, so any non-null view is accepted
    // whatever its type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SymbolHeaderSeperatorBinding(rootView);
  }
}

/*
 * Binds the fragment_brokerage_connections layout through its root alone: inflate creates the view
 * tree, optionally adds it to the parent and passes it to bind, which wraps it without looking up
 * any children. getRoot returns that same RelativeLayout.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.pelnenex.android.activity.R;

public final class FragmentBrokerageConnectionsBinding implements ViewBinding {
  private RelativeLayout root;

  private FragmentBrokerageConnectionsBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBrokerageConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted here, but attachToParent true then fails at addView.
    View root = inflater.inflate(R.layout.fragment_brokerage_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerageConnectionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentBrokerageConnectionsBinding((RelativeLayout) rootView);
  }
}

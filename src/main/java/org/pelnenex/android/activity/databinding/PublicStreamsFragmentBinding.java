/*
 * Wraps the public_streams_fragment layout, whose RelativeLayout root has no child views bound.
 * inflate builds and optionally attaches the tree, and bind only checks the root for null and
 * casts it.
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

public final class PublicStreamsFragmentBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  private PublicStreamsFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicStreamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_streams_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicStreamsFragmentBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView, since
    // the cast alone would let null through to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PublicStreamsFragmentBinding((RelativeLayout) rootView);
  }
}

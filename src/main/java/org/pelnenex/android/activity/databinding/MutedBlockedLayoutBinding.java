/*
 * Builds or wraps the muted_blocked_layout view tree and keeps typed references to its
 * ConstraintLayout root and two AppCompatTextView children. inflate creates the tree and passes it
 * to bind, and bind may also be called on a tree that already exists. The private constructor is
 * reached only from bind, after both lookups have succeeded.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class MutedBlockedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  private MutedBlockedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutedBlockedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's own root, which bind
    // must cast to ConstraintLayout, while parent still supplies layout params. The view is
    // attached by hand afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.muted_blocked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutedBlockedLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.message_text3;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView24;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new MutedBlockedLayoutBinding((ConstraintLayout) rootView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an already inflated tooltip view tree to typed fields: bind finds three text views below
 * the given root by id, reuses the root itself as the LinearLayout container_, and builds a holder
 * of final fields whose getRoot returns that same root. There is no inflate method here, so
 * callers inflate the layout elsewhere and pass its root in.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class ViewTopicsTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView container;

  @NonNull
  public final LinearLayout container_;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title_;

  private ViewTopicsTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView container, @NonNull LinearLayout container_,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title_) {
    this.rootView = rootView;
    this.container = container;
    this.container_ = container_;
    this.title = title;
    this.title_ = title_;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicsTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container13;
      AppCompatTextView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // container_ is taken from the root rather than looked up, because findChildViewById
      // searches only the root's descendants, not the root itself; the cast throws
      // ClassCastException unless the root is a LinearLayout.
      LinearLayout container_ = (LinearLayout) rootView;

      id = R.id.title8;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_;
      AppCompatTextView title_ = ViewBindings.findChildViewById(rootView, id);
      if (title_ == null) {
        break missingId;
      }

      return new ViewTopicsTooltipBinding((LinearLayout) rootView, container, container_, title,
          title_);
    }
    // Reached only through a break, with id still holding the lookup that failed, so a missing
    // title_ reports the full resource name of R.id.title_.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds or wraps the notification_toast tree, which has a RelativeLayout root. It exposes a
 * RelativeLayout with id container, a TextView with id message and a SimpleDraweeView with id
 * imageView7. The root fills both rootView and containerLayout. The one-argument inflate forwards
 * to the three-argument one with no parent, which then calls bind.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class NotificationToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the child with id container, not the root; the root is stored in containerLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView messageText;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final SimpleDraweeView imageView;

  private NotificationToastBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull TextView messageText, @NonNull RelativeLayout containerLayout,
      @NonNull SimpleDraweeView imageView) {
    this.rootView = rootView;
    this.layout = layout;
    this.messageText = messageText;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the inflater creates the root without parent layout
    // params and adds it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the toast's own RelativeLayout for bind's cast. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationToastBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This cast sits between lookups, so a wrong root type throws ClassCastException only after
      // container and message have been found.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.imageView7;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // containerLayout is passed for both rootView and containerLayout, while layout carries the
      // child with id container.
      return new NotificationToastBinding(containerLayout, layout, messageText,
          containerLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

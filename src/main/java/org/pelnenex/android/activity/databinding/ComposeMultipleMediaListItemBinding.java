/*
 * Holds typed references to the ten child views of one list item whose root is a ConstraintLayout,
 * so callers can reach them without their own findViewById calls. A binding comes either from
 * inflate, which builds the layout from its resource and then hands it to bind, or from bind
 * called directly on a view that already exists. bind looks up every child by id in a fixed order.
 * It stops at the first child it cannot find and throws a NullPointerException naming that id, so
 * any binding it returns has every field non-null. All fields are final and are set once by the
 * private constructor.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHMediaView;

import org.pelnenex.android.activity.R;

public final class ComposeMultipleMediaListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GPHMediaView mediaView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final AppCompatTextView captionView;

  @NonNull
  public final GPHMediaView composeGiphyMediaView;

  @NonNull
  public final SimpleDraweeView composeImageView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View removeMedia;

  @NonNull
  public final AppCompatTextView uploadingTextView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before it calls this.
   */
  private ComposeMultipleMediaListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPHMediaView mediaView, @NonNull SimpleDraweeView imageView,
      @NonNull View separatorView, @NonNull AppCompatImageButton actionButton,
      @NonNull AppCompatTextView captionView, @NonNull GPHMediaView composeGiphyMediaView, @NonNull SimpleDraweeView composeImageView, @NonNull View overlayView, @NonNull View removeMedia, @NonNull AppCompatTextView uploadingTextView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
    this.imageView = imageView;
    this.separatorView = separatorView;
    this.actionButton = actionButton;
    this.captionView = captionView;
    this.composeGiphyMediaView = composeGiphyMediaView;
    this.composeImageView = composeImageView;
    this.overlayView = overlayView;
    this.removeMedia = removeMedia;
    this.uploadingTextView = uploadingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeMultipleMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it. The false flag
    // keeps the inflater from attaching the view, and the next lines do that only when asked.
    View root = inflater.inflate(R.layout.compose_multiple_media_list_item, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it directly.
    // With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ComposeMultipleMediaListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup uses a single break to jump past the return, straight to the shared
    // error code. id is reassigned before each lookup, so after a break it holds exactly the id
    // that failed. Reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.mediaView;
      // The generic result is cast to the declared type at this assignment. If a view with this id
      // has another class, that cast throws ClassCastException instead of taking the null path.
      GPHMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.imageView;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.captionView;
      AppCompatTextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.composeGiphyMediaView;
      GPHMediaView composeGiphyMediaView = ViewBindings.findChildViewById(rootView, id);
      if (composeGiphyMediaView == null) {
        break missingId;
      }

      id = R.id.composeImageView;
      SimpleDraweeView composeImageView = ViewBindings.findChildViewById(rootView, id);
      if (composeImageView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.removeMedia;
      View removeMedia = ViewBindings.findChildViewById(rootView, id);
      if (removeMedia == null) {
        break missingId;
      }

      id = R.id.uploadingTextView;
      AppCompatTextView uploadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadingTextView == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root of any other layout type
      // throws ClassCastException here.
      return new ComposeMultipleMediaListItemBinding((ConstraintLayout) rootView, mediaView,
          imageView, separatorView, actionButton, captionView, composeGiphyMediaView, composeImageView, overlayView, removeMedia, uploadingTextView);
    }
    // Reached only by a break. For example, if a layout has every child up to composeImageView but
    // no overlayView, the scan breaks at overlayView and the message names the overlayView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated carousel item layout and exposes its seven child views as typed, final
 * fields. Callers get an instance from inflate, which builds R.layout.earnings_call_carousel_item
 * and passes the result to bind, or they call bind on a view tree they already hold. bind looks up
 * each child by id in a fixed order and builds the object only after all seven are found. The
 * first lookup that returns null ends the search and raises a NullPointerException naming that id.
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

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.earningscall.customeviews.sharedcomponents.EarningsCallStateAndListenersView;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once an object exists.
 */
public final class EarningsCallCarouselItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind under its ConstraintLayout type, so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final EarningsCallStateAndListenersView stateAndListenersView;

  /**
   * A ConstraintLayout found under the root by R.id.container; it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final SimpleDraweeView thumbnail;

  @NonNull
  public final AppCompatTextView timestamp;

  private EarningsCallCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull EarningsCallStateAndListenersView stateAndListenersView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull SimpleDraweeView thumbnail, @NonNull AppCompatTextView timestamp) {
    this.rootView = rootView;
    this.image = image;
    this.stateAndListenersView = stateAndListenersView;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.thumbnail = thumbnail;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachment forced off, so a non-null parent only supplies layout
   * parameters; the view is added afterwards when attachToParent is true, which then needs a
   * non-null parent for addView.
   */
  @NonNull
  public static EarningsCallCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_call_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallCarouselItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A missing view breaks out of this labelled block with id still holding the failed lookup, so
    // the code after the block runs only on failure; if image and thumbnail are both absent, only
    // R.id.image is reported because it is checked first.
    missingId: {
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.state_and_listeners_view;
      EarningsCallStateAndListenersView stateAndListenersView = ViewBindings.findChildViewById(rootView, id);
      if (stateAndListenersView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.primary_text;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      SimpleDraweeView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.timestamp;
      AppCompatTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root itself must also be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new EarningsCallCarouselItemBinding((ConstraintLayout) rootView, image,
          stateAndListenersView, container, primaryText, secondaryText, thumbnail, timestamp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

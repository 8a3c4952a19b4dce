/*
 * Builds or wraps the poll_unvoted_item tree and exposes a text view, a divider, a medal image and
 * a voter image under its ConstraintLayout root. inflate passes the new tree to bind. bind checks
 * the four children in order and constructs the binding only once all of them are found.
 */
package org.pelnenex.android.activity.databinding;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.appcompat.widget.AppCompatImageView;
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

public final class PollUnvotedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Typed as plain View, so a view of any class with id divider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView winningMedal;

  /**
   * A Fresco SimpleDraweeView bound to id voterImage.
   */
  @NonNull
  public final SimpleDraweeView voterImage;

  private PollUnvotedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull View divider, @NonNull AppCompatImageView winningMedal, @NonNull SimpleDraweeView voterImage) {
    this.rootView = rootView;
    this.textView = textView;
    this.divider = divider;
    this.winningMedal = winningMedal;
    this.voterImage = voterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollUnvotedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind casts the item's own root; addView then attaches it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.poll_unvoted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollUnvotedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // textView comes from id textView4. It is checked first, so when several children are absent
      // this id is the one reported.
      id = R.id.textView4;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.winningMedal;
      AppCompatImageView winningMedal = ViewBindings.findChildViewById(rootView, id);
      if (winningMedal == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.voterImage;
      SimpleDraweeView voterImage = ViewBindings.findChildViewById(rootView, id);
      if (voterImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found.
      return new PollUnvotedItemBinding((ConstraintLayout) rootView, textView, divider, winningMedal, voterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

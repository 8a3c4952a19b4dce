/*
 * Gives typed access to the views of the symbol_stream_message_latest_layout layout. inflate
 * creates the tree without attaching it, optionally adds it to the parent, and then calls bind.
 * bind resolves five required children by id and casts the root to ConstraintLayout. A missing
 * child stops bind with a NullPointerException naming its id, so a returned binding has every
 * child field set.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class SymbolStreamMessageLatestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final AppCompatTextView latestTv;

  @NonNull
  public final AppCompatTextView myPosts;

  @NonNull
  public final AppCompatImageView pausePlayImage;

  @NonNull
  public final AppCompatImageView searchImage;

  /**
   * Holds the same ConstraintLayout as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private SymbolStreamMessageLatestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterIcon, @NonNull AppCompatTextView latestTv,
      @NonNull AppCompatTextView myPosts, @NonNull AppCompatImageView pausePlayImage,
      @NonNull AppCompatImageView searchImage, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.latestTv = latestTv;
    this.myPosts = myPosts;
    this.pausePlayImage = pausePlayImage;
    this.searchImage = searchImage;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolStreamMessageLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent supplies only the layout params; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.symbol_stream_message_latest_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolStreamMessageLatestLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is stored before each lookup, so a null result breaks out with id naming that view.
    // filterIcon is checked first and searchImage last.
    missingId: {
      id = R.id.filterIcon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.latestTv;
      AppCompatTextView latestTv = ViewBindings.findChildViewById(rootView, id);
      if (latestTv == null) {
        break missingId;
      }

      id = R.id.myPosts;
      AppCompatTextView myPosts = ViewBindings.findChildViewById(rootView, id);
      if (myPosts == null) {
        break missingId;
      }

      id = R.id.pausePlayImage;
      AppCompatImageView pausePlayImage = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayImage == null) {
        break missingId;
      }

      id = R.id.searchImage;
      AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new SymbolStreamMessageLatestLayoutBinding(rootContainer, filterIcon,
          latestTv, myPosts, pausePlayImage, searchImage, rootContainer);
    }
    // Converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

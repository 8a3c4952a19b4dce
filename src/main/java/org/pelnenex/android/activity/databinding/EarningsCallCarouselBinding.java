/*
 * Binds the earnings_call_carousel layout: a ConstraintLayout root, three child ConstraintLayouts,
 * an image view, a RecyclerView and two text views. inflate builds the tree and hands its root to
 * bind. bind resolves each child by id in order and throws, naming the first one missing. The root
 * serves two roles: it is returned by getRoot and also stored in the container field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class EarningsCallCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and container always refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the header2 id; secondLayout comes from secondLayout, and secondText from
   * secondText7.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final ConstraintLayout hideableLayout;

  /**
   * rootView and container receive the same argument from bind, so the constructor is handed the
   * root twice.
   */
  private EarningsCallCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull ConstraintLayout hideableLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.container = container;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.hideableLayout = hideableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsCallCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, which bind casts and also stores as
    // container.
    View root = inflater.inflate(R.layout.earnings_call_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Order: header2, secondLayout, imageView6, recyclerView6, title, secondText7, hideableLayout.
    // The container step between them needs no lookup or null check because the caller supplies
    // the root.
    missingId: {
      id = R.id.header2;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root layout itself also serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Uses imageView6; a missing image stops bind before the recycler view is checked.
      id = R.id.imageView6;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView6;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The title id fills the field firstText.
      id = R.id.title;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText7;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The last required view; reaching the constructor means all seven lookups returned
      // non-null.
      id = R.id.hideableLayout;
      ConstraintLayout hideableLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideableLayout == null) {
        break missingId;
      }

      // Both the container cast and this one throw ClassCastException if the root is not a
      // ConstraintLayout.
      return new EarningsCallCarouselBinding((ConstraintLayout) rootView, firstLayout, secondLayout,
          container, imageView, recyclerView, firstText, secondText, hideableLayout);
    }
    // id holds the failed lookup's id, for example one ending in id/secondText7 when every earlier
    // view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

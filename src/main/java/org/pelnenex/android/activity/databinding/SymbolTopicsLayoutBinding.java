/*
 * Binds the symbol_topics_layout layout, whose root is a LinearLayout, into final references to
 * its text views, chip container, two horizontal scroll views and topic metadata views. inflate
 * creates the tree and passes the root to bind. bind looks up fourteen ids in a fixed order and
 * constructs the holder only if every one is found. The first missing id is reported through a
 * NullPointerException carrying its resource name. getRoot returns the LinearLayout root, which
 * differs from the topicsLayout child field.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class SymbolTopicsLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type. bind casts the supplied view to it
   * at the end.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from the id chipContainer and typed as LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat chipContainer;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView moreText;

  /**
   * This field is filled from the id scrollView5. topicsScroll is a second HorizontalScrollView
   * with its own id.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This is a LinearLayout found by the id topicsLayout below the root, so it is not the root
   * itself.
   */
  @NonNull
  public final LinearLayout topicsLayout;

  @NonNull
  public final AppCompatTextView topicDescription;

  @NonNull
  public final ConstraintLayout topicMetaContainer;

  @NonNull
  public final AppCompatTextView topicMetaCreatedAt;

  @NonNull
  public final AppCompatImageView topicMetaDot;

  @NonNull
  public final HorizontalScrollView topicsScroll;

  /**
   * The constructor is private and is called only from bind with non-null views. Arguments are
   * matched by position to fields of the same name.
   */
  private SymbolTopicsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat chipContainer, @NonNull AppCompatTextView countText,
      @NonNull View dividerView, @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView moreText,
      @NonNull HorizontalScrollView scrollView, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayout topicsLayout, @NonNull AppCompatTextView topicDescription, @NonNull ConstraintLayout topicMetaContainer, @NonNull AppCompatTextView topicMetaCreatedAt, @NonNull AppCompatImageView topicMetaDot, @NonNull HorizontalScrollView topicsScroll) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.countText = countText;
    this.dividerView = dividerView;
    this.emptyText = emptyText;
    this.labelText = labelText;
    this.moreText = moreText;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.topicsLayout = topicsLayout;
    this.topicDescription = topicDescription;
    this.topicMetaContainer = topicMetaContainer;
    this.topicMetaCreatedAt = topicMetaCreatedAt;
    this.topicMetaDot = topicMetaDot;
    this.topicsScroll = topicsScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolTopicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.symbol_topics_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolTopicsLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.countText2;
      // findChildViewById searches only descendants of rootView. It returns null when none has the
      // id or when rootView is not a ViewGroup.
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.topicsLayout;
      LinearLayout topicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicsLayout == null) {
        break missingId;
      }

      id = R.id.emptyText2;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.dividerView4;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.labelText4;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.moreText;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.chipContainer;
      LinearLayoutCompat chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      // This lookup and the one for topicsScroll use different ids. Both must exist, and both must
      // be HorizontalScrollView, or the assignment cast throws.
      id = R.id.scrollView5;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleText29;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // These later ids use the fully qualified R, which is the same class as the imported R.
      id = org.pelnenex.android.activity.R.id.topicDescription;
      AppCompatTextView topicDescription = ViewBindings.findChildViewById(rootView, id);
      if (topicDescription == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.topicMetaContainer;
      ConstraintLayout topicMetaContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicMetaContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.topicMetaCreatedAt;
      AppCompatTextView topicMetaCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (topicMetaCreatedAt == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.topicMetaDot;
      AppCompatImageView topicMetaDot = ViewBindings.findChildViewById(rootView, id);
      if (topicMetaDot == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.topicsScroll;
      HorizontalScrollView topicsScroll = ViewBindings.findChildViewById(rootView, id);
      if (topicsScroll == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another ViewGroup type throws
      // ClassCastException here.
      return new SymbolTopicsLayoutBinding((LinearLayout) rootView, chipContainer, countText,
          dividerView, emptyText, labelText, moreText, scrollView, titleText, topicsLayout, topicDescription, topicMetaContainer, topicMetaCreatedAt, topicMetaDot, topicsScroll);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

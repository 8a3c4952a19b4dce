/*
 * Binds the symbol_stream_message_trending_latest_layout_v2 layout, which has a ConstraintLayout
 * root, into typed, final view references. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind runs fifteen id lookups in a
 * fixed order and calls the private constructor only when every lookup succeeds. A missing id ends
 * binding with a NullPointerException that names the first absent view's resource.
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

public final class SymbolStreamMessageTrendingLatestLayoutV2Binding implements ViewBinding {
  /**
   * This is the root of the bound tree, returned by getRoot. bind also stores the same object in
   * wrapperLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the id headerLayout2, not an id matching its name, so the layout
   * must keep that id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field is filled from the id bodyLayout.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * This field is not looked up by id. bind casts the root itself and stores it here, so it is the
   * instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout wrapperLayout;

  /**
   * This field is filled from the id headerLayout3.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * This field is filled from the id iconImage10. iconImage comes from badgeImage2 and arrowImage
   * from badgeImage3.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout clFilterIndicator;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View imageFilter;

  @NonNull
  public final View imageSearch;

  /**
   * The constructor is private, so instances come only from bind, which passes only non-null
   * views. It only assigns fields.
   */
  private SymbolStreamMessageTrendingLatestLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout wrapperLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText,
      @NonNull View dividerView, @NonNull View separatorView, @NonNull ConstraintLayout clFilterIndicator, @NonNull ConstraintLayout clRoot, @NonNull View imageFilter, @NonNull View imageSearch) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.wrapperLayout = wrapperLayout;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.clFilterIndicator = clFilterIndicator;
    this.clRoot = clRoot;
    this.imageFilter = imageFilter;
    this.imageSearch = imageSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolStreamMessageTrendingLatestLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when the caller wants to attach. The parent then only
    // supplies layout params, and the returned view is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.symbol_stream_message_trending_latest_layout_v2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolStreamMessageTrendingLatestLayoutV2Binding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so after a break, id still holds the one that
    // failed. The block can only be left by a break or by the return at its end.
    missingId: {
      id = R.id.headerLayout2;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no child has the id or the root is not a ViewGroup. Assigning to a declared type
      // casts, so a view of another class throws ClassCastException.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast after two lookups. A ViewGroup root that is not a ConstraintLayout, but
      // has both children, throws ClassCastException here instead of the missing-view error.
      ConstraintLayout wrapperLayout = (ConstraintLayout) rootView;

      id = R.id.headerLayout3;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage10;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badgeImage2;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badgeImage3;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.message_text6;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText7;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText25;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dividerView5;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.separatorView3;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The fully qualified R names the same class as the imported R, so these ids come from the
      // same resource table.
      id = org.pelnenex.android.activity.R.id.clFilterIndicator;
      ConstraintLayout clFilterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clFilterIndicator == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.imageFilter;
      View imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.imageSearch;
      View imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      // The root is passed twice: as rootView, and as wrapperLayout through the earlier cast.
      return new SymbolStreamMessageTrendingLatestLayoutV2Binding((ConstraintLayout) rootView,
          contentLayout, footerLayout, wrapperLayout, headerLayout, avatarImage, iconImage,
          arrowImage, subtitleText, timeText, titleText, dividerView, separatorView, clFilterIndicator, clRoot, imageFilter, imageSearch);
    }
    // getResourceName turns the failing numeric id into its package:type/name form, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds symbol_stream_message_tab_dropdown_layout: a tab header, a dropdown body and an options
 * list, with arrow, icon, check and badge images, title and subtitle text, a filter indicator and
 * filter and search views. inflate builds the tree and passes it to bind. bind looks up fourteen
 * children by id in a fixed order and throws NullPointerException naming the first one missing.
 * The root itself fills contentLayout as well as the private rootView that getRoot returns.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class SymbolStreamMessageTabDropdownLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatImageView checkImage;

  /**
   * Same object that getRoot returns; bind sets it from the root view, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout dropdownLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout clFilterIndicator;

  /**
   * A descendant found through the id clRoot, not the root of this tree; the root is what
   * contentLayout and getRoot give.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * imageFilter and imageSearch are typed as View, so any widget under those ids is accepted
   * without a cast error.
   */
  @NonNull
  public final View imageFilter;

  @NonNull
  public final View imageSearch;

  /**
   * The parameter order differs from the field order; bind passes its arguments in this parameter
   * order, so add new views to both places by name.
   */
  private SymbolStreamMessageTabDropdownLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorView, @NonNull ConstraintLayout tabLayout,
      @NonNull ConstraintLayout dropdownLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView checkImage, @NonNull AppCompatImageView badgeImage,
      @NonNull LinearLayout optionsLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout clFilterIndicator, @NonNull ConstraintLayout clRoot, @NonNull View imageFilter, @NonNull View imageSearch) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.checkImage = checkImage;
    this.contentLayout = contentLayout;
    this.dropdownLayout = dropdownLayout;
    this.iconImage = iconImage;
    this.optionsLayout = optionsLayout;
    this.separatorView = separatorView;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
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
  public static SymbolStreamMessageTabDropdownLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params; when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.symbol_stream_message_tab_dropdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolStreamMessageTabDropdownLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // tabLayout and dropdownLayout take the ids headerLayout2 and bodyLayout, the same ids the
      // latest-message V2 binding uses for its header and body.
      id = R.id.headerLayout2;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ConstraintLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayout == null) {
        break missingId;
      }

      // Needs no lookup, so it can never take the missing-id path; a root that is not a
      // ConstraintLayout throws ClassCastException here, once the first three lookups have
      // succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.arrowImage2;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iconImage10;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // checkImage is bound to badgeImage2 and badgeImage to badgeImage3, so the field names do
      // not line up with the ids.
      id = R.id.badgeImage2;
      AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.badgeImage3;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // titleText reads from the id message_text6 and subtitleText from subtitleText9, not from
      // ids matching the field names.
      id = R.id.message_text6;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText9;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.clFilterIndicator;
      ConstraintLayout clFilterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clFilterIndicator == null) {
        break missingId;
      }

      // Found only among the root's descendants, so this requires a child with the id clRoot even
      // though the root is already bound.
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

      // The root is cast again here; it is the same object already stored as contentLayout.
      return new SymbolStreamMessageTabDropdownLayoutBinding((ConstraintLayout) rootView,
          separatorView, tabLayout, dropdownLayout, contentLayout, arrowImage, iconImage,
          checkImage, badgeImage, optionsLayout, titleText, subtitleText, clFilterIndicator, clRoot, imageFilter, imageSearch);
    }
    // Changing the lookup order above changes which id is named when several views are missing,
    // because id keeps only the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a recently viewed item with a ConstraintLayout root that holds image, badge and text
 * views, several of them SimpleDraweeView image views. inflate inflates
 * R.layout.recently_viewed_prefill_item and hands the root to bind. bind finds ten required views
 * by ID in a fixed order, throws a NullPointerException naming the first one not found, and
 * otherwise passes them to the private constructor, which stores them in public final fields read
 * by callers.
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

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class RecentlyViewedPrefillItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID avatar3.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * Filled from the view with ID verifiedIcon, separate from officialBadge, which comes from
   * officialBadge.
   */
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final SimpleDraweeView chart;

  /**
   * Filled from the view with ID txtTitle, while nameText comes from nameText.
   */
  @NonNull
  public final AppCompatTextView name;

  /**
   * Filled from the view with ID statusIcon.
   */
  @NonNull
  public final SimpleDraweeView svAvatar;

  @NonNull
  public final SimpleDraweeView customBadge;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView officialBadge;

  @NonNull
  public final SimpleDraweeView recentlyViewedLogo;

  @NonNull
  public final SimpleDraweeView representativeBadge;

  /**
   * bind passes arguments in exactly this order; avatar, chart, svAvatar, customBadge,
   * recentlyViewedLogo and representativeBadge share one type, so a reorder among them would
   * compile yet swap views.
   */
  private RecentlyViewedPrefillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull AppCompatImageView badge,
      @NonNull SimpleDraweeView chart, @NonNull AppCompatTextView name,
      @NonNull SimpleDraweeView svAvatar, @NonNull SimpleDraweeView customBadge, @NonNull AppCompatTextView nameText, @NonNull AppCompatImageView officialBadge, @NonNull SimpleDraweeView recentlyViewedLogo, @NonNull SimpleDraweeView representativeBadge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.chart = chart;
    this.name = name;
    this.svAvatar = svAvatar;
    this.customBadge = customBadge;
    this.nameText = nameText;
    this.officialBadge = officialBadge;
    this.recentlyViewedLogo = recentlyViewedLogo;
    this.representativeBadge = representativeBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyViewedPrefillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recently_viewed_prefill_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyViewedPrefillItemBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in sequence; the first null breaks out with id set to that ID, so none of
    // the later views is searched.
    missingId: {
      id = R.id.avatar3;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      // A view under verifiedIcon that is not an AppCompatImageView fails with ClassCastException
      // here, not with the missing-view exception.
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.chart;
      SimpleDraweeView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      SimpleDraweeView svAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svAvatar == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported one, so these IDs resolve like the
      // earlier ones.
      id = org.pelnenex.android.activity.R.id.customBadge;
      SimpleDraweeView customBadge = ViewBindings.findChildViewById(rootView, id);
      if (customBadge == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.officialBadge;
      AppCompatImageView officialBadge = ViewBindings.findChildViewById(rootView, id);
      if (officialBadge == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.recentlyViewedLogo;
      SimpleDraweeView recentlyViewedLogo = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedLogo == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.representativeBadge;
      SimpleDraweeView representativeBadge = ViewBindings.findChildViewById(rootView, id);
      if (representativeBadge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecentlyViewedPrefillItemBinding((ConstraintLayout) rootView, avatar, badge,
          chart, name, svAvatar, customBadge, nameText, officialBadge, recentlyViewedLogo, representativeBadge);
    }
    // For example, if statusIcon is absent, the message carries the full resource name of
    // statusIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the follow_user2 layout, including a nested binding for an included shimmer layout. bind
 * looks up each child by id in field order, hands the shimmer view to
 * AccountsToFollowShimmerLayoutBinding.bind, and uses the root itself as contentLayout. The first
 * missing view stops the lookups and throws a NullPointerException with its resource name. inflate
 * builds the view unattached, adds it to the parent on request, and then binds it.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class FollowUser2Binding implements ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * A binding rather than a view: it wraps the child with id shimmerLayout through
    * AccountsToFollowShimmerLayoutBinding.bind.
    */
   @NonNull
   public final AccountsToFollowShimmerLayoutBinding shimmerLayout;

   @NonNull
   public final AppCompatImageView iconImage;

   /**
    * The same object as the root; bind passes the cast root both as rootView and in this slot.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * Once a ViewStub is inflated it removes itself from its parent, so after that this reference
    * points to a detached stub rather than the inflated content.
    */
   @NonNull
   public final ViewStub stubView;

   @NonNull
   public final AppCompatTextView headerText;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final AppCompatTextView countText;

   @NonNull
   public final View noResultsAvailable;

   @NonNull
   public final View viewAll;

  private FollowUser2Binding(ConstraintLayout rootView,
      @NonNull AccountsToFollowShimmerLayoutBinding shimmerLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ViewStub stubView, @NonNull AppCompatTextView headerText,
      @NonNull RecyclerView userList, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView countText, @NonNull View noResultsAvailable, @NonNull View viewAll) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.stubView = stubView;
    this.headerText = headerText;
    this.recyclerView = userList;
    this.titleText = titleText;
    this.countText = countText;
    this.noResultsAvailable = noResultsAvailable;
    this.viewAll = viewAll;
  }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
    return rootView;
  }

   /**
    * The root must be a ConstraintLayout for the cast. Example: if the shimmer child exists but
    * iconImage11 does not, the nested binding has already been built when the block exits with id
    * R.id.iconImage11, and it is dropped along with the rest.
    */
   @NonNull
   public static FollowUser2Binding bind(@NonNull View rootView) {
    // The block is left on the first missing child view; id then holds that view's id.
    int id;
    missingId: {
    id = R.id.shimmerLayout;
    View shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmerLayout);
    if (shimmerLayout == null) {
      break missingId;
    }
    // The shimmer view is null-checked before the nested bind runs on it, so a missing include is
    // reported as shimmerLayout.
    AccountsToFollowShimmerLayoutBinding binding_shimmerLayout = AccountsToFollowShimmerLayoutBinding.bind(shimmerLayout);

    id = R.id.iconImage11;
    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage11);
    if (iconImage == null) {
      break missingId;
    }

    // The root is cast once and reused for both rootView and contentLayout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    id = R.id.stubView;
    ViewStub stubView = ViewBindings.findChildViewById(rootView, R.id.stubView);
    if (stubView == null) {
      break missingId;
    }

    id = R.id.headerText3;
    AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, R.id.headerText3);
    if (headerText == null) {
      break missingId;
    }

    id = R.id.recyclerView6;
    RecyclerView userList = ViewBindings.findChildViewById(rootView, R.id.recyclerView6);
    if (userList == null) {
      break missingId;
    }

    // titleText uses id title, and countText uses id secondText7.
    id = R.id.title;
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.secondText7;
    AppCompatTextView countText = ViewBindings.findChildViewById(rootView, R.id.secondText7);
    if (countText == null) {
      break missingId;
    }

    id = R.id.noResultsAvailable;
    View noResultsAvailable = ViewBindings.findChildViewById(rootView, id);
    if (noResultsAvailable == null) {
      break missingId;
    }

    id = R.id.viewAll;
    View viewAll = ViewBindings.findChildViewById(rootView, id);
    if (viewAll == null) {
      break missingId;
    }

    // contentLayout goes in first as the root and again in its own slot.
    return new FollowUser2Binding(contentLayout, binding_shimmerLayout, iconImage,
        contentLayout, stubView, headerText, userList, titleText, countText, noResultsAvailable, viewAll);
  }
  // Reached only through a break; the resource name of the failing id becomes part of the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   /**
    * Inflates unattached, adds the root to parent when attachToParent is true (parent must then be
    * non-null), and binds it.
    */
   @NonNull
   public static FollowUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_user2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

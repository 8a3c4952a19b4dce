/*
 * Gives typed access to the views of the user_profile_stream_layout resource. inflate builds the
 * view tree and hands its root to bind. bind looks up the title, the shimmer placeholder, the
 * stream list and the no-data text under a RelativeLayout root, then packs them into a holder
 * whose fields are final. The placeholder is wrapped again by
 * UserProfileStreamShimmerLayoutBinding.bind, so a missing view at either level stops binding with
 * a NullPointerException.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class UserProfileStreamLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final UserProfileStreamShimmerLayoutBinding shimmerLayout;

  @NonNull
  public final RecyclerView userStreamRecyclerView;

  @NonNull
  public final AppCompatTextView userProfileNoDataTv;

  private UserProfileStreamLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleText,
      @NonNull UserProfileStreamShimmerLayoutBinding shimmerLayout,
      @NonNull RecyclerView streamList, @NonNull AppCompatTextView userProfileNoDataTv) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.shimmerLayout = shimmerLayout;
    this.userStreamRecyclerView = streamList;
    this.userProfileNoDataTv = userProfileNoDataTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileStreamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params for the root, but the addView below
    // does the attaching. Parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_stream_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileStreamLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the null check. Leaving the block at the first null
    // therefore lets the code after it name exactly that view. Once an earlier view is missing,
    // later ones are never checked.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // This call can throw by itself if shimmer_view is missing inside the placeholder. In that
      // case the message names that inner id, not an id of this layout.
      UserProfileStreamShimmerLayoutBinding binding_shimmerLayout = UserProfileStreamShimmerLayoutBinding.bind(shimmerLayout);

      id = R.id.stream_list;
      RecyclerView streamList = ViewBindings.findChildViewById(rootView, id);
      if (streamList == null) {
        break missingId;
      }

      id = R.id.userProfileNoDataTv;
      AppCompatTextView userProfileNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (userProfileNoDataTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new UserProfileStreamLayoutBinding((RelativeLayout) rootView, titleText,
          binding_shimmerLayout, streamList, userProfileNoDataTv);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing stream_list yields a message ending in id/stream_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the user profile loading placeholder. Unlike the other bindings here, the
 * layout's root is itself the ShimmerFrameLayout, so bind needs only one child lookup. The root is
 * exposed twice: through getRoot and through the shimmerFrameLayout field.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import org.pelnenex.android.activity.R;

/**
 * View binding for fragment_user_profile_shimmer.xml. The loading placeholder of the user profile.
 */
public final class FragmentUserProfileShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout userProfileShimmerLayout;

  private FragmentUserProfileShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull LinearLayout userProfileShimmerLayout) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.userProfileShimmerLayout = userProfileShimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_profile_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileShimmerBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail at once with the message "rootView", instead of
    // failing later inside the lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The inner LinearLayout is the only child looked up. Its absence throws with the resource
    // name in the message.
    int id = R.id.userProfileShimmerLayout;
    LinearLayout userProfileShimmerLayout = ViewBindings.findChildViewById(rootView, id);
    if (userProfileShimmerLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The same root object is passed for both parameters, so getRoot() and shimmerFrameLayout
    // return one view. The cast fails if the root is any other type.
    return new FragmentUserProfileShimmerBinding((ShimmerFrameLayout) rootView,
        (ShimmerFrameLayout) rootView, userProfileShimmerLayout);
  }
}

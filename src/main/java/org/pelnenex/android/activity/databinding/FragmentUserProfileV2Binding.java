/*
 * Wraps the inflated user-profile layout, whose root is a ConstraintLayout, and exposes its
 * required child views as final fields. inflate builds the view tree from fragment_user_profile_v2
 * and hands it to bind. bind looks up each child by id in a fixed order and wraps three included
 * sub-layouts in their own binding classes. It calls the private constructor only when every
 * lookup succeeds. The first absent view stops binding with a NullPointerException naming that
 * view's resource.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.video.customviews.FullScreenVideoView;

public final class FragmentUserProfileV2Binding implements ViewBinding {
    /**
     * The same view bind searched, cast to ConstraintLayout, and the value getRoot returns.
     */
    private final ConstraintLayout rootView;

    public final AppBarLayout appbarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Filled from the view with id fab2.
     */
    public final FloatingActionButton composeActionButton;
    public final FullScreenVideoView fullScreenVideoView;
    public final TabLayout tabLayout;
    public final View separator;
    public final ViewPager2 viewPager;
    /**
     * Binding for the included view with id bioLayout, built by UserProfileBioLayoutBinding.bind
     * on that view rather than held as a raw View.
     */
    public final UserProfileBioLayoutBinding vProfile;
    public final AppCompatTextView text;
    /**
     * Binding for the included view with id shimmer3, built by
     * FragmentUserProfileShimmerBinding.bind.
     */
    public final FragmentUserProfileShimmerBinding v2ProfileShimmer;
    public final SwipeRefreshLayout userProfileSwipeToRefreshLayout;

    /**
     * Filled from the view with id userProfileEmptyStateTextView, the last view bind looks up.
     */
    @NonNull
    public final AppCompatTextView userProfileEmptyStateTextView;
    /**
     * Binding for the included view with id toolbar8, built by CenterTitleToolbarBinding.bind.
     */
    public final CenterTitleToolbarBinding toolbar;

    private FragmentUserProfileV2Binding(ConstraintLayout rootView,
                                         AppBarLayout appBar,
                                         CollapsingToolbarLayout collapsingToolbar,
                                         FloatingActionButton fab,
                                         FullScreenVideoView video,
                                         TabLayout tabs,
                                         View separator,
                                         ViewPager2 pager,
                                         UserProfileBioLayoutBinding bioLayout,
                                         AppCompatTextView text,
                                         FragmentUserProfileShimmerBinding shimmer,
                                         SwipeRefreshLayout swipeRefresh,
                                         CenterTitleToolbarBinding toolbar, @NonNull AppCompatTextView userProfileEmptyStateTextView) {
        this.rootView = rootView;
        this.appbarLayout = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.composeActionButton = fab;
        this.fullScreenVideoView = video;
        this.tabLayout = tabs;
        this.separator = separator;
        this.viewPager = pager;
        this.vProfile = bioLayout;
        this.text = text;
        this.v2ProfileShimmer = shimmer;
        this.userProfileSwipeToRefreshLayout = swipeRefresh;
        this.toolbar = toolbar;
        this.userProfileEmptyStateTextView = userProfileEmptyStateTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the final constructor call throws
     * ClassCastException. Each id is stored before its lookup, so on a break the code after the
     * block reports the view that was actually missing.
     */
    public static FragmentUserProfileV2Binding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Example: if app_bar is found but collapsingToolbar2 is not, id still holds
            // R.id.collapsingToolbar2 at the break. The message names collapsingToolbar2, and no
            // later lookup runs.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar2;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsingToolbar2);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.fab2;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab2);
            if (fab == null) {
                break missingId;
            }

            id = R.id.videoView;
            FullScreenVideoView video = ViewBindings.findChildViewById(rootView, R.id.videoView);
            if (video == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.separator2;
            View separator = ViewBindings.findChildViewById(rootView, R.id.separator2);
            if (separator == null) {
                break missingId;
            }

            id = R.id.pager3;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager3);
            if (pager == null) {
                break missingId;
            }

            id = R.id.bioLayout;
            // This is looked up as a plain View because its children are reached through its own
            // binding class. A null here stops binding before that bind is tried.
            View bioLayout = ViewBindings.findChildViewById(rootView, R.id.bioLayout);
            if (bioLayout == null) {
                break missingId;
            }
            UserProfileBioLayoutBinding binding_bioLayout = UserProfileBioLayoutBinding.bind(bioLayout);

            id = R.id.text3;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text3);
            if (text == null) {
                break missingId;
            }

            id = R.id.shimmer3;
            View shimmer = ViewBindings.findChildViewById(rootView, R.id.shimmer3);
            if (shimmer == null) {
                break missingId;
            }
            FragmentUserProfileShimmerBinding binding_shimmer = FragmentUserProfileShimmerBinding.bind(shimmer);

            id = R.id.swipe_refresh2;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh2);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar8;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar8);
            if (toolbar == null) {
                break missingId;
            }
            CenterTitleToolbarBinding binding_toolbar = CenterTitleToolbarBinding.bind(toolbar);

            // This lookup passes id itself and the fully qualified R, which is the same R class
            // imported above.
            id = org.pelnenex.android.activity.R.id.userProfileEmptyStateTextView;
            AppCompatTextView userProfileEmptyStateTextView = ViewBindings.findChildViewById(rootView, id);
            if (userProfileEmptyStateTextView == null) {
              break missingId;
            }

            // Reached only when all thirteen lookups succeeded. text and
            // userProfileEmptyStateTextView are both AppCompatTextView, so swapping them against
            // the constructor's parameter order would still compile but bind the wrong views.
            return new FragmentUserProfileV2Binding((ConstraintLayout) rootView, appBar, collapsingToolbar, fab,
                    video, tabs, separator, pager, binding_bioLayout, text, binding_shimmer, swipeRefresh,
                    binding_toolbar, userProfileEmptyStateTextView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentUserProfileV2Binding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false so that parent can supply layout params
        // without the view being added. It is then added by hand below. parent must be non-null
        // when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(org.pelnenex.android.activity.R.layout.fragment_user_profile_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

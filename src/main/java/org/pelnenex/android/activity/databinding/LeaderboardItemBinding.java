package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.competition.customviews.LeaderboardView;

/**
 * Binds a leaderboard item root holding the leaderboard view and two state layouts, each wrapped
 * in its own nested binding.
 */
public final class LeaderboardItemBinding implements ViewBinding {
    @NonNull
    public final LeaderboardLaunchingSoonLayoutBinding launchingSoon;
    @NonNull
    public final LeaderboardView leaderboard;
    @NonNull
    public final LeaderboardUpcomingNoEntrantsLayoutBinding upcomingNoEntrants;
    @NonNull
    private final ConstraintLayout rootView;

    private LeaderboardItemBinding(@NonNull ConstraintLayout rootView, @NonNull LeaderboardLaunchingSoonLayoutBinding launchingSoon, @NonNull LeaderboardView leaderboard, @NonNull LeaderboardUpcomingNoEntrantsLayoutBinding upcomingNoEntrants) {
        this.rootView = rootView;
        this.launchingSoon = launchingSoon;
        this.leaderboard = leaderboard;
        this.upcomingNoEntrants = upcomingNoEntrants;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets false so parent only supplies layout params; attaching happens through
     * addView. attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558761, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaderboardItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and id is reassigned before each one, so on failure id
        // names the first missing view.
        missingId: {
            id = 2131363270;
            View launchingSoon = ViewBindings.findChildViewById(rootView, id);
            if (launchingSoon != null) {
                // Binding the nested layout here throws its own missing-view error if one of its
                // children is absent.
                LeaderboardLaunchingSoonLayoutBinding binding_launchingSoon = LeaderboardLaunchingSoonLayoutBinding.bind(launchingSoon);
                id = 2131363277;
                LeaderboardView leaderboard = ViewBindings.findChildViewById(rootView, id);
                if (leaderboard != null) {
                    id = 2131363603;
                    View upcomingNoEntrants = ViewBindings.findChildViewById(rootView, id);
                    if (upcomingNoEntrants != null) {
                        LeaderboardUpcomingNoEntrantsLayoutBinding binding_upcomingNoEntrants = LeaderboardUpcomingNoEntrantsLayoutBinding.bind(upcomingNoEntrants);
                        // The cast throws ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new LeaderboardItemBinding((ConstraintLayout) rootView, binding_launchingSoon, leaderboard, binding_upcomingNoEntrants);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

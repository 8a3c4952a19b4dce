/*
 * Wraps the inflated leaderboard_item layout and keeps typed, non-null references to its child
 * views, so callers reach them as fields instead of looking them up. inflate builds the view tree
 * and hands it to bind. bind finds each child by ID, wraps the two nested sections in their own
 * binding classes and passes everything to the private constructor. If a required view is missing,
 * bind throws a NullPointerException that names that view's resource, so no binding is built with
 * a null field.
 */
package org.pelnenex.android.activity.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.competition.customviews.LeaderboardView;

public final class LeaderboardItemBinding implements ViewBinding {
    /**
     * Binding for the nested section found under the launchingSoon ID. Its fields reach that
     * section's views, and its getRoot returns the same view this bind found.
     */
    @NonNull
    public final LeaderboardLaunchingSoonLayoutBinding launchingSoonLayout;
    /**
     * Found under the leaderboard ID. The lookup is generic, so a view of another type under that
     * ID throws ClassCastException when bind assigns it.
     */
    @NonNull
    public final LeaderboardView leaderboard;
    /**
     * Binding for the nested section found under the upcomingNoEntrants ID, built by
     * LeaderboardUpcomingNoEntrantsLayoutBinding.bind during this class's bind.
     */
    @NonNull
    public final LeaderboardUpcomingNoEntrantsLayoutBinding upcomingNoEntrants;

    @NonNull
    public final ConstraintLayout badgeContainer;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final ConstraintLayout joinRankLayout;

    @NonNull
    public final AppCompatTextView joinTV;

    @NonNull
    public final AppCompatImageView leftChangeCaret;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final ConstraintLayout rankContainer;

    @NonNull
    public final AppCompatTextView rankTV;

    @NonNull
    public final AppCompatTextView rankText;

    @NonNull
    public final AppCompatTextView rankValueTV;

    @NonNull
    public final AppCompatImageView rightChangeCaret;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;
    /**
     * Top view of the layout. bind casts the passed view to ConstraintLayout only after every
     * child lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The launchingSoon parameter is stored in launchingSoonLayout. Many arguments share a
     * type, so two swapped arguments in the call would still compile and would bind the wrong
     * views.
     */
    private LeaderboardItemBinding(@NonNull ConstraintLayout rootView, @NonNull LeaderboardLaunchingSoonLayoutBinding launchingSoon, @NonNull LeaderboardView leaderboard, @NonNull LeaderboardUpcomingNoEntrantsLayoutBinding upcomingNoEntrants, @NonNull ConstraintLayout badgeContainer, @NonNull ConstraintLayout detailsLayout, @NonNull ConstraintLayout joinRankLayout, @NonNull AppCompatTextView joinTV, @NonNull AppCompatImageView leftChangeCaret, @NonNull AppCompatTextView nameText, @NonNull ConstraintLayout rankContainer, @NonNull AppCompatTextView rankTV, @NonNull AppCompatTextView rankText, @NonNull AppCompatTextView rankValueTV, @NonNull AppCompatImageView rightChangeCaret, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.launchingSoonLayout = launchingSoon;
        this.leaderboard = leaderboard;
        this.upcomingNoEntrants = upcomingNoEntrants;
        this.badgeContainer = badgeContainer;
        this.detailsLayout = detailsLayout;
        this.joinRankLayout = joinRankLayout;
        this.joinTV = joinTV;
        this.leftChangeCaret = leftChangeCaret;
        this.nameText = nameText;
        this.rankContainer = rankContainer;
        this.rankTV = rankTV;
        this.rankText = rankText;
        this.rankValueTV = rankValueTV;
        this.rightChangeCaret = rightChangeCaret;
        this.textOne = textOne;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToRoot false, so the returned view is the layout's own root
     * rather than parent, which is what bind needs. Attaching is then done by hand with addView.
     * Passing true for attachToParent therefore requires a non-null parent.
     */
    @NonNull
    public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.leaderboard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in a fixed order and writes each ID into id before its lookup. The first
     * lookup that returns null leaves the labeled block, and the code after the block turns the ID
     * still held in id into a resource name for the exception. For example, if launchingSoon and
     * leaderboard are found but upcomingNoEntrants is not, id holds upcomingNoEntrants' ID and the
     * message names that entry.
     */
    @NonNull
    public static LeaderboardItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.launchingSoon;
            View launchingSoon = ViewBindings.findChildViewById(rootView, id);
            if (launchingSoon != null) {
                // The nested binding runs its own lookups inside the found view. A view missing
                // there throws from LeaderboardLaunchingSoonLayoutBinding.bind with that section's
                // ID, before the leaderboard lookup is tried.
                LeaderboardLaunchingSoonLayoutBinding binding_launchingSoon = LeaderboardLaunchingSoonLayoutBinding.bind(launchingSoon);
                id = R.id.leaderboard;
                LeaderboardView leaderboard = ViewBindings.findChildViewById(rootView, id);
                if (leaderboard != null) {
                    id = R.id.upcomingNoEntrants;
                    View upcomingNoEntrants = ViewBindings.findChildViewById(rootView, id);
                    if (upcomingNoEntrants != null) {
                        LeaderboardUpcomingNoEntrantsLayoutBinding binding_upcomingNoEntrants = LeaderboardUpcomingNoEntrantsLayoutBinding.bind(upcomingNoEntrants);
                        // From here on, a missing view jumps out with break instead of opening
                        // another nested if. Both shapes end at the same throw, with id naming the
                        // view that was not found.
                        id = org.pelnenex.android.activity.R.id.badgeContainer;
                        ConstraintLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
                        if (badgeContainer == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.detailsLayout;
                        ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
                        if (detailsLayout == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.joinRankLayout;
                        ConstraintLayout joinRankLayout = ViewBindings.findChildViewById(rootView, id);
                        if (joinRankLayout == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.joinTV;
                        AppCompatTextView joinTV = ViewBindings.findChildViewById(rootView, id);
                        if (joinTV == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.leftChangeCaret;
                        AppCompatImageView leftChangeCaret = ViewBindings.findChildViewById(rootView, id);
                        if (leftChangeCaret == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.nameText;
                        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                        if (nameText == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.rankContainer;
                        ConstraintLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
                        if (rankContainer == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.rankTV;
                        AppCompatTextView rankTV = ViewBindings.findChildViewById(rootView, id);
                        if (rankTV == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.rankText;
                        AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
                        if (rankText == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.rankValueTV;
                        AppCompatTextView rankValueTV = ViewBindings.findChildViewById(rootView, id);
                        if (rankValueTV == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.rightChangeCaret;
                        AppCompatImageView rightChangeCaret = ViewBindings.findChildViewById(rootView, id);
                        if (rightChangeCaret == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.textOne;
                        AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
                        if (textOne == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.titleText;
                        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText == null) {
                          break missingId;
                        }

                        id = org.pelnenex.android.activity.R.id.valueText;
                        AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
                        if (valueText == null) {
                          break missingId;
                        }

                        // Reached only when all seventeen lookups succeeded. The cast of rootView
                        // happens here, so a root that is not a ConstraintLayout surfaces as
                        // ClassCastException only after every child was found.
                        return new LeaderboardItemBinding((ConstraintLayout) rootView, binding_launchingSoon, leaderboard, binding_upcomingNoEntrants, badgeContainer, detailsLayout, joinRankLayout, joinTV, leftChangeCaret, nameText, rankContainer, rankTV, rankText, rankValueTV, rightChangeCaret, textOne, titleText, valueText);
                    }
                }
            }
            // Reached when one of the first three nested checks failed, and falls through to the
            // throw below.
            break missingId;
        }
        // getResourceName turns the ID still held in id into a name of the form
        // package:type/entry. The failure is raised as a NullPointerException, so a caller
        // handling a layout that lacks a required view must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

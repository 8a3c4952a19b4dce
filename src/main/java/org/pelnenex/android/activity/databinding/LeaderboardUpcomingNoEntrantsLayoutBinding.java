/*
 * Binds the no-entrants section of an upcoming leaderboard: two guidelines, an action button, a
 * message, a title and an image inside a ConstraintLayout root. LeaderboardItemBinding.bind calls
 * bind on the view it finds under upcomingNoEntrants. bind checks six children in order and throws
 * a NullPointerException naming the first one that is missing, so every public field is non-null
 * once it returns.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class LeaderboardUpcomingNoEntrantsLayoutBinding implements ViewBinding {
    /**
     * The field names differ from the IDs. firstGuideline is found under startGuideline and
     * secondGuideline under endGuideline.
     */
    @NonNull
    public final Guideline firstGuideline;
    @NonNull
    public final Guideline secondGuideline;
    /**
     * Found under actionButton4. The lookup is generic, so a view of another type there throws
     * ClassCastException at assignment.
     */
    @NonNull
    public final AppCompatButton joinButton;
    /**
     * Same object as rootView, exposed as a public typed field.
     */
    @NonNull
    public final ConstraintLayout noEntrants;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments arrive in lookup order, not field order. message and title share a type, so their
     * positions in bind's call must match this list, or each text would land in the other view.
     */
    private LeaderboardUpcomingNoEntrantsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline, @NonNull AppCompatButton button, @NonNull AppCompatTextView message, @NonNull ConstraintLayout container, @NonNull AppCompatTextView title, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.joinButton = button;
        this.noEntrants = container;
        this.image = image;
        this.message = message;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each step sets id before its lookup, so the throw below reports the ID that was not found.
     * For example, if both guidelines exist but actionButton4 does not, the message names
     * actionButton4 and the later lookups are never tried.
     */
    @NonNull
    public static LeaderboardUpcomingNoEntrantsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.startGuideline;
            Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
            if (firstGuideline != null) {
                id = R.id.endGuideline;
                Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
                if (secondGuideline != null) {
                    id = R.id.actionButton4;
                    AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        // The launching-soon section uses the same message and title IDs. Each
                        // binding searches only under the root it was given, so the two sections
                        // do not pick up each other's views.
                        id = R.id.message;
                        AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
                        if (message != null) {
                            // Cast only after the first four children are found. It throws
                            // ClassCastException if the section's root is not a ConstraintLayout.
                            ConstraintLayout container = (ConstraintLayout) rootView;

                            id = R.id.title;
                            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.image4;
                                AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
                                if (image != null) {
                                    return new LeaderboardUpcomingNoEntrantsLayoutBinding((ConstraintLayout) rootView, firstGuideline, secondGuideline, button, message, container, title, image);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

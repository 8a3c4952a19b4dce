/*
 * Binds one user row of a leaderboard: an avatar image, an avatarFrame view, a name, a score and a
 * divider in a ConstraintLayout root. inflate builds the row from leaderboard_user_layout and
 * passes it to bind. bind finds the five children in order and throws a NullPointerException
 * naming the first missing one. The result gives callers typed, non-null access to each view.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class LeaderboardUserLayoutBinding implements ViewBinding {
    /**
     * A SimpleDraweeView from the Fresco library, found under the avatar ID. A view of another
     * type there throws ClassCastException at assignment.
     */
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final View avatarFrame;
    @NonNull
    public final View divider;
    /**
     * Found under titleText20, the same ID the header layout uses for its title. Lookups are
     * limited to this row's root, so the shared ID does not clash.
     */
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView score;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters follow lookup order. name and score share a type, so their order in bind's call
     * must match.
     */
    private LeaderboardUserLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatar, @NonNull View avatarFrame, @NonNull AppCompatTextView name, @NonNull AppCompatTextView score, @NonNull View divider) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.name = name;
        this.score = score;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so bind receives the row's own root, then calls addView only when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static LeaderboardUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.leaderboard_user_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is avatar, avatarFrame, titleText20, score, divider13. For example, a row missing
     * only score throws with id holding score's ID: the first three lookups succeed, and divider13
     * is never tried.
     */
    @NonNull
    public static LeaderboardUserLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.avatarFrame;
                View avatarFrame = ViewBindings.findChildViewById(rootView, id);
                if (avatarFrame != null) {
                    id = R.id.titleText20;
                    AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        id = R.id.score;
                        AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
                        if (score != null) {
                            id = R.id.divider13;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // All five children were found. Only now is rootView cast to
                                // ConstraintLayout, so a wrong root type shows up as
                                // ClassCastException rather than as a missing-view message.
                                return new LeaderboardUserLayoutBinding((ConstraintLayout) rootView, avatar, avatarFrame, name, score, divider);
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

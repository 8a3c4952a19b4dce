/*
 * Binds the launching-soon section: a ConstraintLayout root holding an icon, an image, a message
 * and a title. LeaderboardItemBinding.bind calls bind on the view it finds under the launchingSoon
 * ID. The lookup order and the NullPointerException naming the first missing child follow the same
 * pattern as the other bindings.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class LeaderboardLaunchingSoonLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout launchingSoon;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The container argument is the same object as rootView, so the public launchingSoon field
     * gives callers the section root as a typed field.
     */
    private LeaderboardLaunchingSoonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon, @NonNull ConstraintLayout container, @NonNull AppCompatTextView message, @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.launchingSoon = container;
        this.message = message;
        this.image = image;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up icon2, message, image3 and title in that order, and the first null leaves the block
     * with id naming that view. A passed view with no children fails at the icon2 lookup.
     */
    @NonNull
    public static LeaderboardLaunchingSoonLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon2;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // The container is the root itself, so it is cast rather than looked up. The cast
                // runs only after icon2 is found and throws ClassCastException if the section's
                // root is not a ConstraintLayout.
                ConstraintLayout container = (ConstraintLayout) rootView;

                id = R.id.message;
                AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
                if (message != null) {
                    id = R.id.image3;
                    AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.title;
                        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new LeaderboardLaunchingSoonLayoutBinding((ConstraintLayout) rootView, icon, container, message, image, title);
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

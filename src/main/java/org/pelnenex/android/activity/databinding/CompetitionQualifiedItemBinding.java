/*
 * Binds a qualified-item layout by finding its check icon below a ConstraintLayout root. Only bind
 * is offered, so the caller supplies the inflated view; the root doubles as contentLayout.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class CompetitionQualifiedItemBinding implements ViewBinding {
    /**
     * Same object as the root returned by getRoot, not a separate child view.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView checkIcon;
    private final ConstraintLayout rootView;

    private CompetitionQualifiedItemBinding(ConstraintLayout rootView,
            AppCompatImageView checkIcon, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.contentLayout = contentLayout;
    }

    public static CompetitionQualifiedItemBinding bind(View rootView) {
        int id = R.id.checkIcon;
        // Only descendants of the root are searched; a null result means the layout lacks
        // checkIcon.
        AppCompatImageView checkIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (checkIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast runs only after the icon check, so a missing icon is reported before a wrong
        // root type raises ClassCastException.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        return new CompetitionQualifiedItemBinding(contentLayout, checkIcon, contentLayout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

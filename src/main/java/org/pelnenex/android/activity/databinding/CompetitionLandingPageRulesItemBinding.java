package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds one rule item from an existing view, such as the items placed in the rules layout. Both
 * texts are required.
 */
public final class CompetitionLandingPageRulesItemBinding implements ViewBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    private final ConstraintLayout rootView;

    private CompetitionLandingPageRulesItemBinding(
            ConstraintLayout rootView,
            AppCompatTextView titleText,
            AppCompatTextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static CompetitionLandingPageRulesItemBinding bind(View rootView) {
        // The title is checked first, so if both texts are missing the exception names the title
        // id.
        int id = 2131364156;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364156);
        if (titleText != null) {
            id = 2131364158;
            AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364158);
            if (descriptionText != null) {
                return new CompetitionLandingPageRulesItemBinding((ConstraintLayout) rootView, titleText, descriptionText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

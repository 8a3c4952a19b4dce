/*
 * Binds one rule entry, a title text and a description text under a ConstraintLayout root. There
 * is no inflate here: the caller supplies an inflated view, as the rules binding does for each of
 * its five entries, and bind throws naming the first missing ID.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class CompetitionLandingPageRulesItemBinding implements ViewBinding {
    /**
     * Resolved from the view with ID firstRuleText; descriptionText comes from thirdRuleText.
     */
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
        // id tracks the lookup in progress; if firstRuleText is found but thirdRuleText is not, id
        // is R.id.thirdRuleText and the exception names it.
        int id = R.id.firstRuleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.firstRuleText);
        if (titleText != null) {
            id = R.id.thirdRuleText;
            AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.thirdRuleText);
            if (descriptionText != null) {
                // The root cast throws ClassCastException when the entry's root is not a
                // ConstraintLayout.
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

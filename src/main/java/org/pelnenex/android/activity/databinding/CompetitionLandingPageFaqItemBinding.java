/*
 * Wraps a FAQ item layout whose root is a ConstraintLayout and exposes its one LandingPageFAQView
 * child. Callers either pass an existing view to bind, or call inflate, which builds the view from
 * the layout resource and hands it to bind; getRoot returns the root that bind received.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.competition.customviews.LandingPageFAQView;

public final class CompetitionLandingPageFaqItemBinding implements ViewBinding {
    public final LandingPageFAQView faqView;
    private final ConstraintLayout rootView;

    private CompetitionLandingPageFaqItemBinding(
            ConstraintLayout rootView, LandingPageFAQView faqView) {
        this.rootView = rootView;
        this.faqView = faqView;
    }

    public static CompetitionLandingPageFaqItemBinding bind(View rootView) {
        // The search covers the root's descendants, not the root itself; a null result means the
        // layout lacks this ID and becomes an exception naming the resource.
        LandingPageFAQView faqView = (LandingPageFAQView) ViewBindings.findChildViewById(rootView, R.id.faqView);
        if (faqView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.faqView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast throws ClassCastException if the root view is not a ConstraintLayout.
        return new CompetitionLandingPageFaqItemBinding((ConstraintLayout) rootView, faqView);
    }

    public static CompetitionLandingPageFaqItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, which is what bind expects; attaching is done by hand afterwards, so
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.competition_landing_page_faq_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed access to a footer layout's single text view, footerText, under a ConstraintLayout
 * root. inflate builds the layout from its resource and passes it to bind, which throws at once if
 * footerText is absent; getRoot returns the root bind received.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class CompetitionLandingPageFooterBinding implements ViewBinding {
    public final AppCompatTextView footerText;
    private final ConstraintLayout rootView;

    private CompetitionLandingPageFooterBinding(ConstraintLayout rootView,
            AppCompatTextView footerText) {
        this.rootView = rootView;
        this.footerText = footerText;
    }

    public static CompetitionLandingPageFooterBinding bind(View rootView) {
        // Only descendants of the root are searched; null means the layout has no view with this
        // ID.
        AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.footerText);
        if (footerText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.footerText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast throws ClassCastException when the root is not a ConstraintLayout.
        return new CompetitionLandingPageFooterBinding((ConstraintLayout) rootView, footerText);
    }

    public static CompetitionLandingPageFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's own root is returned for bind; adding to
        // parent happens by hand and needs a non-null parent.
        View view = inflater.inflate(R.layout.competition_landing_page_footer, parent, false);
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

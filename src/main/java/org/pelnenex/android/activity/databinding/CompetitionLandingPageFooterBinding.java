package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the competition footer layout, whose single required child is the footer text. The root
 * must be a ConstraintLayout or the cast in bind throws ClassCastException.
 */
public final class CompetitionLandingPageFooterBinding implements ViewBinding {
    public final AppCompatTextView footerText;
    private final ConstraintLayout rootView;

    private CompetitionLandingPageFooterBinding(ConstraintLayout rootView,
            AppCompatTextView footerText) {
        this.rootView = rootView;
        this.footerText = footerText;
    }

    public static CompetitionLandingPageFooterBinding bind(View rootView) {
        AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362928);
        // A missing footer text is reported by its resource name; no partial binding is ever
        // returned.
        if (footerText == null) {
            String resourceName = rootView.getResources().getResourceName(2131362928);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CompetitionLandingPageFooterBinding((ConstraintLayout) rootView, footerText);
    }

    public static CompetitionLandingPageFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558511, parent, false);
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

/*
 * Binds the views of a competition prize section: a title, value and message text, an action
 * button, two divider views, two guidelines and a nested prize layout, all under a
 * ConstraintLayout root. bind looks the nine children up in a fixed order, each inside the
 * previous success, and throws naming the first ID it cannot find. inflate builds the layout from
 * its resource and hands it to bind; getRoot returns the root bind received.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class CompetitionLandingPagePrizeBinding implements ViewBinding {
    /**
     * Resolved from the view with ID actionButton4.
     */
    public final AppCompatButton actionButton;
    /**
     * Resolved from ID prizeLayout; a descendant of the root, not the root itself.
     */
    public final ConstraintLayout prizeLayout;
    /**
     * Resolved from the view with ID message.
     */
    public final AppCompatTextView messageText;
    public final View prizeDivider;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    /**
     * Resolved from the view with ID title.
     */
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    /**
     * Resolved from the view with ID topDivider; prizeDivider is a separate view with its own ID.
     */
    public final View separator;
    private final ConstraintLayout rootView;

    /**
     * Parameters follow the lookup order in bind rather than field order; several share a type, so
     * reordering arguments would compile but bind wrong views.
     */
    private CompetitionLandingPagePrizeBinding(
            ConstraintLayout rootView,
            View prizeDivider,
            Guideline startGuideline,
            Guideline endGuideline,
            AppCompatButton actionButton,
            AppCompatTextView messageText,
            AppCompatTextView valueText,
            View separator,
            AppCompatTextView titleText,
            ConstraintLayout prizeLayout) {
        this.rootView = rootView;
        this.prizeDivider = prizeDivider;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.valueText = valueText;
        this.separator = separator;
        this.titleText = titleText;
        this.prizeLayout = prizeLayout;
    }

    public static CompetitionLandingPagePrizeBinding bind(View rootView) {
        // id holds the ID being looked up so the exception after the nested checks names the first
        // missing view; for example, if valueText is absent after the first five succeed, id is
        // R.id.valueText.
        int id = R.id.prizeDivider;
        View prizeDivider = ViewBindings.findChildViewById(rootView, R.id.prizeDivider);
        if (prizeDivider != null) {
            id = R.id.startGuideline;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.startGuideline);
            if (startGuideline != null) {
                id = R.id.endGuideline;
                Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.endGuideline);
                if (endGuideline != null) {
                    id = R.id.actionButton4;
                    AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.actionButton4);
                    if (actionButton != null) {
                        id = R.id.message;
                        AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.message);
                        if (messageText != null) {
                            id = R.id.valueText;
                            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                    R.id.valueText);
                            if (valueText != null) {
                                id = R.id.topDivider;
                                View separator = ViewBindings.findChildViewById(rootView, R.id.topDivider);
                                if (separator != null) {
                                    id = R.id.title;
                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                            R.id.title);
                                    if (titleText != null) {
                                        id = R.id.prizeLayout;
                                        ConstraintLayout prizeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                R.id.prizeLayout);
                                        if (prizeLayout != null) {
                                            // Every lookup succeeded; the root cast throws
                                            // ClassCastException when the root is not a
                                            // ConstraintLayout.
                                            return new CompetitionLandingPagePrizeBinding((ConstraintLayout) rootView,
                                                    prizeDivider, startGuideline, endGuideline, actionButton, messageText,
                                                    valueText, separator, titleText, prizeLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CompetitionLandingPagePrizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind; manual attaching needs
        // a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.competition_landing_page_prize, parent, false);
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

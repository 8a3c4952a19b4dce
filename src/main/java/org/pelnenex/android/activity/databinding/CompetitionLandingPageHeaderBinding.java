/*
 * Collects fifteen child views of a competition landing-page header, namely text views, three
 * images, a button, two guidelines and a nested ConstraintLayout, under a ConstraintLayout root.
 * bind resolves them one at a time in a fixed order, each lookup nested inside the previous
 * success, and throws on the first ID it cannot find; only when all fifteen are found does it
 * build the binding. inflate feeds a freshly inflated layout into bind, and getRoot returns the
 * root that bind was given. Many fields are filled from IDs whose names differ from the field
 * names.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class CompetitionLandingPageHeaderBinding implements ViewBinding {
    public final AppCompatImageView badgeImage;
    /**
     * Resolved from the view with ID actionButton4.
     */
    public final AppCompatButton actionButton;
    /**
     * Resolved from the view with ID textTwo.
     */
    public final AppCompatTextView dateText;
    /**
     * Resolved from ID footerLayout3; it is a nested layout found among the root's descendants,
     * separate from the root.
     */
    public final ConstraintLayout footerLayout;
    /**
     * Resolved from ID iconImage15, while logoImage comes from iconImage2, so the two image fields
     * must not be confused.
     */
    public final AppCompatImageView iconImage;
    /**
     * Resolved from the view with ID message.
     */
    public final AppCompatTextView messageText;
    public final AppCompatImageView logoImage;
    /**
     * The guidelines are looked up like any other child, so the layout must contain startGuideline
     * and endGuideline or bind throws.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    /**
     * Resolved from the view with ID text_five.
     */
    public final AppCompatTextView prizeText;
    /**
     * Resolved from ID statusText, whereas descriptionText below comes from statusText2.
     */
    public final AppCompatTextView statusText;
    /**
     * Resolved from the view with ID timeText3.
     */
    public final AppCompatTextView timeText;
    /**
     * Resolved from the view with ID title.
     */
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView headerLabel;
    private final ConstraintLayout rootView;

    /**
     * Parameter order differs from field declaration order and follows the lookup order in bind;
     * eleven parameters are AppCompatTextView or AppCompatImageView, so swapped arguments would
     * compile but attach wrong views to fields.
     */
    private CompetitionLandingPageHeaderBinding(
            ConstraintLayout rootView,
            AppCompatTextView headerLabel,
            AppCompatImageView logoImage,
            AppCompatImageView badgeImage,
            Guideline startGuideline,
            Guideline endGuideline,
            AppCompatTextView dateText,
            AppCompatButton actionButton,
            AppCompatTextView messageText,
            AppCompatTextView prizeText,
            AppCompatTextView timeText,
            AppCompatTextView statusText,
            ConstraintLayout footerLayout,
            AppCompatTextView descriptionText,
            AppCompatTextView titleText,
            AppCompatImageView iconImage) {
        this.rootView = rootView;
        this.headerLabel = headerLabel;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.dateText = dateText;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.prizeText = prizeText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public static CompetitionLandingPageHeaderBinding bind(View rootView) {
        // id tracks the ID currently being resolved so the single exception at the end can name
        // it; for example, if every lookup through actionButton4 succeeds but message is absent,
        // id is R.id.message when control falls through.
        int id = R.id.headerLabel;
        AppCompatTextView headerLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.headerLabel);
        if (headerLabel != null) {
            id = R.id.iconImage2;
            AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iconImage2);
            if (logoImage != null) {
                id = R.id.badgeImage;
                AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.badgeImage);
                if (badgeImage != null) {
                    id = R.id.startGuideline;
                    Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.startGuideline);
                    if (startGuideline != null) {
                        id = R.id.endGuideline;
                        Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.endGuideline);
                        if (endGuideline != null) {
                            id = R.id.textTwo;
                            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                    R.id.textTwo);
                            if (dateText != null) {
                                id = R.id.actionButton4;
                                AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView,
                                        R.id.actionButton4);
                                if (actionButton != null) {
                                    id = R.id.message;
                                    AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                            R.id.message);
                                    if (messageText != null) {
                                        id = R.id.text_five;
                                        AppCompatTextView prizeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                R.id.text_five);
                                        if (prizeText != null) {
                                            id = R.id.timeText3;
                                            AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                    R.id.timeText3);
                                            if (timeText != null) {
                                                id = R.id.statusText;
                                                AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                        R.id.statusText);
                                                if (statusText != null) {
                                                    id = R.id.footerLayout3;
                                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                            R.id.footerLayout3);
                                                    if (footerLayout != null) {
                                                        id = R.id.statusText2;
                                                        AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                R.id.statusText2);
                                                        if (descriptionText != null) {
                                                            id = R.id.title;
                                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                    R.id.title);
                                                            if (titleText != null) {
                                                                id = R.id.iconImage15;
                                                                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                                                                        R.id.iconImage15);
                                                                if (iconImage != null) {
                                                                    // All fifteen lookups are non-null here; the cast of
                                                                    // the root throws ClassCastException if the root is
                                                                    // not a ConstraintLayout.
                                                                    return new CompetitionLandingPageHeaderBinding((ConstraintLayout) rootView,
                                                                            headerLabel, logoImage, badgeImage, startGuideline,
                                                                            endGuideline, dateText, actionButton, messageText,
                                                                            prizeText, timeText, statusText, footerLayout,
                                                                            descriptionText, titleText, iconImage);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the full resource name of the first missing ID goes
        // into the NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CompetitionLandingPageHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root instead of the parent, which
        // bind needs; attaching is done manually afterwards, and parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.competition_landing_page_header, parent, false);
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

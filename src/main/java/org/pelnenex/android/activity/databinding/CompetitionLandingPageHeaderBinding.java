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

/**
 * Binds the competition header layout. All fifteen child views are required, and a single bind
 * call reports at most one missing view.
 */
public final class CompetitionLandingPageHeaderBinding implements ViewBinding {
    public final AppCompatImageView badgeImage;
    public final AppCompatButton actionButton;
    public final AppCompatTextView dateText;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView messageText;
    public final AppCompatImageView logoImage;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatTextView prizeText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView headerLabel;
    private final ConstraintLayout rootView;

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
        // Lookups run in a fixed order and stop at the first null. id is set before each lookup,
        // so the exception below names the view that was missing; views after it are never
        // checked.
        int id = 2131361885;
        AppCompatTextView headerLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131361885);
        if (headerLabel != null) {
            id = 2131362085;
            AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362085);
            if (logoImage != null) {
                id = 2131362253;
                AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362253);
                if (badgeImage != null) {
                    id = 2131363045;
                    // The guideline ids are looked up only below this rootView, so the same ids in
                    // other layouts do not interfere with this search.
                    Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131363045);
                    if (startGuideline != null) {
                        id = 2131363047;
                        Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131363047);
                        if (endGuideline != null) {
                            id = 2131363117;
                            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                    2131363117);
                            if (dateText != null) {
                                id = 2131363230;
                                AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView,
                                        2131363230);
                                if (actionButton != null) {
                                    // The message and title ids are read from the imported R class
                                    // rather than written as numbers; they still have to match
                                    // views in this layout for the lookups to succeed.
                                    id = R.id.message;
                                    AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                            R.id.message);
                                    if (messageText != null) {
                                        id = 2131363648;
                                        AppCompatTextView prizeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                2131363648);
                                        if (prizeText != null) {
                                            id = 2131363979;
                                            AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                    2131363979);
                                            if (timeText != null) {
                                                id = 2131363981;
                                                AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                        2131363981);
                                                if (statusText != null) {
                                                    id = 2131364026;
                                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                            2131364026);
                                                    if (footerLayout != null) {
                                                        id = 2131364280;
                                                        AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                2131364280);
                                                        if (descriptionText != null) {
                                                            id = R.id.title;
                                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                    R.id.title);
                                                            if (titleText != null) {
                                                                id = 2131364801;
                                                                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                                                                        2131364801);
                                                                if (iconImage != null) {
                                                                    // Most arguments are AppCompatTextView or
                                                                    // AppCompatImageView, so swapping two still compiles
                                                                    // but puts views in the wrong fields. Keep this
                                                                    // order matched to the constructor parameters. The
                                                                    // root is cast only here, after every lookup passed.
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
        // Reached only when some lookup returned null. getResourceName throws
        // Resources.NotFoundException for an unknown id, which would replace the
        // NullPointerException.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CompetitionLandingPageHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true the view is added
        // afterwards, which needs a non-null parent.
        View view = inflater.inflate(2131558512, parent, false);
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

/*
 * Binds a rules section made of its own views (a title text, an icon, three rule texts and two
 * guidelines) plus five nested rule entries, each wrapped in its own
 * CompetitionLandingPageRulesItemBinding. bind walks the children in a fixed order; when a rule
 * entry's view is found it is bound at once, so the nested binding checks its own required texts
 * before the outer lookups continue. Any missing view ends in a NullPointerException naming the
 * ID, thrown either here or from the nested bind. inflate builds the layout and passes it to bind.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class CompetitionLandingPageRulesBinding implements ViewBinding {
    /**
     * Nested binding for the view with ID ruleOne; its titleText and descriptionText come from
     * that entry's own subtree.
     */
    public final CompetitionLandingPageRulesItemBinding ruleOne;
    public final Guideline endGuideline;
    /**
     * Resolved from the view with ID answerText.
     */
    public final AppCompatTextView rulesTitle;
    public final AppCompatTextView secondRuleText;
    public final CompetitionLandingPageRulesItemBinding ruleTwo;
    public final Guideline startGuideline;
    public final AppCompatTextView thirdRuleText;
    public final CompetitionLandingPageRulesItemBinding ruleFour;
    public final CompetitionLandingPageRulesItemBinding ruleThree;
    public final CompetitionLandingPageRulesItemBinding ruleFive;
    /**
     * Resolved from the view with ID avatar5.
     */
    public final AppCompatImageView rulesIcon;
    /**
     * Looked up among this root's descendants by ID firstRuleText, the same ID each rule entry
     * uses for its own titleText.
     */
    public final AppCompatTextView firstRuleText;
    private final ConstraintLayout rootView;

    /**
     * Parameters follow lookup order, not field order; the five nested bindings and the four text
     * views share types, so swapped arguments would compile but wire the wrong entries.
     */
    private CompetitionLandingPageRulesBinding(
            ConstraintLayout rootView,
            CompetitionLandingPageRulesItemBinding ruleOne,
            CompetitionLandingPageRulesItemBinding ruleTwo,
            AppCompatTextView rulesTitle,
            Guideline startGuideline,
            Guideline endGuideline,
            CompetitionLandingPageRulesItemBinding ruleThree,
            AppCompatImageView rulesIcon,
            CompetitionLandingPageRulesItemBinding ruleFour,
            AppCompatTextView firstRuleText,
            AppCompatTextView secondRuleText,
            AppCompatTextView thirdRuleText,
            CompetitionLandingPageRulesItemBinding ruleFive) {
        this.rootView = rootView;
        this.ruleOne = ruleOne;
        this.ruleTwo = ruleTwo;
        this.rulesTitle = rulesTitle;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.ruleThree = ruleThree;
        this.rulesIcon = rulesIcon;
        this.ruleFour = ruleFour;
        this.firstRuleText = firstRuleText;
        this.secondRuleText = secondRuleText;
        this.thirdRuleText = thirdRuleText;
        this.ruleFive = ruleFive;
    }

    public static CompetitionLandingPageRulesBinding bind(View rootView) {
        // id tracks the outer ID being resolved so the final exception can name it; for example,
        // if ruleOne and ruleTwo exist but answerText is absent, id is R.id.answerText.
        int id = R.id.ruleOne;
        View ruleOneView = ViewBindings.findChildViewById(rootView, R.id.ruleOne);
        if (ruleOneView != null) {
            // Binding the entry immediately means a ruleOne view lacking firstRuleText or
            // thirdRuleText throws from the item's bind with that inner ID, before any later outer
            // lookup runs; the outer id is then never used.
            CompetitionLandingPageRulesItemBinding ruleOne = CompetitionLandingPageRulesItemBinding.bind(ruleOneView);
            id = R.id.ruleTwo;
            View ruleTwoView = ViewBindings.findChildViewById(rootView, R.id.ruleTwo);
            if (ruleTwoView != null) {
                CompetitionLandingPageRulesItemBinding ruleTwo = CompetitionLandingPageRulesItemBinding.bind(ruleTwoView);
                id = R.id.answerText;
                AppCompatTextView rulesTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.answerText);
                if (rulesTitle != null) {
                    id = R.id.startGuideline;
                    Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.startGuideline);
                    if (startGuideline != null) {
                        id = R.id.endGuideline;
                        Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.endGuideline);
                        if (endGuideline != null) {
                            id = R.id.ruleThree;
                            View ruleThreeView = ViewBindings.findChildViewById(rootView, R.id.ruleThree);
                            if (ruleThreeView != null) {
                                // Same early nested bind as for ruleOne: a faulty third entry
                                // reports its inner ID, not ruleThree.
                                CompetitionLandingPageRulesItemBinding ruleThree = CompetitionLandingPageRulesItemBinding.bind(ruleThreeView);
                                id = R.id.avatar5;
                                AppCompatImageView rulesIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                                        R.id.avatar5);
                                if (rulesIcon != null) {
                                    id = R.id.ruleFour;
                                    View ruleFourView = ViewBindings.findChildViewById(rootView, R.id.ruleFour);
                                    if (ruleFourView != null) {
                                        CompetitionLandingPageRulesItemBinding ruleFour = CompetitionLandingPageRulesItemBinding.bind(ruleFourView);
                                        id = R.id.firstRuleText;
                                        AppCompatTextView firstRuleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                R.id.firstRuleText);
                                        if (firstRuleText != null) {
                                            id = R.id.secondRuleText;
                                            AppCompatTextView secondRuleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                    R.id.secondRuleText);
                                            if (secondRuleText != null) {
                                                id = R.id.thirdRuleText;
                                                AppCompatTextView thirdRuleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                        R.id.thirdRuleText);
                                                if (thirdRuleText != null) {
                                                    id = R.id.ruleFive;
                                                    View ruleFiveView = ViewBindings.findChildViewById(rootView, R.id.ruleFive);
                                                    if (ruleFiveView != null) {
                                                        // The last entry is bound only after all outer views
                                                        // were found, so a fault inside it is reported last.
                                                        CompetitionLandingPageRulesItemBinding ruleFive = CompetitionLandingPageRulesItemBinding.bind(ruleFiveView);
                                                        // All outer lookups succeeded and all five entries
                                                        // bound; the root cast throws ClassCastException if
                                                        // it is not a ConstraintLayout.
                                                        return new CompetitionLandingPageRulesBinding((ConstraintLayout) rootView,
                                                                ruleOne, ruleTwo, rulesTitle, startGuideline, endGuideline,
                                                                ruleThree, rulesIcon, ruleFour, firstRuleText,
                                                                secondRuleText, thirdRuleText, ruleFive);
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
        // Reached only when an outer lookup returned null; errors from nested binds have already
        // propagated and never get here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CompetitionLandingPageRulesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root for bind because attachToRoot is false; manual attaching
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.competition_landing_page_rules, parent, false);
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

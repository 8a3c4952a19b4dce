/*
 * Holds typed references to the views of a FAQ entry layout: a chevron image, question and answer
 * texts, an answer container and three plain views used as dividers or spacers. bind looks each
 * required child up by resource ID in a fixed order, nesting each lookup inside the previous
 * success, and throws on the first one absent. inflate creates the layout from its resource and
 * passes it to bind. The root is kept privately for getRoot and is also published as
 * questionContainer.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleza.link.R;

public final class CompetitionLandingPageFaqLayoutBinding implements ViewBinding {
    public final AppCompatImageView chevron;
    public final ConstraintLayout answerContainer;
    /**
     * Never looked up: it is the root view itself, so questionContainer and getRoot() return the
     * same object.
     */
    public final ConstraintLayout questionContainer;
    public final AppCompatTextView questionText;
    public final AppCompatTextView answerText;
    /**
     * Filled from the view with ID divider3; separator1 comes from topDivider and separator2 from
     * bottom_divider, so field names do not match the IDs.
     */
    public final View footerSpacer;
    public final View separator1;
    public final View separator2;
    private final ConstraintLayout rootView;

    /**
     * The constructor's parameter names differ from the fields they fill (divider, topDivider,
     * bottomDivider go to footerSpacer, separator1, separator2); several parameters share a type,
     * so reordering arguments would still compile but bind the wrong views.
     */
    private CompetitionLandingPageFaqLayoutBinding(
            ConstraintLayout rootView,
            AppCompatImageView chevron,
            ConstraintLayout answerContainer,
            ConstraintLayout questionContainer,
            AppCompatTextView questionText,
            AppCompatTextView answerText,
            View divider,
            View topDivider,
            View bottomDivider) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.answerContainer = answerContainer;
        this.questionContainer = questionContainer;
        this.questionText = questionText;
        this.answerText = answerText;
        this.footerSpacer = divider;
        this.separator1 = topDivider;
        this.separator2 = bottomDivider;
    }

    public static CompetitionLandingPageFaqLayoutBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so a failed check falls through to the
        // exception with that ID; for example, chevron found but answerContainer missing leaves id
        // at R.id.answerContainer and the message names that resource.
        int id = R.id.chevron;
        AppCompatImageView chevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.chevron);
        if (chevron != null) {
            id = R.id.answerContainer;
            ConstraintLayout answerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.answerContainer);
            if (answerContainer != null) {
                // Only a cast of the root, not a lookup; it throws ClassCastException when the
                // root is another view type.
                ConstraintLayout questionContainer = (ConstraintLayout) rootView;
                id = R.id.questionText;
                AppCompatTextView questionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.questionText);
                if (questionText != null) {
                    id = R.id.answerText;
                    AppCompatTextView answerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.answerText);
                    if (answerText != null) {
                        id = R.id.divider3;
                        View divider = ViewBindings.findChildViewById(rootView, R.id.divider3);
                        if (divider != null) {
                            id = R.id.topDivider;
                            View topDivider = ViewBindings.findChildViewById(rootView, R.id.topDivider);
                            if (topDivider != null) {
                                id = R.id.bottom_divider;
                                View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottom_divider);
                                if (bottomDivider != null) {
                                    // The root is passed twice, once as rootView and once as
                                    // questionContainer.
                                    return new CompetitionLandingPageFaqLayoutBinding(questionContainer, chevron,
                                            answerContainer, questionContainer, questionText, answerText, divider,
                                            topDivider, bottomDivider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full
        // package-qualified name of the missing ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CompetitionLandingPageFaqLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind; parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.competition_landing_page_faq_layout, parent, false);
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

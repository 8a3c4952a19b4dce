/*
 * Binds a layout holding three ConstraintLayout groups, six text views and two plain views into
 * one object with final fields. bind checks eleven children in a fixed order, throwing a
 * NullPointerException that names the first id not found. If all are found, it builds the binding
 * through the private constructor. IndexTopLayoutBinding.bind calls this bind on the child it
 * finds under new_layout_binding, so a failure here also surfaces from that caller.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Created only through bind. Each field refers to one view of the tree that bind was given and
 * never changes afterwards.
 */
public final class IndexLayoutNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.firstView, and secondView under R.id.secondView; these are the only lookups
     * here whose id matches the field name exactly.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final View secondView;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textFour;

    /**
     * Found under textOne2, and likewise textTwo under textTwo2 and textThree under textThree2.
     * textFour, textFive and textSix instead use snake_case ids such as text_four.
     */
    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textTwo;

    /**
     * Parameters follow the lookup order in bind, with each group's views coming before the layout
     * that follows them, for example textOne and textTwo before layoutOne. The call in bind relies
     * on this positional order.
     */
    private IndexLayoutNewBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView, @NonNull View secondView, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo, @NonNull ConstraintLayout layoutOne, @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour, @NonNull ConstraintLayout layoutTwo, @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix, @NonNull ConstraintLayout layoutThree) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.layoutOne = layoutOne;
        this.textThree = textThree;
        this.textFour = textFour;
        this.layoutTwo = layoutTwo;
        this.textFive = textFive;
        this.textSix = textSix;
        this.layoutThree = layoutThree;
    }

    /**
     * Exposes the root as a ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a ConstraintLayout containing all eleven ids. When this is called from
     * IndexTopLayoutBinding.bind, that is the child found under new_layout_binding.
     */
    @NonNull
    public static IndexLayoutNewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception names the first missing view.
        int id = R.id.firstView;
        // A null result here means no view with this id exists below rootView. A view of a
        // different class under the id fails at this assignment with ClassCastException.
        View firstView = ViewBindings.findChildViewById(rootView, R.id.firstView);
        if (firstView != null) {
            id = R.id.secondView;
            View secondView = ViewBindings.findChildViewById(rootView, R.id.secondView);
            if (secondView != null) {
                // The lookup uses the suffixed id textOne2 while the local and the field drop the
                // suffix, so searches for the field name won't find this id.
                id = R.id.textOne2;
                AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, R.id.textOne2);
                if (textOne != null) {
                    id = R.id.textTwo2;
                    AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, R.id.textTwo2);
                    if (textTwo != null) {
                        id = R.id.layout_one;
                        ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, R.id.layout_one);
                        if (layoutOne != null) {
                            id = R.id.textThree2;
                            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, R.id.textThree2);
                            if (textThree != null) {
                                id = R.id.text_four;
                                AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, R.id.text_four);
                                if (textFour != null) {
                                    id = R.id.layout_two;
                                    ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, R.id.layout_two);
                                    if (layoutTwo != null) {
                                        id = R.id.text_five;
                                        AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, R.id.text_five);
                                        if (textFive != null) {
                                            id = R.id.text_six;
                                            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, R.id.text_six);
                                            if (textSix != null) {
                                                id = R.id.layout_three;
                                                ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, R.id.layout_three);
                                                if (layoutThree != null) {
                                                    // Reached only after all eleven lookups succeed. The
                                                    // root itself is cast, so a non-ConstraintLayout
                                                    // root throws ClassCastException here even though
                                                    // every child was found.
                                                    return new IndexLayoutNewBinding((ConstraintLayout) rootView, firstView, secondView, textOne, textTwo, layoutOne, textThree, textFour, layoutTwo, textFive, textSix, layoutThree);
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
        // For example, if every view through layout_two resolves but text_five does not, id is
        // R.id.text_five and the message gives that resource's qualified name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Holds typed references to the views of the home toolbar so callers can reach them without
 * repeated id lookups. The static bind method takes a root view the caller has already inflated
 * and looks up seventeen child views by id in a fixed order. It stops at the first one that is
 * absent and throws a NullPointerException naming that id. Only when every lookup succeeds does it
 * call the private constructor, which just stores the views in final fields. getRoot then hands
 * back the same root, typed as a ConstraintLayout.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is assigned once,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class HomeToolbarLayoutBinding implements ViewBinding {
    /**
     * The exact object passed to bind. It is kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    /**
     * Found under the id firstView2, not firstView, so renaming either the id or the field means
     * updating the lookup in bind as well.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final AppCompatImageView fourthImage;

    @NonNull
    public final View fourthView;

    /**
     * This and secondLayout and logoContainer are ConstraintLayouts found below the root. They are
     * separate objects from rootView even though they share its type.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final AppCompatImageView messagesButton;

    @NonNull
    public final ConstraintLayout logoContainer;

    @NonNull
    public final AppCompatImageView cryptotwitsLogoCaret;

    @NonNull
    public final AppCompatTextView messagesBadge;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Found under the id secondView2, while the next two View fields use third_view and
     * fourth_view.
     */
    @NonNull
    public final View secondView;

    @NonNull
    public final AppCompatTextView textSemiBold20;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final View thirdView;

    /**
     * The parameter order differs from the field declaration order, and bind passes its arguments
     * positionally in this parameter order. Eight parameters are AppCompatImageView and four are
     * plain View, so swapping two of the same type still compiles. Adding a view therefore means
     * inserting it at the matching position in both this signature and the call in bind.
     */
    private HomeToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView firstImage, @NonNull View firstView, @NonNull AppCompatImageView secondImage, @NonNull ConstraintLayout secondLayout, @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage, @NonNull View secondView, @NonNull View thirdView, @NonNull View fourthView, @NonNull AppCompatTextView textSemiBold20, @NonNull ConstraintLayout mainLayout, @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView menuButton, @NonNull AppCompatImageView messagesButton, @NonNull ConstraintLayout logoContainer, @NonNull AppCompatImageView cryptotwitsLogoCaret, @NonNull AppCompatTextView messagesBadge) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.firstView = firstView;
        this.secondImage = secondImage;
        this.secondLayout = secondLayout;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.textSemiBold20 = textSemiBold20;
        this.mainLayout = mainLayout;
        this.logoImage = logoImage;
        this.menuButton = menuButton;
        this.messagesButton = messagesButton;
        this.logoContainer = logoContainer;
        this.cryptotwitsLogoCaret = cryptotwitsLogoCaret;
        this.messagesBadge = messagesBadge;
    }

    /**
     * Returns rootView with the narrower ConstraintLayout type, a covariant override of
     * ViewBinding.getRoot, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a ConstraintLayout with every listed id somewhere below it. A missing id
     * ends in NullPointerException, and a root of another class fails the cast in the final return
     * with ClassCastException.
     */
    @NonNull
    public static HomeToolbarLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. It is set just before each
        // findChildViewById call, and a failed null check skips every later assignment, so id
        // still names the failing view when control reaches the throw. For example, if first_image
        // and firstView2 resolve but second_image does not, id ends as R.id.second_image.
        int id = R.id.first_image;
        // findChildViewById returns null when no view with this id is found below rootView. Its
        // generic result is cast at this assignment, so a view of another class under the id fails
        // here with ClassCastException rather than yielding null.
        AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
        if (firstImage != null) {
            id = R.id.firstView2;
            View firstView = ViewBindings.findChildViewById(rootView, R.id.firstView2);
            if (firstView != null) {
                id = R.id.second_image;
                AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.second_image);
                if (secondImage != null) {
                    id = R.id.second_layout;
                    ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, R.id.second_layout);
                    if (secondLayout != null) {
                        id = R.id.third_image;
                        AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.third_image);
                        if (thirdImage != null) {
                            id = R.id.fourth_image;
                            AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, R.id.fourth_image);
                            if (fourthImage != null) {
                                id = R.id.secondView2;
                                View secondView = ViewBindings.findChildViewById(rootView, R.id.secondView2);
                                if (secondView != null) {
                                    id = R.id.third_view;
                                    View thirdView = ViewBindings.findChildViewById(rootView, R.id.third_view);
                                    if (thirdView != null) {
                                        id = R.id.fourth_view;
                                        View fourthView = ViewBindings.findChildViewById(rootView, R.id.fourth_view);
                                        if (fourthView != null) {
                                            id = R.id.textSemiBold20;
                                            AppCompatTextView textSemiBold20 = ViewBindings.findChildViewById(rootView, R.id.textSemiBold20);
                                            if (textSemiBold20 != null) {
                                                id = R.id.main_layout;
                                                ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.main_layout);
                                                if (mainLayout != null) {
                                                    id = R.id.logoImage;
                                                    AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoImage);
                                                    if (logoImage != null) {
                                                        id = R.id.menuButton;
                                                        AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, R.id.menuButton);
                                                        if (menuButton != null) {
                                                            id = R.id.messagesButton;
                                                            AppCompatImageView messagesButton = ViewBindings.findChildViewById(rootView, R.id.messagesButton);
                                                            if (messagesButton != null) {
                                                                id = R.id.logoContainer;
                                                                ConstraintLayout logoContainer = ViewBindings.findChildViewById(rootView, R.id.logoContainer);
                                                                if (logoContainer != null) {
                                                                    id = R.id.cryptotwitsLogoCaret;
                                                                    AppCompatImageView cryptotwitsLogoCaret = ViewBindings.findChildViewById(rootView, R.id.cryptotwitsLogoCaret);
                                                                    if (cryptotwitsLogoCaret != null) {
                                                                        id = R.id.messagesBadge;
                                                                        AppCompatTextView messagesBadge = ViewBindings.findChildViewById(rootView, R.id.messagesBadge);
                                                                        if (messagesBadge != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null.
                                                                            return new HomeToolbarLayoutBinding((ConstraintLayout) rootView, firstImage, firstView, secondImage, secondLayout, thirdImage, fourthImage, secondView, thirdView, fourthView, textSemiBold20, mainLayout, logoImage, menuButton, messagesButton, logoContainer, cryptotwitsLogoCaret, messagesBadge);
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
            }
        }
        // Reached from any failed check. getResourceName returns a qualified name of the form
        // package:type/entry, so the message names the entry the id variable was left on.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

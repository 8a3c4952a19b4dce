/*
 * Binds the inflated fragment_why_it_is_trending layout, a ConstraintLayout holding icons, text
 * views and two buttons, to final fields. inflate creates the view tree and passes it to bind.
 * bind finds each child by id in a fixed order and throws at the first one missing. The helper
 * notFound builds the shared error message from the resource name of the missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class FragmentWhyItIsTrendingBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView iconLeft;

    public final AppCompatImageView iconRight;

    /**
     * Filled from the view with id title2.
     */
    public final AppCompatButton primaryButton;

    /**
     * Declared together; bind fills them from titleText7, bodyText3, timeText8 and countText3 in
     * that order.
     */
    public final AppCompatTextView titleText, bodyText, timeText, countText;

    public final AppCompatImageView trendIcon;

    /**
     * Filled from symbolText4 and percentText respectively.
     */
    public final AppCompatTextView symbolText, percentText;

    /**
     * Filled from the view with id secondaryButton3.
     */
    public final AppCompatButton secondaryButton;

    private FragmentWhyItIsTrendingBinding(ConstraintLayout root, AppCompatImageView iconLeft,
                                           AppCompatImageView iconRight, AppCompatButton primaryButton,
                                           AppCompatTextView titleText, AppCompatTextView bodyText,
                                           AppCompatTextView timeText, AppCompatTextView countText,
                                           AppCompatImageView trendIcon, AppCompatTextView symbolText,
                                           AppCompatTextView percentText, AppCompatButton secondaryButton) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.timeText = timeText;
        this.countText = countText;
        this.trendIcon = trendIcon;
        this.symbolText = symbolText;
        this.percentText = percentText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Each missing view throws at once through notFound, with no labelled block. id is reassigned
     * before each lookup but only read on the failure path. rootView must be a ConstraintLayout
     * for the final cast.
     */
    public static FragmentWhyItIsTrendingBinding bind(View rootView) {
        int id = R.id.iconLeft;
        AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, R.id.iconLeft);
        if (iconLeft == null) throw notFound(rootView, id);

        id = R.id.iconRight;
        AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, R.id.iconRight);
        if (iconRight == null) throw notFound(rootView, id);

        id = R.id.title2;
        AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.title2);
        if (primaryButton == null) throw notFound(rootView, id);

        id = R.id.titleText7;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText7);
        if (titleText == null) throw notFound(rootView, id);

        id = R.id.bodyText3;
        AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, R.id.bodyText3);
        if (bodyText == null) throw notFound(rootView, id);

        id = R.id.timeText8;
        AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText8);
        if (timeText == null) throw notFound(rootView, id);

        id = R.id.countText3;
        AppCompatTextView countText = ViewBindings.findChildViewById(rootView, R.id.countText3);
        if (countText == null) throw notFound(rootView, id);

        id = R.id.trendIcon2;
        AppCompatImageView trendIcon = ViewBindings.findChildViewById(rootView, R.id.trendIcon2);
        if (trendIcon == null) throw notFound(rootView, id);

        id = R.id.symbolText4;
        AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, R.id.symbolText4);
        if (symbolText == null) throw notFound(rootView, id);

        id = R.id.percentText;
        AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, R.id.percentText);
        if (percentText == null) throw notFound(rootView, id);

        id = R.id.secondaryButton3;
        AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondaryButton3);
        if (secondaryButton == null) throw notFound(rootView, id);

        // Six of these arguments are AppCompatTextView and three are AppCompatImageView. A swap
        // against the constructor's parameter order would compile but bind the wrong views, so the
        // order must stay aligned.
        return new FragmentWhyItIsTrendingBinding(
                (ConstraintLayout) rootView,
                iconLeft, iconRight, primaryButton,
                titleText, bodyText, timeText, countText,
                trendIcon, symbolText, percentText,
                secondaryButton
        );
    }

    public static FragmentWhyItIsTrendingBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attach) {
        // Inflates with attach set to false and then adds the view manually. parent must be
        // non-null when attach is true.
        View v = inflater.inflate(R.layout.fragment_why_it_is_trending, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw notFound(...)
     * and the compiler sees that branch end. The message text matches the other bindings: the
     * prefix plus the package:type/entry name.
     */
    private static NullPointerException notFound(View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}

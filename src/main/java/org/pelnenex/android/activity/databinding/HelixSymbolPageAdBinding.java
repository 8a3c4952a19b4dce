/*
 * Binds the helix_symbol_page_ad layout, a ConstraintLayout with three text views, to final
 * fields. inflate creates the tree and calls bind. bind finds each text view by id in order and
 * throws a NullPointerException naming the first id not found.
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

public final class HelixSymbolPageAdBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id titleText23.
     */
    public final AppCompatTextView titleText;

    /**
     * Filled from the view with id titleText27, not from an id that contains "subtitle".
     */
    public final AppCompatTextView subtitleText;

    public final AppCompatTextView ctaText;

    private HelixSymbolPageAdBinding(ConstraintLayout rootView,
                                     AppCompatTextView titleText,
                                     AppCompatTextView subtitleText,
                                     AppCompatTextView ctaText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ctaText = ctaText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * All three fields share the type AppCompatTextView, so the ids must stay paired with their
     * lookups. A mix-up would compile and silently show text in the wrong view.
     */
    public static HelixSymbolPageAdBinding bind(View rootView) {
        int id = R.id.titleText23;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText23);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.titleText27;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.titleText27);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ctaText;
        AppCompatTextView ctaText = ViewBindings.findChildViewById(rootView, R.id.ctaText);
        if (ctaText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
        return new HelixSymbolPageAdBinding((ConstraintLayout) rootView, titleText, subtitleText, ctaText);
    }

    public static HelixSymbolPageAdBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view when attachToParent is true, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.helix_symbol_page_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds one sentiment value row: an image and three text views inside a ConstraintLayout root.
 * inflate builds item_sentiment_value, optionally adds it to the given parent, and calls bind.
 * bind looks up imageView2, textBold32, textSemiBold14 and textRegular16 in that order. It throws
 * a NullPointerException naming the first id that is absent, or otherwise builds the binding with
 * every view stored in a final field.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class ItemSentimentValueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the id imageView2. The three text fields, by contrast, use ids identical to
     * their names.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textBold32;

    @NonNull
    public final AppCompatTextView textRegular16;

    @NonNull
    public final AppCompatTextView textSemiBold14;

    /**
     * Parameters follow bind's lookup order, which differs from the field declaration order. Three
     * share the AppCompatTextView type, so a swapped argument would compile unnoticed.
     */
    private ItemSentimentValueBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textBold32, @NonNull AppCompatTextView textSemiBold14, @NonNull AppCompatTextView textRegular16) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textBold32 = textBold32;
        this.textSemiBold14 = textSemiBold14;
        this.textRegular16 = textRegular16;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSentimentValueBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so on failure it still names the absent view.
        // For example, with imageView2 and textBold32 found but textSemiBold14 absent, the message
        // names textSemiBold14 and textRegular16 is never looked up.
        int id = R.id.imageView2;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView2);
        if (imageView != null) {
            id = R.id.textBold32;
            AppCompatTextView textBold32 = ViewBindings.findChildViewById(rootView, R.id.textBold32);
            if (textBold32 != null) {
                id = R.id.textSemiBold14;
                AppCompatTextView textSemiBold14 = ViewBindings.findChildViewById(rootView, R.id.textSemiBold14);
                if (textSemiBold14 != null) {
                    id = R.id.textRegular16;
                    AppCompatTextView textRegular16 = ViewBindings.findChildViewById(rootView, R.id.textRegular16);
                    if (textRegular16 != null) {
                        // The root itself is cast here, so item_sentiment_value's root must be a
                        // ConstraintLayout.
                        return new ItemSentimentValueBinding((ConstraintLayout) rootView, imageView, textBold32, textSemiBold14, textRegular16);
                    }
                }
            }
        }
        // getResourceName gives the qualified package:type/entry form of whichever id the lookup
        // chain stopped on.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSentimentValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the row's own root for bind to search. root,
        // if given, supplies layout parameters and receives the view only when attachToRoot is
        // true.
        View v = inflater.inflate(R.layout.item_sentiment_value, root, false);
        if (attachToRoot) {
            root.addView(v);
        }
        return bind(v);
    }
}

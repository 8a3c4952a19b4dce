/*
 * Wraps the sentiment_composite_item layout, a ConstraintLayout root holding a header TextView and
 * three Sentiment5SliderItem views, exposed as final fields. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up the four children in a fixed order
 * and either calls the private constructor with all of them or throws a NullPointerException
 * naming the first missing id. Because the constructor is private, inflate and bind are the only
 * ways to get an instance.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.sentiment.Sentiment5SliderItem;

/**
 * ViewBinding class for the sentiment_composite_item.xml layout file.
 * To view this layout, refer to the `sentiment_composite_item.xml` layout file
 */
public final class SentimentCompositeItemBinding implements ViewBinding {

    private final ConstraintLayout root;

    @NonNull
    public final Sentiment5SliderItem dailySentiment;
    @NonNull
    public final Sentiment5SliderItem fifteenMinutes;
    @NonNull
    public final TextView headerLabel;
    @NonNull
    public final Sentiment5SliderItem sentimentItem;

    private SentimentCompositeItemBinding(@NonNull ConstraintLayout root,
            @NonNull Sentiment5SliderItem dailySentiment,
            @NonNull Sentiment5SliderItem fifteenMinutes, @NonNull TextView headerLabel,
            @NonNull Sentiment5SliderItem sentimentItem) {
        this.root = root;
        this.dailySentiment = dailySentiment;
        this.fifteenMinutes = fifteenMinutes;
        this.headerLabel = headerLabel;
        this.sentimentItem = sentimentItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SentimentCompositeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps root pointing at the inflated layout,
        // not at the parent; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.sentiment_composite_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SentimentCompositeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure path can name the missing view.
        int id;
        // A null lookup leaves the labeled block with break and skips the later lookups; for
        // example, if fifteenMinutes is absent, id holds R.id.fifteenMinutes and headerLabel and
        // sentimentItem are never searched.
        missingId: {
            id = R.id.dailySentiment;
            Sentiment5SliderItem dailySentiment = ViewBindings.findChildViewById(rootView, id);
            if (dailySentiment == null) {
                break missingId;
            }

            id = R.id.fifteenMinutes;
            Sentiment5SliderItem fifteenMinutes = ViewBindings.findChildViewById(rootView, id);
            if (fifteenMinutes == null) {
                break missingId;
            }

            id = R.id.headerLabel;
            TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerLabel == null) {
                break missingId;
            }

            id = R.id.sentimentItem;
            Sentiment5SliderItem sentimentItem = ViewBindings.findChildViewById(rootView, id);
            if (sentimentItem == null) {
                break missingId;
            }

            // The root cast happens only after all four children are found, so a root of the wrong
            // type shows up as ClassCastException rather than as a missing-id error.
            return new SentimentCompositeItemBinding((ConstraintLayout) rootView, dailySentiment,
                    fifteenMinutes, headerLabel, sentimentItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

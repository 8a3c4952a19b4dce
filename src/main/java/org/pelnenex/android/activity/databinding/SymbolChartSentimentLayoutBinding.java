/*
 * Binds the symbol_chart_sentiment_layout, a ConstraintLayout root holding a SymbolChartView and a
 * SentimentCardsContainer, both required. inflate creates the tree and passes its root to bind.
 * bind finds the sentiment cards container first and then the chart, returning a binding with both
 * or throwing a NullPointerException that names the first id not found.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView;
import org.pelnenex.android.activity.ui.customviews.sentiment.SentimentCardsContainer;

/**
 * ViewBinding class for the symbol_chart_sentiment_layout.xml layout file.
 * To view this layout, refer to the `symbol_chart_sentiment_layout.xml` layout file
 */
public final class SymbolChartSentimentLayoutBinding implements ViewBinding {

    private final ConstraintLayout root;

    @NonNull
    public final SentimentCardsContainer sentimentCardsLayout;
    @NonNull
    public final SymbolChartView symbolChartView;

    private SymbolChartSentimentLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull SentimentCardsContainer sentimentCardsLayout,
            @NonNull SymbolChartView symbolChartView) {
        this.root = root;
        this.sentimentCardsLayout = sentimentCardsLayout;
        this.symbolChartView = symbolChartView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SymbolChartSentimentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added afterwards so that root is the inflated view
        // rather than parent; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.symbol_chart_sentiment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SymbolChartSentimentLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure path can name the missing view.
        int id;
        // With two lookups in this order, a failure reports sentimentCardsLayout when that view is
        // missing, and reports symbolChartView only when the cards container was found.
        missingId: {
            id = R.id.sentimentCardsLayout;
            SentimentCardsContainer sentimentCardsLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (sentimentCardsLayout == null) {
                break missingId;
            }

            id = R.id.symbolChartView;
            SymbolChartView symbolChartView = ViewBindings.findChildViewById(rootView, id);
            if (symbolChartView == null) {
                break missingId;
            }

            // Both children are non-null here; the root cast happens last, so a root of the wrong
            // class surfaces as ClassCastException rather than as a missing-id error.
            return new SymbolChartSentimentLayoutBinding((ConstraintLayout) rootView,
                    sentimentCardsLayout, symbolChartView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

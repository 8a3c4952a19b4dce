/*
 * Binds the symbol_root_header view: a ConstraintLayout root carrying price, pre- and
 * after-market, rank, watcher and corporate-action views, plus a nested
 * StDataContainerLayoutBinding for the included data container. Only bind is offered. It runs
 * twenty-three lookups in a fixed order, binds the nested container with its own bind as soon as
 * that view is found, then passes every reference to the private constructor. The first lookup
 * that returns null ends the search with a NullPointerException naming that id, so every field of
 * a returned binding is non-null.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetailsView;

/**
 * ViewBinding class for the symbol_root_header.xml layout file.
 * To view this layout, refer to the `symbol_root_header.xml` layout file
 */
public final class SymbolRootHeaderBinding implements ViewBinding {

    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout containerWatchers;
    /**
     * Filled from the view with id corporateActions; the field name differs from the layout id, so
     * search the layout for corporateActions, not corporateActionMessage.
     */
    @NonNull
    public final TextView corporateActionMessage;
    @NonNull
    public final ImageView ivStockTime;
    @NonNull
    public final TextView newWatcherRankOr52wkLowLabel;
    @NonNull
    public final ConstraintLayout preMarketHeader;
    /**
     * findChildViewById returns its result through a generic type, so a view of another class
     * under this id fails with ClassCastException at the assignment in bind, not inside the
     * lookup.
     */
    @NonNull
    public final PriceDetailsView priceDetailsView;
    @NonNull
    public final ConstraintLayout priceHeader;
    @NonNull
    public final AppCompatImageView rankLockImage;
    /**
     * Like every other lookup, this one is required: a layout without a view under rankProgressbar
     * makes bind throw rather than leave the field null.
     */
    @NonNull
    public final ProgressBar rankProgressbar;
    /**
     * Holds a binding rather than a view; its fields give the border, info icon, showRanking
     * button and label inside the included container, and its getRoot returns the view found under
     * stDataContainer.
     */
    @NonNull
    public final StDataContainerLayoutBinding stDataContainer;
    @NonNull
    public final TextView stockPriceChange;
    @NonNull
    public final TextView stockPriceChangeExtended;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references in the layout
     * rather than holding children of its own.
     */
    @NonNull
    public final Group stockPriceGroup;
    @NonNull
    public final View subHeaderDivider;
    @NonNull
    public final TextView trendingRankOr52wkHighLabel;
    /**
     * Filled from the view with id tsStockPrice; the field is named stockPrice, so the layout id
     * and the Java name do not match.
     */
    @NonNull
    public final TextView stockPrice;
    @NonNull
    public final TextView tvClosePrice;
    @NonNull
    public final TextView tvPreAfterStockPriceChange;
    @NonNull
    public final TextView tvPreAfterStockTime;
    @NonNull
    public final TextView watchCount;
    @NonNull
    public final TextView watchersLabel;
    /**
     * weekHighOrTrendingRank and weekLowOrNewWatcherRank sit beside the labels
     * trendingRankOr52wkHighLabel and newWatcherRankOr52wkLowLabel; the binding only exposes these
     * TextViews and sets no text on any of them.
     */
    @NonNull
    public final TextView weekHighOrTrendingRank;
    @NonNull
    public final TextView weekLowOrNewWatcherRank;

    /**
     * Parameters follow the layout ids, so corporateActions and tsStockPrice land in the fields
     * corporateActionMessage and stockPrice; keep these pairings when adding or reordering
     * parameters, since most arguments are TextViews and a swap would still compile.
     */
    private SymbolRootHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout containerWatchers, @NonNull TextView corporateActions,
            @NonNull ImageView ivStockTime, @NonNull TextView newWatcherRankOr52wkLowLabel,
            @NonNull ConstraintLayout preMarketHeader, @NonNull PriceDetailsView priceDetailsView,
            @NonNull ConstraintLayout priceHeader, @NonNull AppCompatImageView rankLockImage,
            @NonNull ProgressBar rankProgressbar,
            @NonNull StDataContainerLayoutBinding stDataContainer,
            @NonNull TextView stockPriceChange, @NonNull TextView stockPriceChangeExtended,
            @NonNull Group stockPriceGroup, @NonNull View subHeaderDivider,
            @NonNull TextView trendingRankOr52wkHighLabel, @NonNull TextView tsStockPrice,
            @NonNull TextView tvClosePrice, @NonNull TextView tvPreAfterStockPriceChange,
            @NonNull TextView tvPreAfterStockTime, @NonNull TextView watchCount,
            @NonNull TextView watchersLabel, @NonNull TextView weekHighOrTrendingRank,
            @NonNull TextView weekLowOrNewWatcherRank) {
        this.root = root;
        this.containerWatchers = containerWatchers;
        this.corporateActionMessage = corporateActions;
        this.ivStockTime = ivStockTime;
        this.newWatcherRankOr52wkLowLabel = newWatcherRankOr52wkLowLabel;
        this.preMarketHeader = preMarketHeader;
        this.priceDetailsView = priceDetailsView;
        this.priceHeader = priceHeader;
        this.rankLockImage = rankLockImage;
        this.rankProgressbar = rankProgressbar;
        this.stDataContainer = stDataContainer;
        this.stockPriceChange = stockPriceChange;
        this.stockPriceChangeExtended = stockPriceChangeExtended;
        this.stockPriceGroup = stockPriceGroup;
        this.subHeaderDivider = subHeaderDivider;
        this.trendingRankOr52wkHighLabel = trendingRankOr52wkHighLabel;
        this.stockPrice = tsStockPrice;
        this.tvClosePrice = tvClosePrice;
        this.tvPreAfterStockPriceChange = tvPreAfterStockPriceChange;
        this.tvPreAfterStockTime = tvPreAfterStockTime;
        this.watchCount = watchCount;
        this.watchersLabel = watchersLabel;
        this.weekHighOrTrendingRank = weekHighOrTrendingRank;
        this.weekLowOrNewWatcherRank = weekLowOrNewWatcherRank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SymbolRootHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure path can name the missing view.
        int id;
        // Lookups run in the order of the constructor's parameters, and the first null exits the
        // block with id still naming that view; a layout missing both ivStockTime and watchCount
        // reports only ivStockTime.
        missingId: {
            id = R.id.containerWatchers;
            ConstraintLayout containerWatchers = ViewBindings.findChildViewById(rootView, id);
            if (containerWatchers == null) {
                break missingId;
            }

            id = R.id.corporateActions;
            TextView corporateActions = ViewBindings.findChildViewById(rootView, id);
            if (corporateActions == null) {
                break missingId;
            }

            id = R.id.ivStockTime;
            ImageView ivStockTime = ViewBindings.findChildViewById(rootView, id);
            if (ivStockTime == null) {
                break missingId;
            }

            id = R.id.newWatcherRankOr52wkLowLabel;
            TextView newWatcherRankOr52wkLowLabel = ViewBindings.findChildViewById(rootView, id);
            if (newWatcherRankOr52wkLowLabel == null) {
                break missingId;
            }

            id = R.id.preMarketHeader;
            ConstraintLayout preMarketHeader = ViewBindings.findChildViewById(rootView, id);
            if (preMarketHeader == null) {
                break missingId;
            }

            id = R.id.priceDetailsView;
            PriceDetailsView priceDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (priceDetailsView == null) {
                break missingId;
            }

            id = R.id.priceHeader;
            ConstraintLayout priceHeader = ViewBindings.findChildViewById(rootView, id);
            if (priceHeader == null) {
                break missingId;
            }

            id = R.id.rankLockImage;
            AppCompatImageView rankLockImage = ViewBindings.findChildViewById(rootView, id);
            if (rankLockImage == null) {
                break missingId;
            }

            id = R.id.rankProgressbar;
            ProgressBar rankProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (rankProgressbar == null) {
                break missingId;
            }

            id = R.id.stDataContainer;
            // Looked up as a plain View because the container is a separate layout whose children
            // are bound on the next step, not a single typed widget.
            View stDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (stDataContainer == null) {
                break missingId;
            }
            // Binding the included container here, before the remaining lookups, means a child
            // missing inside it throws from StDataContainerLayoutBinding.bind with that child's
            // id, and views such as stockPriceChange are never searched.
            StDataContainerLayoutBinding binding_stDataContainer = StDataContainerLayoutBinding.bind(stDataContainer);

            id = R.id.stockPriceChange;
            TextView stockPriceChange = ViewBindings.findChildViewById(rootView, id);
            if (stockPriceChange == null) {
                break missingId;
            }

            id = R.id.stockPriceChangeExtended;
            TextView stockPriceChangeExtended = ViewBindings.findChildViewById(rootView, id);
            if (stockPriceChangeExtended == null) {
                break missingId;
            }

            id = R.id.stockPriceGroup;
            Group stockPriceGroup = ViewBindings.findChildViewById(rootView, id);
            if (stockPriceGroup == null) {
                break missingId;
            }

            id = R.id.subHeaderDivider;
            View subHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (subHeaderDivider == null) {
                break missingId;
            }

            id = R.id.trendingRankOr52wkHighLabel;
            TextView trendingRankOr52wkHighLabel = ViewBindings.findChildViewById(rootView, id);
            if (trendingRankOr52wkHighLabel == null) {
                break missingId;
            }

            id = R.id.tsStockPrice;
            TextView tsStockPrice = ViewBindings.findChildViewById(rootView, id);
            if (tsStockPrice == null) {
                break missingId;
            }

            id = R.id.tvClosePrice;
            TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvClosePrice == null) {
                break missingId;
            }

            id = R.id.tvPreAfterStockPriceChange;
            TextView tvPreAfterStockPriceChange = ViewBindings.findChildViewById(rootView, id);
            if (tvPreAfterStockPriceChange == null) {
                break missingId;
            }

            id = R.id.tvPreAfterStockTime;
            TextView tvPreAfterStockTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPreAfterStockTime == null) {
                break missingId;
            }

            id = R.id.watchCount;
            TextView watchCount = ViewBindings.findChildViewById(rootView, id);
            if (watchCount == null) {
                break missingId;
            }

            id = R.id.watchersLabel;
            TextView watchersLabel = ViewBindings.findChildViewById(rootView, id);
            if (watchersLabel == null) {
                break missingId;
            }

            id = R.id.weekHighOrTrendingRank;
            TextView weekHighOrTrendingRank = ViewBindings.findChildViewById(rootView, id);
            if (weekHighOrTrendingRank == null) {
                break missingId;
            }

            id = R.id.weekLowOrNewWatcherRank;
            TextView weekLowOrNewWatcherRank = ViewBindings.findChildViewById(rootView, id);
            if (weekLowOrNewWatcherRank == null) {
                break missingId;
            }

            // Every reference is non-null at this point; the root cast is done only now, so a root
            // that is not a ConstraintLayout fails with ClassCastException after all lookups have
            // succeeded.
            return new SymbolRootHeaderBinding((ConstraintLayout) rootView, containerWatchers,
                    corporateActions, ivStockTime, newWatcherRankOr52wkLowLabel, preMarketHeader,
                    priceDetailsView, priceHeader, rankLockImage, rankProgressbar,
                    binding_stDataContainer, stockPriceChange, stockPriceChangeExtended,
                    stockPriceGroup, subHeaderDivider, trendingRankOr52wkHighLabel, tsStockPrice,
                    tvClosePrice, tvPreAfterStockPriceChange, tvPreAfterStockTime, watchCount,
                    watchersLabel, weekHighOrTrendingRank, weekLowOrNewWatcherRank);
        }
        // id still holds the value of the last assignment before the break, so the message names
        // the view that was not found, resolved to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

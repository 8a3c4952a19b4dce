/*
 * Builds the home screen list for a RecyclerView: an indices row at position 0, an optional
 * change-experience card, a trending carousel, at most one ad row, and then either an
 * empty-watchlist placeholder or a header followed by one row per watchlist symbol. getItemCount
 * recomputes every slot position field on each call, and getItemViewType and onBindViewHolder read
 * those fields to decide what each position shows. Row data comes from index data and price maps
 * set on the adapter and from the application-wide watchlist. Clicks, swipes and drags are passed
 * to the owning fragment through a weak reference, after adapter positions are turned into
 * watchlist indices by subtracting symbolsStartPosition. While a row is being touched, single-row
 * price refreshes are held back until a delayed reset clears the touched position.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.databinding.HomeGamBannerAdsLayoutBinding;
import org.pelnenex.android.activity.databinding.ItemFreeStarBannerAdBinding;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager;
import org.pelnenex.android.activity.home.customviews.BannerDisclaimerListener;
import org.pelnenex.android.activity.home.trending.domain.FilterOption;
import org.pelnenex.android.activity.managers.ColorManager;
import org.pelnenex.android.activity.managers.SharedPreferencesManager;
import org.pelnenex.android.activity.managers.TrendingManager;
import org.pelnenex.android.activity.model.OverFlowItem;
import org.pelnenex.android.activity.model.Watchlist;
import org.pelnenex.android.activity.model.symbol.IndexItem;
import org.pelnenex.android.activity.model.symbol.Symbol;
import org.pelnenex.android.activity.model.symbol.SymbolPrices;
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener;
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain;
import org.pelnenex.android.activity.ui.customviews.SortSelectionView;
import org.pelnenex.android.activity.ui.customviews.onboarding.SegmentedCountrySelector;
import org.pelnenex.android.activity.ui.fragment.WatchlistTrendingFragment;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.SparklineUtils;
import org.pelnenex.android.activity.util.SymbolUtils;
import org.pelnenex.android.activity.watchlisttrending.viewholder.HomeBannerGAMAdViewHolder;

import timber.log.Timber;

public class WatchlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TrendingHorizontalAdapter.TrendingHorizontalAdapterClickListener, WatchlistItemTouchHelperCallback.WatchlistItemTouchHelperAdapter, CommonDisclosureListener, SegmentedCountrySelector.SegmentedCountryListener {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; a position that matches no slot gets unsetPosition (-1) instead, and
     * onCreateViewHolder returns null for it.
     */
    private static int trendingViewType = 0;
    private static int indicesViewType = 1;
    private static int changeExperienceViewType = 2;
    private static int headerViewType = 3;
    private static int emptyViewType = 4;
    static int symbolViewType = 5;
    private static int bannerAdViewType = 6;
    private static int gamAdViewType = 7;

    /**
     * Marks a slot that is absent from the current layout; it also serves as the view type for a
     * position that fits no slot.
     */
    int unsetPosition = -1;

    /**
     * Slot positions are rewritten on every getItemCount call. Example: change-experience not
     * dismissed, GAM ads on, watchlist enabled with 3 symbols gives indices 0, change-experience
     * 1, trending 2, GAM ad 3, header 4, symbols 5 to 7, and itemCount 8.
     */
    int indicesPosition = 0;
    int changeExperiencePosition = unsetPosition;
    int symbolsStartPosition = unsetPosition;
    int trendingPosition = unsetPosition;
    int headerPosition = unsetPosition;
    int emptyPosition = unsetPosition;
    int bannerAdPosition = unsetPosition;
    int gamAdPosition = unsetPosition;

    /**
     * Watchlist indices (from, to) of the last finished drag, set by queueMove and undone by
     * applyPendingMove; after an undo both halves are null.
     */
    private Pair pendingMove;
    /**
     * Adapter position of the row under the user's finger, or -1 when none; while it is not -1,
     * refreshSymbolAt skips every single-row refresh so the touched row is not rebound
     * mid-gesture.
     */
    private int touchedPosition = -1;
    /**
     * Uses the looper of the thread that builds the adapter, so the delayed touch reset runs on
     * that thread.
     */
    private final Handler handler = new Handler();
    private final Runnable resetTouchedRunnable = () -> clearTouchedPosition();
    private void clearTouchedPosition() {
        touchedPosition = -1;
    }




    /**
     * Until enableWatchlist is called, getItemCount leaves out the empty, header and symbol rows
     * entirely.
     */
    private Boolean watchlistEnabled = Boolean.FALSE;
    /**
     * Maps a symbol string to its SymbolPrices and is looked up with symbol.symbol during binding;
     * while it is null, refreshSymbols and refreshSymbolAt do nothing and symbol rows show zero
     * placeholders.
     */
    private HashMap symbolPrices;


    private final RemoveAdsListener removeAdsListener;

    private GAMAdDomain gamAdDomain;

    /**
     * releaseBannerAd sets this to null, after which getFragment returns null and the guarded
     * callbacks and bindings do nothing.
     */
    private WeakReference<WatchlistTrendingFragment> fragmentRef;

    /**
     * Total from the last getItemCount call; getItemViewType uses it as the exclusive upper bound
     * of the symbol rows.
     */
    int itemCount;
    int primaryColor;

    /**
     * List of IndexItem shown in the indices row, with indexPrices keyed by each item's symbol;
     * the row has three slots, filled in list order.
     */
    ArrayList indexItems;
    HashMap indexPrices;

    /**
     * Set by the most recently created BannerAdViewHolder; pause, resume and destroy act only on
     * that view.
     */
    private ItemFreeStarBannerAdBinding bannerAdBinding = null;

    private Boolean showGamAds;
    private Boolean liveEventsEnabled;
    /**
     * The last trending holder created; setTrendingFilter and updateTrendingFilter write the
     * filter label into it.
     */
    TrendingViewHolder trendingViewHolder;
    TrendingHorizontalAdapter trendingAdapter = null;
    /**
     * Applied as the filter visibility only when a trending holder is created, so changing it does
     * not alter a holder that already exists.
     */
    private boolean trendingExpanded = false;
    /**
     * While true, the next bind of the banner row calls initialize on the ad view; initBannerAd
     * clears it and reloadBannerAd sets it again.
     */
    public boolean bannerAdInitPending = true;
    private BannerDisclaimerListener disclaimerListener;

    /**
     * True shows the sort control in the header row, false shows the search field instead.
     */
    boolean sortVisible = true;

    /**
     * Reads colorPrimary from the fragment's context theme, falling back to 0 if the attribute
     * resolves to no color; the fragment must already have a context here, and the TypedArray is
     * recycled right after the read.
     */
    public WatchlistAdapter(WatchlistTrendingFragment fragment, Boolean liveEvents, Boolean gamAds, RemoveAdsListener removeAdsListener) {
        super();
        this.showGamAds = gamAds;
        this.removeAdsListener = removeAdsListener;
        this.liveEventsEnabled = liveEvents;
        this.fragmentRef = new WeakReference<>(fragment);
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.colorPrimary};
        Context context = this.fragmentRef.get().getContext();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, textSizeAttr);
        primaryColor = a.getColor(0, 0);
        a.recycle();

        // The fragment is also handed to each banner ad view as its disclaimer listener.
        disclaimerListener = fragment;

    }

    /**
     * Returns null both after releaseBannerAd has cleared the reference and after the fragment has
     * been garbage collected.
     */
    private WatchlistTrendingFragment getFragment() {
        if (fragmentRef == null || fragmentRef.get() == null) {
            return null;
        } else {
            return fragmentRef.get();
        }
    }

    /**
     * Posts the delayed touch reset only while the fragment is still reachable.
     */
    public void scheduleTouchReset() {
        if (getFragment() == null)
            return;
        postTouchReset();
    }

    /**
     * Logs a "Home" screen view before opening the rankings screen.
     */
    private void onTrendingTitleClick(View v) {
        if(getFragment() != null) {
            Analytics.logScreenView("Home");
            fragmentRef.get().openRankings();
        }
    }

    public int getSymbolsStartPosition() {
        return symbolsStartPosition;
    }

    private void onTrendingMoreClick(View v) {
        if(getFragment() != null) {
            fragmentRef.get().showFilterMenu();
        }
    }

    public void openSymbol(String item) {
        if(getFragment() != null) {
            fragmentRef.get().openSymbol(item);
        }
    }

    private void onEmptyMoreClick(View v) {
        if(getFragment() != null) {
            fragmentRef.get().openWatchlistEditor();
        }
    }

    private void onEmptyPlusClick(View v) {
        if(getFragment() != null) {
            fragmentRef.get().openWatchlistEditor();
        }
    }

    /**
     * Receives a watchlist index, not an adapter position, because onItemSwiped has already
     * subtracted symbolsStartPosition.
     */
    private void removeSymbol(int adapterPosition) {
        fragmentRef.get().removeSymbolAt(adapterPosition);

    }

    @Override
    public void onTrendingOpen() {
        if(getFragment() != null) {
            fragmentRef.get().openRankings();
        }
    }

    /**
     * Position 0 is always the indices row, so this rebinds it.
     */
    public void refreshFirstItem(){
        notifyItemChanged(0);
    }

    /**
     * The domain is stored even when the fragment is gone, so a later bind can still use it; the
     * row is rebound only if the last getItemCount placed a GAM ad row.
     */
    public void updateGamAd(GAMAdDomain domain){
        this.gamAdDomain = domain;
        if(getFragment() == null)
            return;


        if(gamAdPosition != unsetPosition && gamAdPosition > 0) {
            Timber.tag("HomeBannerAd").i("notifyItemChanged called for GAM Banner Ad");
            this.notifyItemChanged(gamAdPosition);
        }
    }

    /**
     * Any exception from the notify call is ignored, for example when trendingPosition is still
     * unset before the first getItemCount.
     */
    public void refreshTrending() {
        if(getFragment() == null)
            return;

        try {
            this.notifyItemChanged(trendingPosition);
        } catch (Exception ignored) {

        }

    }

    /**
     * Pausing and resuming act only once the ad view has been initialized by a bind.
     */
    public void pauseBannerAd() {
        if(bannerAdBinding != null && bannerAdBinding.freeStarBannerAdView.isInitialized()) {
            bannerAdBinding.freeStarBannerAdView.pause();
        }
    }

    public void resumeBannerAd() {
        if(bannerAdBinding != null && bannerAdBinding.freeStarBannerAdView.isInitialized()) {
            bannerAdBinding.freeStarBannerAdView.resume();
        }
    }

    /**
     * Rebinds every symbol row from symbolsStartPosition to the end. For 3 symbols starting at 5
     * with 8 items, the range is (5, 3); if the range call throws, it falls back to a full
     * refresh.
     */
    public void refreshSymbols() {
        if(getFragment() == null)
            return;

        Watchlist watchlist = STApplication.getInstance().watchlist;


        if(watchlist == null || watchlist.symbols == null || symbolPrices == null)
            return;

        try {
            notifyItemRangeChanged(symbolsStartPosition, getItemCount() - symbolsStartPosition);
        } catch (Exception e) {
            notifyDataSetChanged();
        }
    }

    /**
     * Turns a watchlist index into an adapter position, so index 2 with symbols starting at 5
     * rebinds row 7; nothing is refreshed while a row is touched, before prices arrive, or once
     * the fragment is gone.
     */
    public void refreshSymbolAt(int position) {
        if (getFragment() == null || touchedPosition != -1 || STApplication.getInstance() == null) return;
        Watchlist watchlist = STApplication.getInstance().watchlist;
        if (watchlist == null || watchlist.symbols == null || symbolPrices == null) return;
        int itemPos = position + symbolsStartPosition;
        if (itemPos == touchedPosition) return;
        try {
            notifyItemChanged(itemPos);
        } catch (Exception e) {
            notifyDataSetChanged();
        }
    }


    /**
     * Setting bannerAdInitPending before the notify makes the resulting bind call initialize on
     * the ad view again.
     */
    public void reloadBannerAd() {
        Timber.tag("HomeBannerAd").i("reloadBannerAd called in WatchlistAdapter");
        if(getFragment() == null)
            return;


        if(bannerAdPosition != unsetPosition && bannerAdPosition > 0) {
            Timber.tag("HomeBannerAd").i("notifyItemChanged called");
            bannerAdInitPending = true;
            this.notifyItemChanged(bannerAdPosition);
        }
    }

    /**
     * Unlike refreshIfAttached, this notifies even after the fragment is gone.
     */
    public void refresh() {
        this.notifyDataSetChanged();

    }

    public void refreshIfAttached() {
        if(getFragment() == null)
            return;


        this.notifyDataSetChanged();

    }

    /**
     * Static accessors that let the inner view holders reach adapter state through
     * WatchlistAdapter.this.
     */
    static BannerDisclaimerListener getDisclaimerListener(WatchlistAdapter watchlistAdapter) {
        return watchlistAdapter.disclaimerListener;
    }

    static ItemFreeStarBannerAdBinding getBannerAdBinding(WatchlistAdapter watchlistAdapter) {
        return watchlistAdapter.bannerAdBinding;
    }

    static WeakReference getFragmentRef(WatchlistAdapter watchlistAdapter) {
        return watchlistAdapter.fragmentRef;
    }

    static void setBannerAdBinding(WatchlistAdapter watchlistAdapter, ItemFreeStarBannerAdBinding binding) {
        watchlistAdapter.bannerAdBinding = binding;
    }

    /**
     * Rebinds only the given item of the inner trending adapter through its
     * notifyItemChangedSafely; nothing is done before a trending holder exists or after the
     * fragment is gone.
     */
    public void scrollTrendingTo(int position) {
        if (getFragment() == null)
            return;
        if (trendingAdapter != null) {
            trendingAdapter.notifyItemChangedSafely(position);
        }
    }

    static WatchlistTrendingFragment getAttachedFragment(WatchlistAdapter watchlistAdapter) {
        return watchlistAdapter.getFragment();
    }

    /**
     * Creating this holder replaces the adapter's bannerAdBinding, so pause, resume and release
     * always reach the newest banner view, and it wires the fragment in as that view's disclaimer
     * listener.
     */
    public class BannerAdViewHolder extends RecyclerView.ViewHolder {
        BannerAdViewHolder(ItemFreeStarBannerAdBinding binding) {
            super(binding.getRoot());
            setBannerAdBinding(WatchlistAdapter.this, binding);
            getBannerAdBinding(WatchlistAdapter.this).freeStarBannerAdView.setDisclaimerListener(getDisclaimerListener(WatchlistAdapter.this));

        }

        /**
         * Initializes the ad view at most once per pending flag, so repeated binds during
         * scrolling do not reload the ad.
         */
        public void initBannerAd() {
            if(bannerAdInitPending) {
                Timber.tag("HomeBannerAd").i("BannerAdViewHolder  initialised");
                getBannerAdBinding(WatchlistAdapter.this).freeStarBannerAdView.initialize();
                bannerAdInitPending = false;
            }
        }

    }

    /**
     * Holds three fixed index slots; labelViews and changeViews keep the slots in order 0, 1, 2 so
     * binding can index them by an item's place in indexItems. A slot click opens the symbol
     * stored as its label's tag during binding, and an untagged slot ignores clicks.
     */
    public class IndicesViewHolder extends RecyclerView.ViewHolder {
        public TextView firstLabel;
        public TextView firstChange;
        public TextView secondLabel;
        public TextView secondChange;
        public TextView thirdLabel;
        public TextView thirdChange;
        public ConstraintLayout firstLayout;
        public ConstraintLayout secondLayout;
        public ConstraintLayout thirdLayout;

        ArrayList labelViews = new ArrayList();
        ArrayList changeViews = new ArrayList();

        IndicesViewHolder(View itemView) {
            super(itemView);

            firstLayout = itemView.findViewById(R.id.indices1Layout);
            secondLayout = itemView.findViewById(R.id.indices2Layout);
            thirdLayout = itemView.findViewById(R.id.indices3Layout);

            firstLabel = itemView.findViewById(R.id.indices1LabelTV);
            labelViews.add(firstLabel);

            firstChange = itemView.findViewById(R.id.indices1ChangeTV);
            changeViews.add(firstChange);

            secondLabel = itemView.findViewById(R.id.indices2LabelTV);
            labelViews.add(secondLabel);

            secondChange = itemView.findViewById(R.id.indices2ChangeTV);
            changeViews.add(secondChange);

            thirdLabel = itemView.findViewById(R.id.indices3LabelTV);
            labelViews.add(thirdLabel);

            thirdChange = itemView.findViewById(R.id.indices3ChangeTV);
            changeViews.add(thirdChange);

            firstLayout.setOnClickListener(view -> {
                if (firstLabel.getTag() != null)
                    openSymbol(firstLabel.getTag().toString());
            });

            secondLayout.setOnClickListener(view -> onSecondIndexClick(view));
            thirdLayout.setOnClickListener(view -> onThirdIndexClick(view));


        }

        private void onSecondIndexClick(View v) {
            if (secondLabel.getTag() != null)
                openSymbol(secondLabel.getTag().toString());
        }

        private void onThirdIndexClick(View v) {
            if (thirdLabel.getTag() != null)
                openSymbol(thirdLabel.getTag().toString());
        }

    }

    /**
     * Gives the card a rounded background with twice the shared corner radius; the close button
     * records the dismissal in preferences and then refreshes everything, and the row disappears
     * because getItemCount checks that flag.
     */
    public class ChangeExperienceViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout centerLayout;
        ImageView closeImage;
        SegmentedCountrySelector countrySelector;

        ChangeExperienceViewHolder(View itemView) {
            super(itemView);

            centerLayout = itemView.findViewById(R.id.centerLayout);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(0xFF2C2C2E);
            gradientDrawable.setCornerRadius(GeneralUtils.cornerRadiusDp * 2);
            centerLayout.setBackground(gradientDrawable);

            closeImage = itemView.findViewById(R.id.closeImage);

            closeImage.setOnClickListener(view -> {
                SharedPreferencesManager.dismissChangeExperience();
                WatchlistAdapter.this.notifyDataSetChanged();
            });

            countrySelector = itemView.findViewById(R.id.countrySelector);

        }
    }

    /**
     * A click turns the adapter position into a watchlist index, so position 6 with symbols
     * starting at 5 opens symbols.get(1); clicks are ignored when the fragment is gone, the
     * watchlist is empty, or the index falls outside the list.
     */
    public class SymbolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tickerView;
        public TextView subTitleView;
        public TextView priceChangeView;
        public LineChart sparklineChart;
        public TextView priceView;

        SymbolViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            tickerView = itemView.findViewById(R.id.tickerTextView);
            subTitleView = itemView.findViewById(R.id.tickerSubTitleTextView);
            priceChangeView = itemView.findViewById(R.id.priceChangeTextView);
            sparklineChart = itemView.findViewById(R.id.lineChart);
            priceView = itemView.findViewById(R.id.priceText);
        }

        @Override
        public void onClick(View view) {
            if(getAttachedFragment(WatchlistAdapter.this) == null)
                return;

            Watchlist watchlist = STApplication.getInstance().watchlist;

            if(watchlist == null)
                return;

            if(watchlist.symbols == null || watchlist.symbols.size() == 0)
                return;

            // NO_POSITION means the holder is no longer bound to a position, for example during a
            // removal animation.
            int adapterPosition = getAdapterPosition();
            if(adapterPosition == RecyclerView.NO_POSITION)
                return;

            int actualPosition = adapterPosition - symbolsStartPosition;

            if(actualPosition >=0 && actualPosition < STApplication.getInstance().watchlist.symbols.size())
                ((WatchlistTrendingFragment) getFragmentRef(WatchlistAdapter.this).get()).openSymbolFromWatchlist(watchlist.symbols.get(actualPosition));
        }
    }

    /**
     * The sort layout opens the fragment's sort panel; the edit button's listener is attached
     * during binding instead of here.
     */
    class HeaderOptionsViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout sortLayout;
        ConstraintLayout searchLayout;
        TextView sortLabel;
        ImageView caretImage;
        ImageView editButton;

        AutoCompleteTextView searchText;


        public HeaderOptionsViewHolder(View headerView) {
            super(headerView);

            caretImage = headerView.findViewById(R.id.caret);
            sortLayout = headerView.findViewById(R.id.sortLayout);
            searchLayout = headerView.findViewById(R.id.searchLayout);
            sortLabel = headerView.findViewById(R.id.sort);
            editButton = headerView.findViewById(R.id.editWatchlistButton);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(ColorManager.STColors.ST_BLUE.getColor());
            gradientDrawable.setCornerRadius(GeneralUtils.cornerRadiusDp);

            sortLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getAttachedFragment(WatchlistAdapter.this) == null) {
                        return;
                    } else {
                        ((WatchlistTrendingFragment) getFragmentRef(WatchlistAdapter.this).get()).animateSortPanel(0, true);
                    }
                }
            });

            searchText = headerView.findViewById(R.id.searchText);



        }
    }



    /**
     * Both buttons get listeners during binding, and each one opens the watchlist editor.
     */
    class EmptyWatchlistViewHolder extends RecyclerView.ViewHolder {
        Button moreButton;
        Button plusButton;

        public EmptyWatchlistViewHolder(View itemView) {
            super(itemView);
            moreButton = itemView.findViewById(R.id.empty_watchlist_more);
            plusButton = itemView.findViewById(R.id.empty_watchlist_plus_button);
        }
    }

    /**
     * Inflates a layout for each known view type and returns null for unsetPosition or any other
     * unknown type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == unsetPosition)
            return null;

        if(viewType == indicesViewType)
            return new IndicesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.watchlist_indices_layout, parent, false));

        if(viewType == changeExperienceViewType)
            return new ChangeExperienceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_experience_layout, parent, false));

        if(viewType == bannerAdViewType)
            return new BannerAdViewHolder(ItemFreeStarBannerAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

        if(viewType == gamAdViewType) {
            return new HomeBannerGAMAdViewHolder(HomeGamBannerAdsLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),removeAdsListener);
        }

        // Each new trending holder replaces trendingViewHolder and trendingAdapter, takes this
        // adapter as its click listener, and gets the current trendingExpanded value as its filter
        // visibility.
        if(viewType == trendingViewType) {
            trendingViewHolder = new TrendingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.trending, parent, false), false);
            trendingViewHolder.bind(this, liveEventsEnabled);
            trendingAdapter = trendingViewHolder.getAdapter();
            trendingViewHolder.setFilterVisible(trendingExpanded);
            return trendingViewHolder;
        }
        
        if(viewType == headerViewType)
            return new HeaderOptionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_header_options, parent, false));

        if(viewType == emptyViewType)
            return new EmptyWatchlistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_watchlist, parent, false));

        if(viewType == symbolViewType)
            return new SymbolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_item, parent, false));

        return null;
    }

    /**
     * GAM ad holders get their own cleanup before the default recycling.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof HomeBannerGAMAdViewHolder) {
            ((HomeBannerGAMAdViewHolder) holder).onViewRecycled();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Logs an error instead of failing when no trending holder has been created yet.
     */
    public void setTrendingFilter(FilterOption filter) {
        if(trendingViewHolder != null) {
            Context context = trendingViewHolder.itemView.getContext();
            trendingViewHolder.getFilterView().setText(context.getString(filter.getDisplayResId()));
        } else {
            Timber.e("TrendingViewHolder is null");
        }
    }

    /**
     * The view type comes from the slot positions of the last getItemCount call, and nothing is
     * bound once the fragment is gone.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if(getFragment() == null) {
            return;
        }

        if(viewType == indicesViewType) {
            IndicesViewHolder indicesViewHolder = (IndicesViewHolder) holder;
            // With no index data the holder is left as it was, including any old labels.
            if(indexItems == null || indexItems.size() == 0)
                return;

            // Hide the index slots that have no item
            indicesViewHolder.secondLayout.setVisibility(View.VISIBLE);
            indicesViewHolder.thirdLayout.setVisibility(View.VISIBLE);
            // Both slots are made visible first so a recycled holder that hid them shows them
            // again; then two items hide the third slot and one item hides the second and third.
            if(indexItems.size() == 2){
                indicesViewHolder.thirdLayout.setVisibility(View.GONE);
            }

            if(indexItems.size() == 1){
                indicesViewHolder.thirdLayout.setVisibility(View.GONE);
                indicesViewHolder.secondLayout.setVisibility(View.GONE);
            }

            for(int i = 0; i < indexItems.size(); i++) {
                IndexItem indexItem = (IndexItem) indexItems.get(i);
                TextView changeView = (TextView) indicesViewHolder.changeViews.get(i);
                // Items without pricing keep whatever text the slot already had, and priced items
                // with no entry in indexPrices show "--" while keeping their old label and tag.
                if(indexItem.getHasPricing()) {
                    SymbolPrices prices = (SymbolPrices) indexPrices.get(indexItem.getSymbol());
                    if(prices != null) {
                        ((TextView) indicesViewHolder.labelViews.get(i)).setText(SymbolUtils.formatSymbol(indexItem.getSymbol()));
                        ((TextView) indicesViewHolder.labelViews.get(i)).setTag(indexItem.getSymbol());

                        double price;
                        double change;
                        double percentChange;
                        // No extended-hours type uses regular values, "PreMarket" uses
                        // extended-hours values alone, and any other type adds extended to
                        // regular. Example: change 1.5 plus extended change 0.25 shows 1.75, and
                        // percent 1.0 plus 0.2 shows 1.2.
                        if (prices.extendedHoursType == null) {
                            price = prices.last;
                            change = prices.change;
                            percentChange = prices.percentChange;
                        } else if (prices.extendedHoursType.equals("PreMarket")) {
                            price = prices.extendedHoursPrice;
                            change = prices.extendedHoursChange;
                            percentChange = prices.extendedHoursPercentChange;
                        } else {
                            price = prices.extendedHoursPrice;
                            change = prices.change + prices.extendedHoursChange;
                            percentChange = prices.percentChange + prices.extendedHoursPercentChange;
                        }

                        String priceChangeLabel = SymbolUtils.formatPriceChange(price, change, percentChange);
                        SpannableString s = new SpannableString(priceChangeLabel);
                        // A scale of 1 keeps the first character at normal size, while symbol rows
                        // use 1.2.
                        s.setSpan(new RelativeSizeSpan(1f), 0,1, 0);

                        changeView.setText(s);

                        // Colors resolve against STApplication.mainActivity; when it is null, the
                        // if/else chain below is skipped and the text keeps its previous color.
                        MainActivity mainActivity = STApplication.mainActivity;

                        if (mainActivity != null)
                        if(percentChange > 0) {
                            changeView.setTextColor(ContextCompat.getColor(mainActivity, R.color.day_night_stock_up_green));
                        } else if (percentChange < 0) {
                            changeView.setTextColor(ContextCompat.getColor(mainActivity, R.color.day_night_stock_down_red));
                        } else {
                            changeView.setTextColor(ContextCompat.getColor(mainActivity, R.color.no_data_grey));
                        }
                    } else {
                        changeView.setText("--");
                    }
                }

            }
        }

        if(viewType == bannerAdViewType) {
            BannerAdViewHolder bannerAdViewHolder = (BannerAdViewHolder) holder;
            bannerAdViewHolder.initBannerAd();
        } else if(viewType == gamAdViewType) {
            // The GAM row stays unbound until updateGamAd supplies a domain and rebinds it.
            if(gamAdDomain != null) {
                HomeBannerGAMAdViewHolder gamAdViewHolder = (HomeBannerGAMAdViewHolder) holder;
                gamAdViewHolder.bind(gamAdDomain);
            }
        } else if(viewType == trendingViewType) {
            TrendingViewHolder trendingHolder = (TrendingViewHolder) holder;
            // The no-trending layout stays hidden while trending data is loading and is shown only
            // once loading finished with a null response.
            if (!TrendingManager.instance.isLoaded())
                trendingHolder.getNoTrendingLayout().setVisibility(View.GONE);
            else {
                if (TrendingManager.instance.getTrendingResponse() == null) {
                    trendingHolder.getNoTrendingLayout().setVisibility(View.VISIBLE);
                } else {
                    trendingHolder.getNoTrendingLayout().setVisibility(View.GONE);
                }
            }

            trendingHolder.getRankingsView().setOnClickListener(v -> {onTrendingTitleClick(v);});

            // Each bind refreshes the inner carousel and re-attaches the click listeners, with the
            // listener held through a weak reference.
            trendingHolder.getAdapter().notifyDataSetChanged();
            trendingHolder.setListener(new WeakReference(this));
            trendingHolder.getFilterView().setOnClickListener(v -> {onTrendingMoreClick(v);});

        } else if(viewType == emptyViewType){
            EmptyWatchlistViewHolder emptyHolder = (EmptyWatchlistViewHolder) holder;
            emptyHolder.moreButton.setOnClickListener(v -> {onEmptyMoreClick(v);});
            emptyHolder.plusButton.setOnClickListener(v -> {onEmptyPlusClick(v);});

        } else if(viewType == changeExperienceViewType) {
            ChangeExperienceViewHolder changeExperienceViewHolder = (ChangeExperienceViewHolder) holder;
            // Country changes on the selector come back to onCountryChanged.
            changeExperienceViewHolder.countrySelector.setSegmentedCountryListener(this);
        } else if(viewType == headerViewType) {
            HeaderOptionsViewHolder headerHolder = (HeaderOptionsViewHolder) holder;
            if (sortVisible) {
                headerHolder.searchLayout.setVisibility(View.GONE);
                headerHolder.sortLayout.setVisibility(View.VISIBLE);
            } else {
                headerHolder.searchLayout.setVisibility(View.VISIBLE);
                headerHolder.sortLayout.setVisibility(View.GONE);
            }
            String label = "";
            // The label follows the app-wide sort mode; a mode not listed leaves it empty.
            SortSelectionView.SortType cosmeticSortMode = STApplication.getInstance().currentSorting;
            switch (cosmeticSortMode) {
                case SORT_ALPHABETICAL : label = "Sort by Alphabetical"; break;
                case SORT_CUSTOM : label = "My Sort"; break;
                case SORT_GAIN : label = "Sort by Gain Today"; break;
                case SORT_LOSS : label = "Sort by Loss Today"; break;
                case SORT_TRENDING : label = "Sort by Trending"; break;
            }
            headerHolder.sortLabel.setText(label);
            headerHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getAttachedFragment(WatchlistAdapter.this) == null) {
                        return;
                    } else {
                            ((WatchlistTrendingFragment) getFragmentRef(WatchlistAdapter.this).get()).openWatchlistEditor();
                    }
                }
            });

        } else if(viewType == symbolViewType) {

            // Visibility is reset to VISIBLE because a recycled holder may have been hidden by an
            // earlier out-of-range bind.
            if(getFragment() == null)
                return;

            SymbolViewHolder myViewHolder = (SymbolViewHolder) holder;
            myViewHolder.itemView.setVisibility(View.VISIBLE);
            myViewHolder.itemView.setOutlineProvider(null);
            Watchlist watchlist = STApplication.getInstance().watchlist;
            if(watchlist == null)
                return;

            if(watchlist.symbols == null || watchlist.symbols.size() == 0)
                return;

            int actualPosition = position - symbolsStartPosition;

            // A position past the end of the list, such as one left over after the watchlist
            // shrank, is hidden instead of bound.
            if(actualPosition >= watchlist.symbols.size()) {
                myViewHolder.itemView.setVisibility(View.GONE);
                return;
            }

            final Symbol symbol = watchlist.symbols.get(actualPosition);
            SymbolPrices prices = null;

            if (symbolPrices != null) {
                prices = (SymbolPrices) symbolPrices.get(symbol.symbol);
            }

            double price = 0;
            double change = 0;
            double percentChange = 0;

            String tickerSymbol =  symbol.symbol;
            String tickerTitle = symbol.title;

            // Same price selection as the indices row; without prices, price, change and percent
            // all stay 0.
            if (prices != null) {
                if (prices.extendedHoursType == null) {
                    price = prices.last;
                    change = prices.change;
                    percentChange = prices.percentChange;
                } else {
                    if (prices.extendedHoursType.equals("PreMarket")) {
                        price = prices.extendedHoursPrice;
                        change = prices.extendedHoursChange;
                        percentChange = prices.extendedHoursPercentChange;
                    } else {
                        price = prices.extendedHoursPrice;
                        change = prices.change + prices.extendedHoursChange;
                        percentChange = prices.percentChange + prices.extendedHoursPercentChange;
                    }
                }
            }

            List<OverFlowItem> items = new ArrayList<>();
            OverFlowItem item1 = new OverFlowItem(0, R.mipmap.ic_delete_white_36, "Remove", R.color.overflow_gray);
            items.add(item1);

            // The sign of the percent change picks green, red, or grey for exactly zero or missing
            // prices.
            ColorManager.STColors priceColor = ColorManager.STColors.NO_DATA_GREY;

            if (percentChange > 0) {
                priceColor = ColorManager.STColors.STOCK_UP_GREEN;
            } else if (percentChange < 0) {
                priceColor = ColorManager.STColors.STOCK_DOWN_RED;
            }


            tickerSymbol = SymbolUtils.normalizeSymbol(tickerSymbol);
            myViewHolder.tickerView.setText(SymbolUtils.formatSymbol(tickerSymbol));

            Context context =  fragmentRef.get().getContext();

            if(context != null) {
                // The live marker is shown only when live events are enabled and the symbol is
                // live; the else branch clears the drawable and color so a recycled holder does
                // not keep an old marker.
                if (liveEventsEnabled && symbol.liveEvent && getFragment() != null) {
                    Drawable earningsCallLiveDot = AppCompatResources.getDrawable(context, R.drawable.earnings_call_live_dot_drawable);
                    if (earningsCallLiveDot != null) {
                        myViewHolder.tickerView.setCompoundDrawablesWithIntrinsicBounds(earningsCallLiveDot, null, null, null);
                        ((AnimatedVectorDrawable) earningsCallLiveDot).start();
                    }
                    myViewHolder.tickerView.setTextColor(ContextCompat.getColor(context, R.color.earnings_call_day_night_listeners_color));
                } else {
                    myViewHolder.tickerView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    myViewHolder.tickerView.setTextColor(ContextCompat.getColor(context, R.color.day_night_text_normal_color));
                }
            }

            myViewHolder.subTitleView.setText(tickerTitle);

            // Without prices, the row shows zero placeholders and an empty sparkline drawn with
            // color 0.
            if (prices == null) {
                myViewHolder.priceView.setText("0.00");
                myViewHolder.priceChangeView.setText("0.00 (0.00%)");
                myViewHolder.priceChangeView.setTextColor(priceColor.getColor());
                SparklineUtils.getInstance().drawSparkline(null, myViewHolder.sparklineChart, 0, null, null);
            } else {

                SparklineUtils.getInstance().drawSparkline(prices.sparklineFloat, myViewHolder.sparklineChart, priceColor.getColor(), null, null);

                myViewHolder.priceView.setText(SymbolUtils.formatPrice(price, false));
                String changeLabel = SymbolUtils.formatPriceChangeLabel(symbol, price, change, percentChange);
                // Removes every "$" from the label, then enlarges its first character by 1.2.
                changeLabel = changeLabel.replace("$","");
                SpannableString s = new SpannableString(changeLabel);
                s.setSpan(new RelativeSizeSpan(1.2f), 0,1, 0);
                myViewHolder.priceChangeView.setText(s);
                myViewHolder.priceChangeView.setTextColor(priceColor.getColor());
            }
        }
    }

    /**
     * Converts both adapter positions to watchlist indices before swapping in the fragment.
     * Example: from 6 to 7 with symbols starting at 5 swaps indices 1 and 2, then the visible row
     * is moved.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        int newFromPosition = fromPosition - getSymbolsStartPosition();
        int newToPosition = toPosition - getSymbolsStartPosition();

        if (newFromPosition < 0 || newToPosition < 0)
            return;

        fragmentRef.get().swapWatchlist(newFromPosition, newToPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * When the drag ends, the move is queued, which also tells the fragment to move the symbol,
     * and the touch reset is scheduled.
     */
    @Override
    public void onItemMoveFinished(int fromPosition, int toPosition) {
        int newFromPosition = fromPosition - getSymbolsStartPosition();
        int newToPosition = toPosition - getSymbolsStartPosition();
        if (newFromPosition < 0 || newToPosition < 0)
            return;
        queueMove(newFromPosition, newToPosition);
        postTouchReset();
    }

    /**
     * Removes the symbol only when the swiped position maps into the watchlist; drag is re-enabled
     * on the fragment in every case.
     */
    @Override
    public void onItemSwiped(int position) {
        int newPosition = position - getSymbolsStartPosition();
        if (newPosition >= 0 && newPosition < STApplication.getInstance().watchlist.symbols.size()) {
            removeSymbol(newPosition);
            notifyItemRemoved(position);
        }

        fragmentRef.get().enableDrag();
    }

    /**
     * Clears touchedPosition 300 ms later unless setTouchedPosition cancels it first.
     */
    public void postTouchReset() {
        handler.postDelayed(resetTouchedRunnable, 300);
    }

    public void setTrendingExpanded(boolean val) {
        trendingExpanded = val;
    }

    /**
     * Stores the map and rebinds the symbol rows, even if the fragment is gone; a null map is
     * stored without any refresh.
     */
    public void setSymbolPrices(HashMap symbolPrices) {
        this.symbolPrices = symbolPrices;

        Watchlist watchlist = STApplication.getInstance().watchlist;

        if (watchlist == null || watchlist.symbols == null || symbolPrices == null)
            return;
        try {
            notifyItemRangeChanged(symbolsStartPosition, getItemCount() - symbolsStartPosition);
        } catch (Exception e) {
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the list; the added rows appear only after the next refresh.
     */
    public void enableWatchlist() {
        this.watchlistEnabled = Boolean.TRUE;
    }

    /**
     * The fragment reference is dropped first so later callbacks do nothing, then the ad view is
     * destroyed if it was initialized.
     */
    public void releaseBannerAd() {
        fragmentRef = null;
        if(bannerAdBinding != null && bannerAdBinding.freeStarBannerAdView.isInitialized()) {
            bannerAdBinding.freeStarBannerAdView.destroy();
        }
    }

    @Override
    public void onTrendingSymbolClick(String symbolName) {
        if (getFragment() != null){

            Analytics.logEvent("Clicked on trending symbol", null);
            fragmentRef.get().openSymbol(symbolName);
        }
    }

    /**
     * Rebuilds the whole row layout on each call and writes it into the position fields that
     * getItemViewType reads. Without an application instance, only the indices row is counted.
     */
    @Override
    public int getItemCount() {
        itemCount = 1;
        indicesPosition = 0;

        changeExperiencePosition = symbolsStartPosition = trendingPosition = headerPosition = emptyPosition = bannerAdPosition = gamAdPosition = unsetPosition;

        boolean dismissedExperience = SharedPreferencesManager.isChangeExperienceDismissed();

        if(STApplication.getInstance() == null) {
            return itemCount;
        }

        // The change-experience card always takes position 1 when it is shown.
        if(!dismissedExperience) {
            itemCount++;
            changeExperiencePosition = 1;
        }

        trendingPosition = itemCount;
        itemCount += 1; //TRENDING

        // An ad row is added only when home ads are flagged on, the app is neither locked nor
        // onboarding, and preferences allow ads; GAM takes priority over the banner, so there is
        // at most one ad row.
        if(FeatureFlagManager.instance.isHomeAdsEnabled()
                && !STApplication.isLocked
                && !STApplication.isOnboarding
                && SharedPreferencesManager.shouldShowHomeAds()) {
            if(showGamAds) {
                gamAdPosition = itemCount;
                itemCount += 1;
            }
            else if(FeatureFlagManager.instance.isBannerEnabled()) {
                bannerAdPosition = itemCount;
                itemCount += 1;
            }

        }


        // A null or empty watchlist gives a single empty row; otherwise a header row comes first,
        // then one row per symbol.
        if (watchlistEnabled) {
            Watchlist pw = STApplication.getInstance().watchlist;

            if (pw == null) {
                emptyPosition = itemCount;
                itemCount += 1;
            } else {
                ArrayList<Symbol> symbols = pw.symbols;
                if (symbols == null || symbols.size() == 0) {
                    emptyPosition = itemCount;
                    itemCount += 1;
                } else {
                    headerPosition = itemCount;
                    itemCount += 1;

                    symbolsStartPosition = itemCount;
                    itemCount += symbols.size();
                }
            }
        }

        return itemCount;
    }

    /**
     * Matches the position against the slot fields in order, so it depends on getItemCount having
     * run for the current data.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == indicesPosition) {
            return indicesViewType;
        }

        if(position == changeExperiencePosition) {
            return changeExperienceViewType;
        }

        if (position == trendingPosition) {
            return trendingViewType;
        }

        if (position == bannerAdPosition) {
            return bannerAdViewType;
        }

        if (position == gamAdPosition) {
            return gamAdViewType;
        }

        if (position == emptyPosition) {
            return emptyViewType;
        }

        if (position == headerPosition) {
            return headerViewType;
        }

        // Symbol rows run from symbolsStartPosition up to but not including itemCount; anything
        // else gets unsetPosition.
        if (symbolsStartPosition != unsetPosition && position >= symbolsStartPosition && position < itemCount) {
            return symbolViewType;
        }

        return unsetPosition;
    }

    /**
     * Records the move so applyPendingMove can undo it, then passes the same watchlist indices to
     * the fragment.
     */
    private void queueMove(int fromPosition, int toPosition) {
        pendingMove = new Pair<>(fromPosition, toPosition);
        fragmentRef.get().moveSymbol(fromPosition, toPosition);
    }

    // Reverts the last queued move in the local watchlist
    public void applyPendingMove() {
        Integer from = (Integer) pendingMove.first;
        Integer to = (Integer) pendingMove.second;

        if (from != null && to != null) {
            Symbol symbol = STApplication.getInstance().watchlist.symbols.get(to);
            // intValue makes this call List.remove(int), which removes by index rather than
            // looking for an equal Integer object.
            STApplication.getInstance().watchlist.symbols.remove(to.intValue());
            STApplication.getInstance().watchlist.symbols.add(from, symbol);
            notifyItemMoved(getSymbolsStartPosition() + to, getSymbolsStartPosition() + from);
            pendingMove = new Pair<>(null, null);
        }
    }

    public HashMap getIndexPrices() {
        return indexPrices;
    }

    /**
     * The indices row is always position 0, so storing new data rebinds only that row.
     */
    public void setIndexData(ArrayList indexItems, HashMap indexPrices) {
        this.indexItems = indexItems;
        this.indexPrices = indexPrices;

        notifyItemChanged(0);
    }

    /**
     * Sets the same filter label as setTrendingFilter.
     */
    public void updateTrendingFilter(FilterOption f) {
        Context context = trendingViewHolder.itemView.getContext();
        trendingViewHolder.getFilterView().setText(context.getString(f.getDisplayResId()));
    }

    /**
     * Cancels any pending reset so a release scheduled for an earlier touch cannot clear this new
     * one.
     */
    public void setTouchedPosition(int touchedPosition) {
        handler.removeCallbacks(resetTouchedRunnable);
        this.touchedPosition = touchedPosition;
    }

    /**
     * Logs the click and shows the disclosure only while the fragment is reachable.
     */
    @Override
    public void onDisclosureClicked() {
        if(getFragment() != null) {
            Analytics.logEvent("Clicked on trending info icon", null);
            getFragment().showDisclosure();
        }
    }

    @Override
    public void onDisclosureAcknowledged() {}

    /**
     * Returns null when no index data has been set; otherwise it returns the symbols in the same
     * order as indexItems.
     */
    public ArrayList getIndexSymbols() {
        if (indexItems == null) return null;
        ArrayList ret = new ArrayList();
        for (Object indexItem : indexItems) ret.add(((IndexItem)indexItem).getSymbol());

        return ret;
    }

    @Override
    public void onCountryChanged(SegmentedCountrySelector segmentedCountrySelector, final SegmentedCountrySelector.SegmentedCountryState segmentedCountryState) {
        if(getFragment() == null) {
            return;
        }

        WatchlistTrendingFragment watchlistTrendingFragment  = fragmentRef.get();

        // The LEFT state requests "IN" data, and any other state requests "US".
        String countryCode =  segmentedCountryState == SegmentedCountrySelector.SegmentedCountryState.LEFT ? "IN" : "US";
        watchlistTrendingFragment.requestSymbolData(countryCode);
    }
}

/*
 * Shows one symbol's chart full screen, with a price header, a period selector, a chart-options
 * tray and a share action. Symbol, quote and chart settings arrive through applyChartState before
 * the fragment is created, or are read back from the saved Bundle in onCreate. onViewCreated binds
 * the views, starts both view models loading, and observes chart data from the activity-scoped
 * feeds view model and quotes from the socket. Successful chart data is cached in chartDataDomain
 * and redrawn whenever a matching socket quote replaces quote. After onPriceChanged sets
 * isQuotePending, incoming quotes are parked in pendingQuote until onGestureEnd replays the newest
 * one.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.UIState;
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation;
import org.pelnenex.android.activity.compose.model.ComposeSource;
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2;
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2;
import org.pelnenex.android.activity.model.symbol.SymbolData;
import org.pelnenex.android.activity.model.symbol.SymbolRegion;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolChartPreferences;
import org.pelnenex.android.activity.symbol.feed.model.ChartDataDomain;
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolChartUiState;
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedsViewModelV2;
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType;
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog;
import org.pelnenex.android.activity.ui.customviews.chart.ChartPeriodSelector;
import org.pelnenex.android.activity.ui.customviews.chart.Period;
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView;
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone;
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartHoursType;
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartOptionsAdapter;
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartType;
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartTypeListener;
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType;
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetails;
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetailsView;
import org.pelnenex.android.activity.ui.customviews.sentiment.SentimentCardsContainer;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.SymbolUtils;
import org.pelnenex.android.activity.util.ViewUtils;
import org.pelnenex.android.activity.viewmodel.fullscreenchart.FullScreenChartUiState;
import org.pelnenex.android.activity.viewmodel.fullscreenchart.FullScreenChartViewModel;

/**
 * Full screen chart with FAB share button
 */
@AndroidEntryPoint
public class FullScreenChartFragment extends Hilt_FullScreenChartFragment implements ChartPeriodSelector.ChartPeriodSelectionListener, SymbolChartView.ChartViewListener {

    /**
     * Source of the quote LiveData observed in observeQuotes; quotes for other symbols are dropped
     * in onQuoteUpdate.
     */
    @Inject
    STSocketV3 socket;
    @Inject
    GeneralUtilsV2 generalUtils;
    @Inject
    ThemeManager themeManager;
    SymbolChartView chartView;
    private ChartPeriodSelector periodSelector;

    private FloatingActionButton shareButton;

    private TextView lastPriceText, changeText;
    private Group extendedHoursGroup, regularGroup;
    private ImageView sessionIcon;
    private TextView extendedPriceText, extendedChangeText;
    private TextView sessionLabel, periodLabel;
    private ImageView backButton;
    private PriceDetailsView priceDetailsView;
    /**
     * Made visible only for the span of captureChart.
     */
    ImageView captureOverlay;
    private SentimentCardsContainer sentimentContainer;
    private BlockingWaitIndicator waitIndicator;

    /**
     * Current chart period; set by applyChartState, a restore or a period callback, and defaulted
     * to ONE_DAY in onViewCreated if still null.
     */
    private Period period;
    private SymbolRegion symbolRegion;

    /**
     * Last successful chart data, reused to redraw on quote updates and timezone changes; null
     * until the first success state arrives.
     */
    private ChartDataDomain chartDataDomain;
    private FullScreenChartViewModel viewModel;
    private SymbolFeedsViewModelV2 feedsViewModel;
    private String symbol, exchange;
    private ChartTimezone timezone = ChartTimezone.MARKET;
    /**
     * Set by onPriceChanged and cleared by showRegularQuote; while true, socket quotes go to
     * pendingQuote instead of the header, and only the newest is kept.
     */
    boolean isQuotePending = false;

    /**
     * Latest quote for this symbol; supplies the header values and the quote type passed to every
     * loadChart call.
     */
    private SymbolQuoteV2PriceDTO quote;
    private SymbolQuoteV2PriceDTO pendingQuote = null;
    private boolean isLineChart = true;
    private boolean isMarketCapChart = false;
    private boolean isMarketHours = false;
    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; both sides must use the same key for
     * a value to survive recreation.
     */
    private String SYMBOL_KEY = "symbol";
    private String SYMBOL_PRICES_KEY = "symbol_prices";
    private String EXCHANGE_KEY = "exchange";
    private String PERIOD_KEY = "period";
    private String REGION_KEY = "region";
    private String CHART_TIMEZONE_KEY = "chart_timezone";
    private String LINE_CHART_KEY = "line_chart";
    private String MARKET_CAP_KEY = "market_cap";
    private String MARKET_HOURS_KEY = "market_hours";
    private String EXTENDED_HOURS_KEY = "extended_hours";
    /**
     * Read from the theme manager in onViewCreated before the first setupChartData call.
     */
    private boolean isDarkTheme = false;
    /**
     * Only consulted when building isEquityUsDaily for the options tray.
     */
    private boolean extendedHoursEnabled = false;



    /**
     * Removes every "$" when the lower-cased symbol contains ".nse", so "+$1.20 (0.5%)" becomes
     * "+1.20 (0.5%)"; other symbols pass through unchanged. symbol must be non-null here.
     */
    private String stripDollarForNse(String changeText) {
        if (symbol.toLowerCase().contains(".nse")) {
            changeText = changeText.replace("$", "");
        }
        return changeText;
    }

    /**
     * Runs for each emission of the view model's UI state: it may reveal the sentiment pods and
     * shows any pending error.
     */
    private void onChartState(FullScreenChartUiState state) {
        showSentiment(state.getSymbolData());
        onErrorMessage(state.getErrorMessage());
    }

    /**
     * Only success states are handled; other states leave the chart as it is. The data is cached
     * so later quote and timezone changes can redraw without a reload.
     */
    private void onChartDataState(UIState state) {
        if (state instanceof SymbolChartUiState.SymbolChartDataSuccess) {
            chartDataDomain = ((SymbolChartUiState.SymbolChartDataSuccess) state).getSymbolChartData();
            chartView.setChartData(chartDataDomain, period, isLineChart, isMarketCapChart, isMarketHours, true);
        }
    }

    private void onQuoteUpdate(SymbolQuoteV2PriceDTO quoteDTO) {
        // Skips updates once the fragment is leaving, so no views are touched after teardown has
        // begun.
        if (isRemoving() || isDetached()) {
            return;
        }
        // A newer parked quote overwrites an older one; showRegularQuote replays it later.
        if (isQuotePending) {
            pendingQuote = quoteDTO;
        } else {
            // Exact, case-sensitive match; quotes for other symbols are ignored.
            if (quoteDTO.getSymbol() != null && quoteDTO.getSymbol().equals(symbol)) {
                quote = quoteDTO;

                // Prefers the combined price and falls back to last: with combined null and last
                // 12.5 the header shows 12.5.
                double currentPrice = quoteDTO.getCombined() != null ? valueOrDefault(quoteDTO.getCombined().getPrice(), 0) : 
                    valueOrDefault(quoteDTO.getLast(), 0);
                updatePriceDisplay(
                    currentPrice,
                    valueOrDefault(quoteDTO.getChange(), 0),
                    valueOrDefault(quoteDTO.getPercentChange(), 0));

                // Re-seeds the chart with the new quote and its reference price, then redraws from
                // the cached chart data.
                chartView.setupChartData(this, symbol, quoteDTO, getReferencePrice(quoteDTO), isDarkTheme);
                chartView.setChartData(chartDataDomain, period, isLineChart, isMarketCapChart, isMarketHours, true);
            }
        }
    }

    private void onShareClicked(View view) {
        captureChart();
    }

    private void onBackClicked(View view) {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Bound to the view lifecycle, so the observer goes away in onDestroyView and is added again
     * on the next onViewCreated.
     */
    private void observeChartData() {
        feedsViewModel.getChartLiveData().observe(getViewLifecycleOwner(), state -> onChartDataState((UIState) state));
    }

    private void observeQuotes() {
        socket.getStatusLiveData().observe(getViewLifecycleOwner(), dto -> onQuoteUpdate(dto));
    }

    private double valueOrDefault(Double value, double defaultValue) {
        return NullFallbacks.firstNonNull(value, defaultValue);
    }

    /**
     * Picks the chart's baseline price. With an extended session, PRE_MARKET and
     * OVERNIGHT_PRE_MARKET use last, and any other session uses last only if the cached chart data
     * is a late start, otherwise it stays 0. Without session info, previous close is used. A null
     * quote, or a null getter result, yields 0. Example: POST_MARKET with no chart data loaded
     * gives 0.
     */
    private Double getReferencePrice(SymbolQuoteV2PriceDTO quote) {
        Double referencePrice = 0D;
        if (quote != null && quote.getExtendedHours() != null && quote.getExtendedHours().getSessionType() != null) {
            SessionType sessionType = quote.getExtendedHours().getSessionType();
            if (sessionType == SessionType.PRE_MARKET || sessionType == SessionType.OVERNIGHT_PRE_MARKET) {
                referencePrice = quote.getLast();
            } else if (chartDataDomain != null && chartDataDomain.isLateStart()) {
                referencePrice = quote.getLast();
            }
        } else if (quote != null) {
            referencePrice = quote.getPreviousClose();
        }

        return NullFallbacks.firstNonNull(referencePrice, 0D);
    }

    /**
     * Leaves the pending mode and restores the regular header from the stored quote. Here the
     * header uses last, not the combined price.
     */
    private void showRegularQuote() {
        isQuotePending = false;
        setRegularVisibility(true);
        if (quote != null) {
            updatePriceDisplay(
                    valueOrDefault(quote.getLast(), 0),
                    valueOrDefault(quote.getChange(), 0),
                    valueOrDefault(quote.getPercentChange(), 0));
        }
        if (pendingQuote != null) {
            // Cleared before the replay; isQuotePending is already false, so onQuoteUpdate applies
            // it at once.
            SymbolQuoteV2PriceDTO parked = pendingQuote;
            pendingQuote = null;
            onQuoteUpdate(parked);
        }
    }

    /**
     * Price details and the regular header are mutually exclusive; exactly one of them is visible.
     */
    private void setRegularVisibility(boolean visible) {
        if (visible) {
            priceDetailsView.setVisibility(View.GONE);
            regularGroup.setVisibility(View.VISIBLE);
        } else {
            priceDetailsView.setVisibility(View.VISIBLE);
            regularGroup.setVisibility(View.GONE);
        }
    }

    private void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The error is cleared in the view model after the toast, so the next state emission does not
     * show it again.
     */
    private void onErrorMessage(String message) {
        if (message != null) {
            showToast(message);
            viewModel.clearError();
        }
    }

    /**
     * The extended-hours row is visible only when a session type is present. If priceDTO or its
     * extended-hours part is null, nothing changes and the row keeps its earlier visibility.
     * PRE_MARKET and POST_MARKET get their own label and icon; any other session type, including
     * OVERNIGHT_PRE_MARKET, falls into the "Overnight" branch.
     */
    private void updateExtendedHours(SymbolQuoteV2PriceDTO priceDTO) {
        if (priceDTO != null && priceDTO.getExtendedHours() != null) {
            extendedHoursGroup.setVisibility(ViewUtils.INSTANCE.toVisibility(priceDTO.getExtendedHours().getSessionType() != null));
            if (priceDTO.getExtendedHours().getSessionType() != null) {
                String sessionLbl ;
                int icon;
                if (priceDTO.getExtendedHours().getSessionType() == SessionType.PRE_MARKET) {
                    sessionLbl = "Pre Market";
                    icon = R.drawable.ic_sunrise;
                } else if (priceDTO.getExtendedHours().getSessionType() == SessionType.POST_MARKET) {
                    sessionLbl = "After Hours";
                    icon = R.drawable.ic_moon;
                } else {
                    sessionLbl = "Overnight";
                    icon = R.drawable.ic_overnight;
                }

                double extendedChange = valueOrDefault(priceDTO.getExtendedHours().getChange(), 0);
                double extendedPercent = valueOrDefault(priceDTO.getExtendedHours().getPercentChange(), 0);
                String displayChangeStr = SymbolUtils.formatPercentChange(symbol, extendedChange, extendedPercent);
                CharSequence changeVal = stripDollarForNse(displayChangeStr);
                SpannableString priceString = new SpannableString(changeVal);
                // Enlarges the first character, for example the sign, to 1.2 times size; the
                // change string must not be empty.
                priceString.setSpan(new RelativeSizeSpan(1.2f), 0, 1, 0);
                extendedChangeText.setText(priceString);
                // The price is inserted with String.valueOf, so it appears unformatted, for
                // example 12.5 becomes "12.5".
                String displayPriceStr = getContext().getString(R.string.extended_hours_price, String.valueOf(priceDTO.getExtendedHours().getPrice()));
                extendedPriceText.setText(displayPriceStr);
                // A zero percent counts as positive and is drawn in green.
                extendedChangeText.setTextColor(getExtendedChangeColor(extendedPercent >= 0));
                sessionLabel.setText(sessionLbl);
                sessionIcon.setImageResource(icon);
            }
        }
    }

    /**
     * Extended-hours palette; the regular header uses the different colours in getChangeColor.
     */
    private int getExtendedChangeColor(boolean isPositive) {
        return getResources().getColor(isPositive ? R.color.st_green : R.color.st_red);
    }

    private int getChangeColor(boolean isPositive) {
        return getResources().getColor(isPositive ? R.color.new_green : R.color.new_red);
    }

    /**
     * Rebuilds the header from the given values. It also refreshes the period label, and the
     * extended-hours row from the stored quote rather than from these arguments.
     */
    private void updatePriceDisplay(double lastPrice, double change, double changePct) {
        String displayChangeStr = SymbolUtils.formatPriceChange(symbol, lastPrice, change, changePct);
        SpannableString priceString = new SpannableString(displayChangeStr);
        // Enlarges only the first character, to 1.2 times size.
        priceString.setSpan(new RelativeSizeSpan(1.2f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        changeText.setText(priceString);
        lastPriceText.setText(SymbolUtils.stripDollarSign(symbol, SymbolUtils.formatPrice(lastPrice, true)));
        // As in the extended row, changePct 0 is coloured as a gain.
        changeText.setTextColor(getChangeColor(changePct >= 0));

        updatePeriodLabel();
        updateExtendedHours(quote);
    }

    /**
     * The label is reset to visible first, so only ONE_DAY hides it. INVISIBLE keeps its layout
     * space. A period without a case stays visible with its previous text, and period must be
     * non-null for the switch.
     */
    private void updatePeriodLabel() {
        periodLabel.setVisibility(View.VISIBLE);
        switch (period) {
            case ONE_DAY:
                periodLabel.setVisibility(View.INVISIBLE);
                break;
            case ONE_WEEK:
                periodLabel.setText("Past Week");
                break;
            case ONE_MONTH:
                periodLabel.setText("Past Month");
                break;
            case THREE_MONTH:
                periodLabel.setText("Past 3 Months");
                break;
            case SIX_MONTH:
                periodLabel.setText("Past 6 Months");
                break;
            case ONE_YEAR:
                periodLabel.setText("Past Year");
                break;
            case ALL_TIME:
                periodLabel.setText("All");
                break;
        }
    }

    private void captureChart() {
        captureOverlay.setVisibility(View.VISIBLE);
        // The snapshot is read from the drawing cache while it is enabled; the cache is turned off
        // again right after.
        chartView.setDrawingCacheEnabled(true);
        chartView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = Bitmap.createBitmap(chartView.getDrawingCache());
        chartView.setDrawingCacheEnabled(false);
        shareChart(bitmap);
        captureOverlay.setVisibility(View.INVISIBLE);
    }

    private void shareChart(Bitmap bitmap) {
        // Opens the compose screen pre-filled with "$SYMBOL " and the chart bitmap.
        ComposeFragmentV2 composeFragment = ComposeFragmentV2.newInstance(
                6,
                ComposeSource.TICKER,
                "$"+this.symbol + " ",
                null,
                bitmap,
                null,
                null,
                null,
                ComposeAnalyticsLocation.SYMBOL_PAGE,
                null,
                null
        );

        MainActivity mainActivity = (MainActivity) getActivity();
        // Does nothing when the fragment is no longer attached to an activity.
        if (mainActivity != null) {
            mainActivity.showFragment(composeFragment, this, true, true, "COMPOSE_FRAGMENT");
        }
    }

    /**
     * Stores the period and reloads with the current timezone and hours settings; the new data
     * arrives through onChartDataState. quote must be non-null for its quote type.
     */
    @Override
    public void onPeriodChanged(Period period) {
        this.period = period;
        feedsViewModel.loadChart(symbol, period, symbolRegion, quote.getQuoteType(), timezone, isMarketHours);
    }

    /**
     * Same effect as onPeriodChanged.
     */
    @Override
    public void onPeriodSelected(Period period) {
        this.period = period;
        feedsViewModel.loadChart(symbol, period, symbolRegion, quote.getQuoteType(), timezone, isMarketHours);
    }

    @Override
    public void onPreviousCloseUpdated(double previousClose, FormattedPriceV2 formattedPreviousClose) {

    }

    /**
     * For ONE_DAY the header uses the quote's own change values. For other periods the chart
     * supplies them while the price still comes from the quote: for ONE_WEEK with last 100, price
     * 5 and changePct 5.26, it shows 100 with a change of 5 and 5.26%. Nothing happens when quote
     * is null.
     */
    @Override
    public void onPriceUpdated(Period periodForPrice, double price, FormattedPriceV2 formattedPrice, double changePct) {
        if (quote != null) {
            double lastPrice = valueOrDefault(quote.getLast(), 0);
            if (periodForPrice == Period.ONE_DAY) {
                updatePriceDisplay(
                    lastPrice,
                    valueOrDefault(quote.getChange(), 0),
                    valueOrDefault(quote.getPercentChange(), 0));
            } else {
                updatePriceDisplay(lastPrice, price, changePct);
            }

        }
    }

    @Override
    public void onPriceChanged(double zoomPrice, FormattedPriceV2 formattedZoomPrice, double zoomChange, FormattedPriceV2 formattedZoomChange, double zoomChangePercent, boolean isExtended, SessionType sessionType, boolean isExtendedHoursLoaded) {
        // Enters pending mode so socket quotes cannot overwrite these chart-driven values until
        // onGestureEnd.
        isQuotePending = true;
        updatePriceDisplay(
                zoomPrice,
                zoomChange,
                zoomChangePercent);
    }

    /**
     * Hides the regular header; showRegularQuote brings it back.
     */
    @Override
    public void onPriceDetailsSelected(PriceDetails details) {
        setRegularVisibility(false);
        priceDetailsView.displayPriceDetails(details, symbol);
    }

    @Override
    public void onSentimentToggled(SymbolChartView.SentimentType type, boolean isActive) {

    }

    @Override
    public void onSentimentTapped(SymbolChartView.SentimentType type) {

    }

    /**
     * Must run before onCreate, because the view model is built from symbol there, and
     * onViewCreated reads quote, period and the other settings. After recreation the saved Bundle
     * supplies these instead. chartPrefs must be non-null.
     */
    public void applyChartState(
            String symbol,
            SymbolQuoteV2PriceDTO quote,
            String exchange,
            SymbolRegion symbolRegion,
            SymbolChartPreferences chartPrefs,
            boolean extendedHoursEnabled) {
        this.symbol = symbol;
        this.quote = quote;
        this.exchange = exchange;
        this.symbolRegion = symbolRegion;
        this.timezone = chartPrefs.getChartTimezone();
        this.period = chartPrefs.getPeriod();
        this.isLineChart = chartPrefs.getDrawLineChart();
        this.isMarketCapChart = chartPrefs.getDrawMarketCap();
        this.isMarketHours = chartPrefs.isMarketHoursView();
        this.extendedHoursEnabled = extendedHoursEnabled;
    }

    /**
     * Only ever shows the pods, never hides them; onViewCreated starts them hidden. They appear
     * when symbol data exists and the symbol has a known suffix.
     */
    public void showSentiment(SymbolData symbolData) {
        if (symbolData != null && SymbolUtils.hasKnownSuffix(symbol)) {
            sentimentContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onExpandChart() {

    }

    /**
     * Opens the chart-options tray. Each listener callback dismisses the tray first, then applies
     * its choice.
     */
    @Override
    public void onCloseChart() {
        String title = null;
        if (getContext() != null) {
            title = getContext().getString(R.string.full_screen_chart);
        }
        BottomTrayDialog trayDialog = new BottomTrayDialog(null,title,true);

        ChartType chartType = isLineChart ? ChartType.LINE : ChartType.CANDLESTICK;
        MarketCapType marketCapType = isMarketCapChart ? MarketCapType.MARKET_CAP : MarketCapType.PRICE;
        // True only for a US EQUITY symbol on ONE_DAY with extended hours enabled; ONE_WEEK, for
        // example, gives false.
        boolean isEquityUsDaily = SymbolRegion.US == symbolRegion &&
                "EQUITY".equals(quote.getQuoteType()) &&
                period == Period.ONE_DAY &&
                extendedHoursEnabled;

        ChartTypeListener listener = new ChartTypeListener() {
            @Override
            public void onChartTypeSelected(ChartType newChartType) {
                trayDialog.dismiss();
                isLineChart = newChartType == ChartType.LINE;
                // Changing the chart type is handled by the chart view, with no reload.
                chartView.setChartType(newChartType);
            }

            @Override
            public void onMarketCapTypeSelected(MarketCapType newMarketCapType) {
                trayDialog.dismiss();
                isMarketCapChart = newMarketCapType == MarketCapType.MARKET_CAP;
                chartView.setMarketCapType(newMarketCapType);
                feedsViewModel.trackMarketCapChartOption(newMarketCapType);
            }

            @Override
            public void onHoursTypeSelected(@NonNull ChartHoursType type) {
                trayDialog.dismiss();
                isMarketHours = type == ChartHoursType.MARKET_HOURS;
                // Market versus 24-hour data comes from a fresh load, unlike a type or timezone
                // change.
                feedsViewModel.loadChart(symbol, period, symbolRegion, quote.getQuoteType(), timezone, isMarketHours);
                feedsViewModel.trackChartHoursOption(symbol, type);
            }

            @Override
            public void onTimezoneSelected(@NonNull ChartTimezone newTimezone) {
                trayDialog.dismiss();
                timezone = newTimezone;
                // Applies the timezone to the cached data and redraws with no reload; chart data
                // must already have loaded.
                chartDataDomain.setSelectedChartTimezone(timezone);
                chartView.setChartData(chartDataDomain, period, isLineChart, isMarketCapChart, isMarketHours, true);
                feedsViewModel.trackChartTimezoneOption(newTimezone);
            }
        };

        ChartOptionsAdapter adapter = new ChartOptionsAdapter(
                chartType,
                marketCapType,
                timezone,
                isDarkTheme,
                listener,
                generalUtils.isXSymbol(symbol),
                quote.getQuoteType(),
                isEquityUsDaily,
                isMarketHours ? ChartHoursType.MARKET_HOURS : ChartHoursType.HOURS_24
        );

        trayDialog.setAdapter(adapter);
        trayDialog.show(getParentFragmentManager(), "tray");
    }

    @Override
    public void onGestureEnd() {
        showRegularQuote();
    }

    @Override
    public void onReleased() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        GeneralUtils.logMessage("Full Screen Chart onAttach");
    }

    /**
     * Restores state from the Bundle. Period and timezone are stored as ordinals, and a missing or
     * out-of-range index falls back to ONE_DAY or MARKET: index 99 gives ONE_DAY. The quote is
     * rebuilt from Gson JSON and the region from its enum name.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeneralUtils.logMessage("Full Screen Chart onCreate");
        if (savedInstanceState != null) {
            symbol = savedInstanceState.getString(SYMBOL_KEY);

            String priceStr = savedInstanceState.getString(SYMBOL_PRICES_KEY);
            if (priceStr != null) {
                quote = new Gson().fromJson(priceStr, SymbolQuoteV2PriceDTO.class);
            }
            exchange = savedInstanceState.getString(EXCHANGE_KEY);
            String regionName = savedInstanceState.getString(REGION_KEY);
            if (regionName != null) {
                symbolRegion = SymbolRegion.valueOf(regionName);
            }

            int periodIndex = savedInstanceState.getInt(PERIOD_KEY, -1);
            if (periodIndex >= 0 && periodIndex < Period.getEntries().size()) {
                period = Period.getEntries().get(periodIndex);
            } else {
                period = Period.ONE_DAY; // Default
            }

            int timezoneIndex = savedInstanceState.getInt(CHART_TIMEZONE_KEY, -1);
            if (timezoneIndex >= 0 && timezoneIndex < ChartTimezone.getEntries().size()) {
                timezone = ChartTimezone.getEntries().get(timezoneIndex);
            } else {
                timezone = ChartTimezone.MARKET; // Default
            }
            isLineChart = savedInstanceState.getBoolean(LINE_CHART_KEY, true);
            isMarketCapChart = savedInstanceState.getBoolean(MARKET_CAP_KEY, false);
            isMarketHours = savedInstanceState.getBoolean(MARKET_HOURS_KEY, false);
            extendedHoursEnabled = savedInstanceState.getBoolean(EXTENDED_HOURS_KEY, false);
        }

        // Created after the restore so it receives the restored symbol. The feeds view model is
        // scoped to the activity and so is shared with its other fragments.
        viewModel = FullScreenChartViewModel.Companion.newInstance(this, symbol);
        feedsViewModel = new ViewModelProvider(requireActivity()).get(SymbolFeedsViewModelV2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GeneralUtils.logMessage("Full Screen Chart onCreateView");
        return inflater.inflate(R.layout.fragment_full_screen_chart, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GeneralUtils.logMessage("Full Screen Chart onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GeneralUtils.logMessage("Full Screen Chart onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        GeneralUtils.logMessage("Full Screen Chart onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        GeneralUtils.logMessage("Full Screen Chart onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        GeneralUtils.logMessage("Full Screen Chart onResume");
    }

    /**
     * Mirrors onCreate. period, timezone and symbolRegion must be non-null, while quote and
     * exchange are written only when present.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(SYMBOL_KEY, symbol);
        if (quote != null) {
            String jsonStr = new Gson().toJson(quote);
            outState.putString(SYMBOL_PRICES_KEY, jsonStr);
        }
        if (exchange != null) {
            outState.putString(EXCHANGE_KEY, exchange);
        }
        outState.putInt(PERIOD_KEY, period.ordinal());
        outState.putInt(CHART_TIMEZONE_KEY, timezone.ordinal());
        outState.putString(REGION_KEY, symbolRegion.name());
        outState.putBoolean(LINE_CHART_KEY, isLineChart);
        outState.putBoolean(MARKET_CAP_KEY, isMarketCapChart);
        outState.putBoolean(MARKET_HOURS_KEY, isMarketHours);
        outState.putBoolean(EXTENDED_HOURS_KEY, extendedHoursEnabled);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GeneralUtils.logMessage("Full Screen Chart onViewCreated");

        captureOverlay = view.findViewById(R.id.full_screen_share_overlay);
        periodSelector = view.findViewById(R.id.full_screen_period_selector);
        lastPriceText = view.findViewById(R.id.full_screen_last_price);
        changeText = view.findViewById(R.id.full_screen_change);
        extendedHoursGroup = view.findViewById(R.id.extended_hours_group);
        sessionIcon = view.findViewById(R.id.session_icon);
        extendedPriceText = view.findViewById(R.id.extended_price);
        extendedChangeText = view.findViewById(R.id.extended_change);
        sessionLabel = view.findViewById(R.id.session_label);
        sessionLabel = view.findViewById(R.id.session_label);
        backButton = view.findViewById(R.id.full_screen_chart_back);
        shareButton = view.findViewById(R.id.full_screen_share_fab);
        priceDetailsView = view.findViewById(R.id.price_details_view);
        regularGroup = view.findViewById(R.id.regular_group);
        periodLabel = view.findViewById(R.id.full_screen_period_label);
        chartView = view.findViewById(R.id.full_screen_chart);
        sentimentContainer = view.findViewById(R.id.full_screen_sentiment_pods);
        waitIndicator = view.findViewById(R.id.full_screen_wait_indicator);

        // The fallback must precede the loads, the selector state and updatePeriodLabel, which all
        // read period.
        if (period == null) {
            period = Period.ONE_DAY;
        }
        viewModel.loadChartAndPrices(period);
        FlowLiveDataConversions.asLiveData(viewModel.getUiState()).observe(getViewLifecycleOwner(), state -> onChartState(state));
        // Set before setupChartData below, which receives it.
        isDarkTheme = themeManager.isSystemDarkMode();
        TextView tickerText = view.findViewById(R.id.full_screen_ticker);
        tickerText.setText(symbol);
        periodSelector.setSelectedState(period);

        // Set price and change until full quote comes in
        if (quote != null) {
            updatePriceDisplay(
                    valueOrDefault(quote.getLast(), 0),
                    valueOrDefault(quote.getChange(), 0),
                    valueOrDefault(quote.getPercentChange(), 0));
        }
        updatePeriodLabel();

        shareButton.setOnClickListener(v -> onShareClicked(v));
        backButton.setOnClickListener(v -> onBackClicked(v));
        // Seeded before the chart observer and the load are started.
        chartView.setupChartData(this, symbol, quote, getReferencePrice(quote),isDarkTheme );
        chartView.setExpandVisible(false);
        chartView.setZoomEnabled(true);
        // Hidden here; showSentiment reveals it later from the view model state.
        sentimentContainer.setVisibility(View.GONE);
        chartView.resetPeriodSelector();
        observeChartData();
        feedsViewModel.loadChart(symbol, period, symbolRegion, quote.getQuoteType(), timezone, isMarketHours);
        observeQuotes();
    }
}

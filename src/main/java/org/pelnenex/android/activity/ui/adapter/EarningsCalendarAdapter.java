/*
 * Drives the earnings calendar list: row 0 is an earnings-call carousel, row 1 is a header with a
 * horizontal strip of calendar days, and each later row shows one stock reporting on the selected
 * day, with its price, change and sparkline. selectedPosition ties these parts together, because
 * it picks both the day whose stocks fill the list and the day the strip highlights. Scroll
 * requests set a pending flag and ask the fragment to load a day, and that flag is acted on the
 * next time the header row binds. Prices arrive through updatePrices, and until the first map
 * arrives only the carousel and header rows exist.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.app.DatePickerDialog;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.databinding.EarningsCallCarouselBinding;
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallCarouselAdapter;
import org.pelnenex.android.activity.earningscall.adapter.viewholders.EarningsCallCarouselViewHolder;
import org.pelnenex.android.activity.managers.ColorManager;
import org.pelnenex.android.activity.model.calendar.CalendarResponse;
import org.pelnenex.android.activity.model.calendar.Earnings;
import org.pelnenex.android.activity.model.calendar.Stock;
import org.pelnenex.android.activity.model.symbol.SymbolPrices;
import org.pelnenex.android.activity.ui.fragment.DatePickerFragment;
import org.pelnenex.android.activity.ui.fragment.EarningsCalendarFragment;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.SparklineUtils;
import org.pelnenex.android.activity.util.SymbolUtils;

/**
 * Also receives the date picked in the choose-date dialog and turns it into a Monday-to-Friday
 * filter for the fragment.
 */
public class EarningsCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DatePickerDialog.OnDateSetListener {
    /**
     * Weak, so a dropped header holder is not kept alive; scrollToStart and scrollToRecent act
     * only while it still resolves.
     */
    private WeakReference headerHolderRef;
    /**
     * Weak reference to the owning fragment; detach sets it to null, after which hasFragment
     * reports false and binds skip fragment work.
     */
    private WeakReference fragmentRef;
    public CalendarResponse calendarResponse;
    /**
     * Maps each symbol to its SymbolPrices; it is null until the first updatePrices call, and
     * while it is null getItemCount reports only the two fixed rows.
     */
    private HashMap prices;
    private final int carouselViewType = 0;
    /**
     * Set by scrollToStart, and the smooth-scroll flag below by scrollToRecent; the next header
     * bind acts on each one and clears it.
     */
    boolean pendingScrollToStart;
    boolean pendingSmoothScroll;
    /**
     * Text for the header's month label, filled in the constructor from the current date as an
     * abbreviated month and a four-digit year.
     */
    String monthLabel = "";
    /**
     * Has no initializer, so it holds the int default 0, which is the carousel's row.
     */
    static int VIEW_TYPE_CAROUSEL;
    private final int headerViewType = 1;
    static int VIEW_TYPE_HEADER = 1;

    private final int symbolViewType = 2;
    static int VIEW_TYPE_SYMBOL = 2;
    /**
     * Index into calendarResponse.orderedEarnings of the day whose stocks are listed; getItemCount
     * and the date-scroll branch reset it to 0 when it is past the end.
     */
    int selectedPosition;
    /**
     * True from construction until the first header bind, which jumps the strip to the selected
     * day without animation.
     */
    boolean initialScrollPending;
    /**
     * Set by scrollToSelected; the next header bind scrolls to the selected day and shows its full
     * date.
     */
    boolean pendingDateScroll;
    /**
     * When true, positive changes are drawn in yellow instead of green.
     */
    private boolean highlighted = false;
    /**
     * Latest items and tag for the carousel row; a null or empty list hides that row.
     */
    List carouselItems = null;
    String carouselTag = null;
    /**
     * Kept so detach can release the carousel.
     */
    EarningsCallCarouselViewHolder carouselHolder = null;

    public EarningsCalendarAdapter(EarningsCalendarFragment fragment, CalendarResponse calendarResponse, boolean highlighted) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.calendarResponse = calendarResponse;
        this.highlighted = highlighted;
        Date c = Calendar.getInstance().getTime();

        SimpleDateFormat df = new SimpleDateFormat("MMM yyyy");
        String formattedDate = df.format(c);
        monthLabel = formattedDate;

        initialScrollPending = true;
    }

    /**
     * Static accessor that lets inner and anonymous classes read the current fragment reference,
     * which detach may have replaced with null.
     */
    static WeakReference getFragmentRef(EarningsCalendarAdapter adapter) {
        return adapter.fragmentRef;
    }

    /**
     * With change -1.234 and percentChange -2.5, the text becomes the change symbol, a space, then
     * 1.23 (2.50%), with numbers formatted in the default locale.
     */
    private String formatChange(double change, double percentChange) {

        String val = String.format("%s (%s%%)", Character.toString(SymbolUtils.getChangeSymbol(percentChange)) + " " + String.format("%.2f", change), String.format("%.2f", percentChange));
        // Strips every hyphen, so negative numbers lose their minus sign and the direction is
        // shown only by the character from getChangeSymbol.
        val = val.replace("-", "");
        return val;
    }

    @Override
    public int getItemCount() {
        // Stock rows appear only when a calendar with ordered days and a price map are both
        // present; a selected day with 7 stocks gives 9 rows: the carousel at 0, the header at 1
        // and the stocks at 2 to 8.
        if (calendarResponse != null && calendarResponse.orderedEarnings != null && prices != null) {
            // Falls back to the first day when the selected index is past the end, such as after
            // setCalendar installs a calendar with fewer days.
            if (selectedPosition >= calendarResponse.orderedEarnings.size()) {
                selectedPosition = 0;
            }
            return calendarResponse.orderedEarnings.get(selectedPosition).stocks.size() + 2;
        } else // carousel and header rows are always present
            return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Row kinds are fixed by position, not by data, and onBindViewHolder branches on the same
        // positions.
        if (position == 0) {
            return VIEW_TYPE_CAROUSEL;
        } else if (position == 1) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_SYMBOL;
        }
    }

    public void updateCarousel(List items, String tag) {
        carouselItems = items;
        carouselTag = tag;
        // Passes the carousel view type as a row index, which works because that constant is 0 and
        // the carousel is always row 0.
        notifyItemChanged(VIEW_TYPE_CAROUSEL);
    }

    /**
     * Refreshes only the carousel row and keeps the current item list.
     */
    public void updateCarouselTag(String tag) {
        carouselTag = tag;
        notifyItemChanged(VIEW_TYPE_CAROUSEL);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding checks calendarResponse.earnings, while row counts use orderedEarnings; when
        // earnings is missing, every row falls through to the message branch at the end.
        if (calendarResponse != null && calendarResponse.earnings != null) {
            if (position == 0) {
                EarningsCallCarouselViewHolder carouselViewHolder = (EarningsCallCarouselViewHolder) holder;
                // The carousel is hidden rather than removed, so the header stays at row 1 and the
                // positions do not shift.
                if (carouselItems != null && !carouselItems.isEmpty()) {
                    carouselViewHolder.setVisible(true);
                    carouselViewHolder.bind(carouselItems, carouselTag);
                } else {
                    carouselViewHolder.setVisible(false);
                }
            } else if (position == 1) {
                // Header setup needs the fragment as click listener and context, so nothing is
                // bound once it is gone.
                if (!hasFragment()) {
                    return;
                }

                final EarningsCalendarHeaderViewHolder holder1 = (EarningsCalendarHeaderViewHolder) holder;
                // Remembered so that scroll requests and detach can reach the live header.
                headerHolderRef = new WeakReference<>(holder1);
                holder1.setMonthText(this.monthLabel);
                // The fragment must implement the strip's click listener interface, or this cast
                // fails.
                holder1.horizontalAdapter.setClickListener((EarningsCalendarHorizontalAdapter.HorizontalCalendarAdapterClickListener) fragmentRef.get());
                // Compared by identity, so the strip is fully refreshed only when a different
                // calendar object has been installed, as setCalendar does.
                if (holder1.horizontalAdapter.calendarResponse != calendarResponse) {
                    holder1.horizontalAdapter.calendarResponse = calendarResponse;
                    holder1.horizontalAdapter.notifyDataSetChanged();
                }

                //Handle scrolling
                if (initialScrollPending) {
                    ((EarningsCalendarHeaderViewHolder) headerHolderRef.get()).horizontalAdapter.selectPosition(selectedPosition);

                    // On the first bind only, the strip jumps without animation and the flag is
                    // cleared, so later rebinds leave the user's scroll position alone.
                    holder1.layoutManager.scrollToPosition(selectedPosition);
                    initialScrollPending = false;
                }
                // Each pending request animates once on the next header bind and then clears its
                // flag, so rebinds caused by other updates do not repeat the scroll.
                if (pendingSmoothScroll) {
                    holder1.smoothScroller.setTargetPosition(selectedPosition);
                    holder1.layoutManager.startSmoothScroll(((EarningsCalendarHeaderViewHolder) headerHolderRef.get()).smoothScroller);
                    holder1.horizontalAdapter.selectPosition(selectedPosition);
                    pendingSmoothScroll = false;
                }
                // Moves both the scroll and the highlight to day 0, matching the selectedPosition
                // that scrollToStart sets.
                if (pendingScrollToStart) {
                    holder1.smoothScroller.setTargetPosition(0);
                    holder1.layoutManager.startSmoothScroll(((EarningsCalendarHeaderViewHolder) headerHolderRef.get()).smoothScroller);
                    holder1.horizontalAdapter.selectPosition(0);
                    pendingScrollToStart = false;

                }
                if (pendingDateScroll) {
                    // Guards the orderedEarnings lookup below, which would throw for an index past
                    // the end.
                    if (selectedPosition >= calendarResponse.orderedEarnings.size()) {
                        selectedPosition = 0;
                    }

                    holder1.horizontalAdapter.selectPosition(selectedPosition);
                    holder1.smoothScroller.setTargetPosition(selectedPosition);
                    holder1.layoutManager.startSmoothScroll(((EarningsCalendarHeaderViewHolder) headerHolderRef.get()).smoothScroller);
                    // Shows the selected day's full date in the choose-date control.
                    holder1.showChooseDate(calendarResponse.orderedEarnings.get(selectedPosition).fullDate);

                    pendingDateScroll = false;
                }
                // Captured so the anonymous listener can register this adapter as the picker's
                // date listener.
                final EarningsCalendarAdapter adapter = this;
                holder1.chooseDateText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Skips the dialog when there is no usable activity or its state is
                        // already saved, because showing a dialog fragment after state saving
                        // throws IllegalStateException.
                        if (STApplication.currentActivity == null || STApplication.currentActivity.isFinishing() || STApplication.currentActivity.isDestroyed() || STApplication.currentActivity.getSupportFragmentManager().isStateSaved()) {
                            return;
                        }
                        DatePickerFragment newFragment = new DatePickerFragment();
                        // The picker reports its result back through onDateSet below.
                        newFragment.dateSetListener = adapter;
                        newFragment.show(STApplication.currentActivity.getSupportFragmentManager(), "date picker");
                    }
                });
                holder1.rightArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses completely visible positions, so a day only partly shown at the
                        // edge does not count.
                        int lastVisiblePosiion = holder1.getLastVisiblePosition();
                        // At the end of the loaded days the fragment is asked to load more instead
                        // of scrolling.
                        if (lastVisiblePosiion == calendarResponse.orderedEarnings.size() - 1) {
                            if (getFragmentRef(EarningsCalendarAdapter.this) != null && getFragmentRef(EarningsCalendarAdapter.this).get() != null) {
                                ((EarningsCalendarFragment) getFragmentRef(EarningsCalendarAdapter.this).get()).loadMoreCalendar();
                            }
                        } else {
                            // Steps three days past the last fully visible one, capped at the last
                            // day: with 10 days, last visible 5 gives 8, and last visible 8 gives
                            // 11, capped to 9. The scroller snaps the target to the left edge.
                            int targetPos = lastVisiblePosiion + 3;
                            if (targetPos >= calendarResponse.orderedEarnings.size()) {
                                targetPos = calendarResponse.orderedEarnings.size() - 1;
                            }
                            holder1.smoothScroller.setTargetPosition(targetPos);
                            holder1.layoutManager.startSmoothScroll(holder1.smoothScroller);
                        }
                    }
                });
                holder1.leftArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int firstVisiblePosition = holder1.getFirstVisiblePosition();
                        // At the first day the fragment reloads the calendar instead of scrolling.
                        if (firstVisiblePosition == 0) {
                            //reload calendar
                            if (getFragmentRef(EarningsCalendarAdapter.this) != null && getFragmentRef(EarningsCalendarAdapter.this).get() != null) {
                                ((EarningsCalendarFragment) getFragmentRef(EarningsCalendarAdapter.this).get()).reloadCalendar();
                            }
                        } else {
                            // Mirrors the right arrow: it steps back three days from the first
                            // fully visible one, floored at 0, so first visible 2 gives -1, raised
                            // to 0.
                            int targetPos = firstVisiblePosition - 3;
                            if (targetPos < 0) {
                                targetPos = 0;
                            }
                            holder1.smoothScroller.setTargetPosition(targetPos);
                            holder1.layoutManager.startSmoothScroll(holder1.smoothScroller);
                        }
                    }
                });
            } else {
                // Adapter rows 2 and up map to stock indexes 0 and up of the selected day.
                position = position - 2;
                if (!hasFragment()) {
                    return;
                }
                ((EarningsCalendarFragment) fragmentRef.get()).getContext();
                SymbolViewHolder symbolHolder = (SymbolViewHolder) holder;

                symbolHolder.itemView.setVisibility(View.VISIBLE);

                Stock stock = calendarResponse.orderedEarnings.get(selectedPosition).stocks.get(position);
                final String symbol = stock.symbol;
                final String title = stock.title;

                // Looked up by the raw symbol; a symbol missing from the map takes the placeholder
                // branch below.
                SymbolPrices prices = (SymbolPrices) this.prices.get(symbol);

                if (symbol != null) {
                    // Dashes in the display symbol are shown as dots.
                    symbolHolder.tickerText.setText(SymbolUtils.getDisplaySymbol(symbol).replace("-", "."));
                }

                if (title != null) {
                    symbolHolder.subTitleText.setText(title);
                }

                // Without a price, the row shows zero placeholders in grey, clears the chart and
                // drops any click listener a recycled holder carried, so the row cannot be tapped.
                if (prices == null) {
                    symbolHolder.priceText.setText("0.00");
                    symbolHolder.priceChangeText.setText("0.00 (0.00%)");
                    symbolHolder.priceChangeText.setTextColor(ColorManager.STColors.NO_DATA_GREY.getColor());
                    symbolHolder.chart.clear();
                    symbolHolder.itemView.setOnClickListener(null);
                    return;
                }

                double last;
                double change;
                double percentChange;

                // A null extended-hours type shows the regular values, PreMarket shows only the
                // extended values, and any other type shows the extended price with regular and
                // extended changes summed, so a change of 1.20 plus an extended change of 0.30
                // shows 1.50.
                if (prices.extendedHoursType == null) {
                    last = prices.last;
                    change = prices.change;
                    percentChange = prices.percentChange;
                } else if (prices.extendedHoursType.equals("PreMarket")) {
                    last = prices.extendedHoursPrice;
                    change = prices.extendedHoursChange;
                    percentChange = prices.extendedHoursPercentChange;
                } else {
                    last  = prices.extendedHoursPrice;
                    change = prices.change + prices.extendedHoursChange;
                    percentChange = prices.percentChange + prices.extendedHoursPercentChange;
                }

                // Uses grouping separators and two decimals, so 1234.5 becomes 1,234.50 in an
                // English locale.
                symbolHolder.priceText.setText(String.format("%,.2f", last));
                String change_text = formatChange(change, percentChange);

                SpannableString ss1 = new SpannableString(change_text);
                // Shrinks only the first character, the change symbol, to 80 percent.
                ss1.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0); // set size
                symbolHolder.priceChangeText.setText(ss1);

                int color;
                // The color follows the sign of percentChange, not of change, and zero uses light
                // grey; the same color is passed to the sparkline below.
                if (percentChange > 0) {
                    if (highlighted) {
                        color = ContextCompat.getColor(symbolHolder.priceChangeText.getContext(), R.color.color_yellow_1);
                    } else {
                        color = ContextCompat.getColor(symbolHolder.priceChangeText.getContext(), R.color.price_change_color_green);
                    }
                } else if (percentChange < 0) {
                    color = ContextCompat.getColor(symbolHolder.priceChangeText.getContext(), R.color.price_change_color_red);
                } else {
                    color = ContextCompat.getColor(symbolHolder.priceChangeText.getContext(), R.color.color_light_grey_4);
                }
                symbolHolder.priceChangeText.setTextColor(color);
                SparklineUtils.instance.drawSparkline(prices.sparklineFloat, symbolHolder.chart, color, null, null);

                // symbol is captured as final, so this listener always opens the stock bound here.
                symbolHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checked at click time because the fragment may be gone by then.
                        if (hasFragment()) {
                            ((EarningsCalendarFragment) fragmentRef.get()).onSymbolClicked(symbol);
                            ((EarningsCalendarFragment) fragmentRef.get()).navigateToSymbol(symbol);
                        }
                    }
                });
            }
        } else {
            // The message is sent again on every bind while earnings are missing.
            if (hasFragment()) {
                ((EarningsCalendarFragment) fragmentRef.get()).showSymbol("Earnings Calendar not available at this time");
            }
        }
    }

    /**
     * Creates holders by type; the carousel holder is also stored in carouselHolder so detach can
     * release it, and any type other than the three that getItemViewType produces yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_CAROUSEL) {
            // Needs a live fragment that implements the carousel listener interface.
            carouselHolder = new EarningsCallCarouselViewHolder(EarningsCallCarouselBinding.inflate(LayoutInflater.from(parent.getContext())), (EarningsCallCarouselAdapter.EarningsCallCarouselListener) fragmentRef.get(), false);
            return carouselHolder;
        } else if (viewType == VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.earnings_calendar_header, parent, false);
            vh = new EarningsCalendarHeaderViewHolder(v);
            return vh;
        } else if (viewType == VIEW_TYPE_SYMBOL) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.stock_item, parent, false);
            vh = new SymbolViewHolder(v);
            return vh;
        }
        return null;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Ignored after detach, since the result has to go to the fragment.
        if (this.fragmentRef == null || this.fragmentRef.get() == null) return;
        // Keeps the current time of day; only the date fields are replaced.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        // Calendar.DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7.
        long diff = date.get(Calendar.DAY_OF_WEEK);
        long timeInMillis = date.getTimeInMillis();

        // Monday and Friday of the chosen week
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        // The day offsets are computed as long milliseconds because diff is long. For a Wednesday
        // (diff 4), Monday is two days back and Friday two days ahead. For a Sunday (diff 1), both
        // dates fall in the following week. For a Saturday (diff 7), Monday is five days back.
        date.setTimeInMillis(timeInMillis + (2 - diff) * 24 * 3600 * 1000);
        String newDate = spf.format(date.getTime());

        date.setTimeInMillis(timeInMillis + (6 - diff) * 24 * 3600 * 1000);
        String sixDate = spf.format(date.getTime());
        // Maps the picked day to its index in the filtered week: Monday is 0 through Friday 4,
        // with Sunday mapped to Monday and Saturday to Friday, matching the dates computed above.
        if (diff == 1) {
            selectedPosition = 0;
        } else if (diff == 7) {
            selectedPosition = 4;
        } else {
            selectedPosition = (int) diff - 2;
        }


        ((EarningsCalendarFragment) fragmentRef.get()).applyFilter(newDate, sixDate);
    }

    /**
     * Holder for the header row: month label, choose-date control, two arrow buttons and a
     * horizontal strip of days.
     */
    class EarningsCalendarHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView dateText, chooseDateText;
        RecyclerView recyclerView;
        ImageView rightArrow, leftArrow;
        EarningsCalendarHorizontalAdapter horizontalAdapter;
        LinearLayoutManager layoutManager;
        RecyclerView.SmoothScroller smoothScroller;

        public EarningsCalendarHeaderViewHolder(View v) {
            super(v);

            // Expects the header layout's root to be a RelativeLayout with layout params, which
            // inflating with a parent supplies, and fixes its height at 280 dp.
            final RelativeLayout layout = (RelativeLayout) v;
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = GeneralUtils.dpToPx(280);

            dateText = (TextView) v.findViewById(R.id.date);
            chooseDateText = (TextView) v.findViewById(R.id.chooseDate);

            recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
            rightArrow = (ImageView) v.findViewById(R.id.rightArrow);
            leftArrow = (ImageView) v.findViewById(R.id.leftArrow);
            horizontalAdapter = new EarningsCalendarHorizontalAdapter();
            recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);

            // Needs a live fragment at creation time for its context, as does the smooth scroller
            // below.
            layoutManager = new LinearLayoutManager(((EarningsCalendarFragment) EarningsCalendarAdapter.getFragmentRef(EarningsCalendarAdapter.this).get()).getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(horizontalAdapter);

            // SNAP_TO_START places each scroll target at the left edge of the strip, so an arrow
            // step brings the target day to the start.
            smoothScroller = new LinearSmoothScroller(((EarningsCalendarFragment) getFragmentRef(EarningsCalendarAdapter.this).get()).getContext()) {
                @Override
                protected int getHorizontalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            // Seeds the strip when a calendar already exists; the bind method replaces it when the
            // calendar object changes.
            if (calendarResponse != null) {
                horizontalAdapter.calendarResponse = calendarResponse;
            }

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // On every scroll event, updates the month and year label from the first
                    // completely visible day.
                    int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    Earnings earnings = calendarResponse.orderedEarnings.get(firstVisiblePosition);
                    dateText.setText(earnings.month + " " + earnings.year);

                }
            });

            int strokeWidth = GeneralUtils.dpToPx(1); // px
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(strokeWidth, ColorManager.STColors.ST_GREY.getColor());
            // A corner radius of 1.5 dp, expressed in pixels through the screen density.
            drawable.setCornerRadius(GeneralUtils.density * 1.5F);
            chooseDateText.setBackground(drawable);
        }

        /**
         * This and the method below return RecyclerView.NO_POSITION (-1) when no day is fully
         * visible.
         */
        public int getFirstVisiblePosition() {
            return layoutManager.findFirstCompletelyVisibleItemPosition();
        }

        public int getLastVisiblePosition() {
            return layoutManager.findLastCompletelyVisibleItemPosition();
        }

        /**
         * Sets the picked date text and switches it to the theme's text color.
         */
        public void showChooseDate(String newDate) {
            chooseDateText.setTextColor(ColorManager.INSTANCE.getTextColorById());
            chooseDateText.setText(newDate);

        }

        public void setMonthText(String monthText) {
            dateText.setText(monthText);
        }
    }

    /**
     * False after detach, or once the fragment has been garbage collected.
     */
    public boolean hasFragment() {
        return fragmentRef != null && fragmentRef.get() != null;
    }

    public void setSelectedPosition(int newPostion) {
        selectedPosition = newPostion;
    }

    /**
     * After this call, hasFragment is false, the strip no longer calls back into the fragment, and
     * the carousel is released.
     */
    public void detach() {
        this.fragmentRef = null;
        EarningsCalendarHeaderViewHolder header = this.headerHolderRef != null ? (EarningsCalendarHeaderViewHolder) this.headerHolderRef.get() : null;
        if (header != null) {
            header.horizontalAdapter.setClickListener(null);
        }
        if (carouselHolder != null) carouselHolder.release();
    }

    /**
     * Acts only while a header is bound; it sets the pending flag before asking the fragment to
     * load day 0, so the next header bind animates back to the start.
     */
    public void scrollToStart() {
        if (headerHolderRef != null && headerHolderRef.get() != null) {
            pendingScrollToStart = true;
            selectedPosition = 0;
            ((EarningsCalendarFragment) fragmentRef.get()).loadDay(0);
        }
    }

    /**
     * The position becomes the selected day and every row is rebound.
     */
    public void updatePrices(HashMap prices, int position) {
        selectedPosition = position;
        if (this.prices == null) {
            // Keeps the caller's map object itself, so later merges write into that same map.
            this.prices = prices;
        } else {
            // Later maps overwrite entries for symbols they contain and leave all other symbols in
            // place.
            Iterator it = prices.keySet().iterator();

            while (it.hasNext()) {
                String key = (String) it.next();

                this.prices.put(key, prices.get(key));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Full refresh; on rebind the header sees a different calendar object and refreshes its strip.
     */
    public void setCalendar(CalendarResponse calendarResponse) {
        this.calendarResponse = calendarResponse;
        notifyDataSetChanged();
    }

    /**
     * Acts only while a header is bound.
     */
    public void scrollToRecent() {
        if (headerHolderRef != null && headerHolderRef.get() != null) {
            pendingSmoothScroll = true;
            // Targets the fifth day from the end, floored at 0: 12 days give index 7 and 3 days
            // give 0; the next header bind animates there.
            selectedPosition = Math.max(0, calendarResponse.orderedEarnings.size() - 5);
            ((EarningsCalendarFragment) fragmentRef.get()).loadDay(selectedPosition);
        }
    }

    /**
     * Sets the flag for the date-scroll branch and asks the fragment to load the current selected
     * day, such as the one set by onDateSet.
     */
    public void scrollToSelected() {
        pendingDateScroll = true;
        ((EarningsCalendarFragment) fragmentRef.get()).loadDay(selectedPosition);
    }

    //MARK:UI Views

    /**
     * Inner class for calendar symbol
     */
    public class SymbolViewHolder extends RecyclerView.ViewHolder {
        public TextView tickerText;
        public TextView priceText;
        public TextView subTitleText;
        public TextView priceChangeText;
        public LineChart chart;

        /**
         * Looks up each row view once, so binds reuse the stored references instead of searching
         * the layout again.
         */
        SymbolViewHolder(View itemView) {
            super(itemView);
            tickerText = (TextView) itemView.findViewById(R.id.tickerTextView);
            subTitleText = (TextView) itemView.findViewById(R.id.tickerSubTitleTextView);

            priceChangeText = (TextView) itemView.findViewById(R.id.priceChangeTextView);
            chart = (LineChart) itemView.findViewById(R.id.lineChart);
            priceText = (TextView) itemView.findViewById(R.id.priceText);
        }
    }
}

/*
 * Feeds the orderedEarnings list of a CalendarResponse into a horizontal RecyclerView, one
 * CalendarFragmentItemView cell per day showing its day, date, caption, stock count and up to two
 * emojis. Selection is kept in each Earnings object's selected flag rather than in the adapter.
 * Both selectPosition and a tap on a cell set the chosen index's flag, clear every other flag and
 * rebind all cells. A tap also reports the position to the HorizontalCalendarAdapterClickListener
 * if one is set. The response has no setter here and is read straight from the package-visible
 * field.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.model.calendar.CalendarResponse;
import org.pelnenex.android.activity.model.calendar.Earnings;
import org.pelnenex.android.activity.ui.customviews.CalendarFragmentItemView;

public class EarningsCalendarHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    CalendarResponse calendarResponse;
    HorizontalCalendarAdapterClickListener clickListener;

    @Override
    public int getItemCount() {
        // A missing response or list counts as zero cells, so the RecyclerView never asks to bind
        // a position in that case.
        if (calendarResponse != null && calendarResponse.orderedEarnings != null) {
            return calendarResponse.orderedEarnings.size();
        } else {
            return 0;
        }
    }

    public void setClickListener(HorizontalCalendarAdapterClickListener clickListener) {
        this.clickListener=clickListener;
    }

    /**
     * An index outside the list matches no element, so every flag ends up false and no cell shows
     * as selected.
     */
    public void selectPosition(int position) {
        for (int i=0; i<calendarResponse.orderedEarnings.size(); i++) {
            if (i == position) {
                calendarResponse.orderedEarnings.get(i).selected = true;
            } else {
                calendarResponse.orderedEarnings.get(i).selected = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;

        Earnings earnings = calendarResponse.orderedEarnings.get(position);
        calendarViewHolder.dayText.setText(earnings.day);
        calendarViewHolder.dateText.setText(earnings.dateNumber);
        calendarViewHolder.descriptionText.setText(earnings.selectedCopy);
        calendarViewHolder.calendarItemView.setSelected(earnings.selected);
        calendarViewHolder.numberText.setText(String.valueOf(earnings.stocks.size()));
        // The emoji strip uses at most the first two stocks: five stocks give two emojis, one
        // gives one, and none gives an empty string. A null emoji is skipped, so fewer may show.
        int iterations = 2;
        if (earnings.stocks.size() < 2) {
            iterations = earnings.stocks.size();
        }

        String s = "";
        for (int i = 0; i < iterations; i++) {
            String emoji = earnings.stocks.get(i).emoji;

            if (emoji != null) {
                s += emoji;
            }
        }

        calendarViewHolder.emojisText.setText(s);

        // The listener is replaced on every bind and captures the position this cell was bound at.
        calendarViewHolder.calendarItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < calendarResponse.orderedEarnings.size(); i++) {
                    if (i == position) {
                        calendarResponse.orderedEarnings.get(i).selected = true;
                    } else {
                        calendarResponse.orderedEarnings.get(i).selected = false;
                    }
                }

                // The flags are already updated when the listener runs, so it sees the new
                // selection before the cells are redrawn.
                if(clickListener!=null) {
                    clickListener.onItemClick(position);
                }

                // Rebinding every cell is what repaints the previously selected cell as
                // unselected, since its flag changed even though it was not tapped.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CalendarViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.calendar_fragment_item_wrapper, parent, false));
    }

    /**
     * The text views are looked up inside calendarItemView, the custom view that also receives the
     * selection state and the click.
     */
    class CalendarViewHolder extends RecyclerView.ViewHolder{
        TextView dayText;
        TextView dateText;
        TextView descriptionText;
        TextView numberText;
        TextView emojisText;
        CalendarFragmentItemView calendarItemView;

        public CalendarViewHolder(View itemView) {
            super(itemView);

            calendarItemView = (CalendarFragmentItemView) itemView.findViewById(R.id.calendarItemView);
            dayText = calendarItemView.findViewById(R.id.day);
            dateText = calendarItemView.findViewById(R.id.date);
            descriptionText = calendarItemView.findViewById(R.id.description);
            numberText = calendarItemView.findViewById(R.id.number);
            emojisText = calendarItemView.findViewById(R.id.emojis);

        }
    }


    public interface HorizontalCalendarAdapterClickListener {
        void onItemClick(int position);
    }

}

/*
 * Backs a list view with MoreItem entries, showing each one as a single white title row. Rows are
 * reused through a holder stored in the view's tag, so a recycled row skips the view lookups.
 * getItem and getItemId read straight from the list, and the id comes from the item itself.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.model.MoreItem;

public class MoreItemAdapter extends BaseAdapter {
    private ArrayList<MoreItem> items;
    private Context context;

    public MoreItemAdapter(Context context, ArrayList<MoreItem> items) {
        this.context = context;
        this.items = items;
    }

    public MoreItem getItem(int pos) {
        return this.items.get(pos);
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the item's own id rather than its position, so ids stay tied to items even if the
     * list order changes.
     */
    public long getItemId(int pos) {
        return this.items.get(pos).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoreItemViewHolder viewHolder = null;
        MoreItem moreItem = items.get(position);
        // The inflater is fetched on every call, even when a recycled view means it goes unused.
        LayoutInflater vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            viewHolder = new MoreItemViewHolder();
            convertView = vi.inflate(R.layout.rowlayout_dark, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
            // The tag holds the holder, so the else branch below can reuse the found TextView
            // without another lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MoreItemViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(moreItem.getTitle());
        // The white colour is resolved through the view's own context and reapplied on every bind.
        int titleColor = ContextCompat.getColor(viewHolder.titleView.getContext(), R.color.white);
        viewHolder.titleView.setTextColor(titleColor);
        return convertView;
    }

    private static class MoreItemViewHolder {
        TextView titleView;
    }
}

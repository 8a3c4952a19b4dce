/*
 * Backs a list view with OverFlowItem entries. Each row shows an icon, a label and a background
 * colour, all read from the item. getIcon and getBackgroundColor supply resource ids that are
 * resolved through the adapter's context on every bind. Rows are recycled through a holder kept in
 * each view's tag.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelnenex.android.activity.R;

import java.util.List;

import org.pelnenex.android.activity.model.OverFlowItem;

public class OverflowAdapter extends BaseAdapter {
    private List<OverFlowItem> items;
    private Context context;

    public OverflowAdapter(Context context, List<OverFlowItem> items) {
        this.context = context;
        this.items = items;
    }

    public OverFlowItem getItem(int pos) {
        return this.items.get(pos);
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Uses the item's own id, not its position.
     */
    public long getItemId(int pos) {
        return this.items.get(pos).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverFlowViewHolder viewHolder = null;
        OverFlowItem overFlowItem = items.get(position);
        LayoutInflater vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            viewHolder = new OverFlowViewHolder();
            convertView = vi.inflate(R.layout.rowlayout_icon, parent, false);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.text);
            viewHolder.backgroundView = (LinearLayout) convertView.findViewById(R.id.ll_item_container);
            // Storing the holder lets recycled rows skip the three findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OverFlowViewHolder) convertView.getTag();
        }
        // getIcon must return a drawable resource id; it is resolved on each bind.
        viewHolder.iconView.setImageDrawable(this.context.getResources().getDrawable(overFlowItem.getIcon()));
        viewHolder.labelView.setText(overFlowItem.getTitle());
        // getBackgroundColor must return a colour resource id; it is resolved to a colour value
        // before it is applied.
        viewHolder.backgroundView.setBackgroundColor(this.context.getResources().getColor(overFlowItem.getBackgroundColor()));
        return convertView;
    }

    private static class OverFlowViewHolder {
        ImageView iconView;
        TextView labelView;
        LinearLayout backgroundView;
    }
}

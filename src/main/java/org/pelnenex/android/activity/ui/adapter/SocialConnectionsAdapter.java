/*
 * Lists social services, one row per ConnectionItem in the array. When the connections map has an
 * entry keyed by the item's service name, the row shows that connection's screen name; otherwise
 * it shows the item's default text. Each bind also writes isConnected back into the array item, so
 * the flag reflects the map as of the item's last bind. Each row is tagged with its service name.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.model.ConnectionItem;
import org.pelnenex.android.activity.model.SocialConnection;

public class SocialConnectionsAdapter extends ArrayAdapter<ConnectionItem> {

    private Context context;

    private ConnectionItem[] connectionItems;
    private HashMap<String, SocialConnection> connections;

    /**
     * The array is kept by reference and its elements are changed in getView. The map may be null,
     * and then every row counts as not connected.
     */
    public SocialConnectionsAdapter(Context context, int textViewResourceId, ConnectionItem[] items, HashMap<String, SocialConnection> connectionsHash) {
        super(context, textViewResourceId, items);
        connectionItems = items;
        connections = connectionsHash;
        this.context = context;
    }

    public View getView(int position, View v, ViewGroup parent) {

        View view = v;

        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(context);

            view = vi.inflate(R.layout.social_item_view_social, null);
        }

        ConnectionItem o = connectionItems[position];
        String serviceName = o.service;

        // Tags the row with the service name, so a handler can tell which service a row belongs to
        // from the view alone.
        view.setTag(serviceName);

        final TextView txtServiceName = (TextView) view.findViewById(R.id.txtServiceName);

        // Example: a connections map that holds only a key equal to this item's service shows that
        // connection's screen name and sets isConnected to true. Every other item shows its
        // default text and is set to false.
        if (connections != null && connections.containsKey(serviceName)) {
            SocialConnection c = connections.get(serviceName);
            txtServiceName.setText(c.socialScreenName);
            connectionItems[position].isConnected = true;
        } else {
            txtServiceName.setText(connectionItems[position].text);
            connectionItems[position].isConnected = false;
        }

        final ImageView imgService = (ImageView) view.findViewById(R.id.imgService);

        imgService.setImageResource(connectionItems[position].icon);
        // backgroundColor is a colour resource id, resolved through the stored context on every
        // bind.
        imgService.setBackgroundColor(this.context.getResources().getColor(connectionItems[position].backgroundColor));

        return view;
    }
}

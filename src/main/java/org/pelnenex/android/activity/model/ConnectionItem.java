/*
 * Display entry for a social service: a label, icon and colour ints, a service name, and a
 * connected flag that starts false; toString returns only the label.
 */
package org.pelnenex.android.activity.model;

public class ConnectionItem {
    public String text;

    public int icon;

    public int backgroundColor;

    public String service;
    public boolean isConnected;

    /**
     * icon and backgroundColor are unboxed into int fields, so passing null for either throws
     * NullPointerException.
     */
    public ConnectionItem(String text, Integer icon, Integer backgroundColor, String service) {
        this.text = text;
        this.icon = icon;
        this.backgroundColor = backgroundColor;
        this.service = service;
        this.isConnected = false;
    }

    @Override
    public String toString() {
        return text;
    }
}

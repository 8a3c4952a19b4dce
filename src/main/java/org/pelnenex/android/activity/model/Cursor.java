/*
 * Cursor with max and since bounds as strings and a flag telling whether more results exist.
 */
package org.pelnenex.android.activity.model;

public class Cursor {
    public String max;
    public String since;
    public boolean more;
}

/*
 * Lightweight symbol record whose id is a string, unlike Symbol's int id.
 */
package org.pelnenex.android.activity.model;

public class Symbols {
    public String symbol;
    public String id;
    public String title;
}

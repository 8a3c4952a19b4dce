/*
 * Holds one stock entry of a calendar day, as parsed from JSON.
 */
package org.pelnenex.android.activity.model.calendar;

public class Stock {

    public String symbol;

    public String date;

    public float importance;

    public String time;

    public String emoji;

    public String title;
}

/*
 * Timestamped bullish and bearish values; the nullable Floats stay null when a reading is absent.
 */
package org.pelnenex.android.activity.model;

public class SentimentData {
    public String timestamp;
    public Float bullish;
    public Float bearish;
}

/*
 * Wraps the list of featured highlights.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;

public class FeaturedHighlightsResponse {
    public ArrayList<FeaturedHighlightsItem> highlights;
}

/*
 * Status plus a list of timestamped bullish and bearish data points.
 */
package org.pelnenex.android.activity.model;

import java.util.List;

public class SentimentResponse {
    public Response response;
    public List<SentimentData> data;
}

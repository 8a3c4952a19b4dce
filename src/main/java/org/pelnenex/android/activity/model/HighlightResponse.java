/*
 * Wraps the details of a single highlight.
 */
package org.pelnenex.android.activity.model;

public class HighlightResponse {
    public HighlightDetails highlight;
}

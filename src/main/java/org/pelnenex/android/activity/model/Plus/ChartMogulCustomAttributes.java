/*
 * Holds one custom attribute; it defaults to a String-typed user_id key with an empty source, so
 * only value must be set.
 */
package org.pelnenex.android.activity.model.Plus;

public class ChartMogulCustomAttributes {
    public String type = "String";
    public String key = "user_id";
    public String value;
    public String source = "";
}

/*
 * Wraps the custom attribute entry that a ChartMogulCustomer carries under its attributes field.
 */
package org.pelnenex.android.activity.model.Plus;

public class ChartMogulAttributes {
    public ChartMogulCustomAttributes custom;
}

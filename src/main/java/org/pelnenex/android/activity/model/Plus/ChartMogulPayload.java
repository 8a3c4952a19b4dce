/*
 * Pairs a customer with purchase data, the two top-level parts of one payload.
 */
package org.pelnenex.android.activity.model.Plus;

public class ChartMogulPayload {
    public ChartMogulCustomer customer;
    public ChartMogulPurchaseData purchase_data;
}

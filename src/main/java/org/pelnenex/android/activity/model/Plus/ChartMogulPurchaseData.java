/*
 * Carries the product id and purchase token of one purchase inside a payload.
 */
package org.pelnenex.android.activity.model.Plus;

public class ChartMogulPurchaseData {
    public String product_id;
    public String purchase_token;
}

/*
 * Subscription state that Gson parses: tier, a float amount, currency and source, plus start, next
 * payment and cancel times mapped from snake_case keys. The times stay unparsed strings, and
 * cancelling is a plain boolean.
 */
package org.pelnenex.android.activity.model.Plus;

import com.google.gson.annotations.SerializedName;

public class PlusData {
    public String tier;
    public float amount;
    public String currency;
    public String source;
    @SerializedName("started_at")
    public String startedAt;
    @SerializedName("next_payment_at")
    public String nextPaymentAt;
    @SerializedName("cancel_at")
    public String cancelAt;
    public boolean cancelling;
}

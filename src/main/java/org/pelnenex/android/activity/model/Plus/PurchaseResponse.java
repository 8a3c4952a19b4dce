/*
 * Purchase reply whose user_plus object becomes PlusData, while response stays an untyped Object.
 */
package org.pelnenex.android.activity.model.Plus;

import com.google.gson.annotations.SerializedName;

public class PurchaseResponse {
    Object response;
    @SerializedName("user_plus")
    public PlusData plusData;
}

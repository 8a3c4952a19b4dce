/*
 * Response to an interest update, carrying the number_user_follows count and a status.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class UpdateInterestResponse {
    @SerializedName("number_user_follows")
    public int numberUserFollows;
    public Response response;
}

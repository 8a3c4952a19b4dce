/*
 * Request body whose single string is sent under the selected_interests key.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class UpdateInterestsRequest {

    @SerializedName("selected_interests")
    public String userInterests;
}

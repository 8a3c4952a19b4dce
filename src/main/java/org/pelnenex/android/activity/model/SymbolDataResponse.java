/*
 * Response envelope for one symbol read from the "symbol" key, with any errors alongside.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SymbolDataResponse {
    public List<ErrorMessage> errors;
    public Response response;
    @SerializedName("symbol")
    public SymbolData symbolData;
}

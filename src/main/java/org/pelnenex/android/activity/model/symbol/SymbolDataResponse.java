/*
 * Response wrapper whose JSON key symbol fills symbolData, next to the shared Response block and a
 * list of error messages.
 */
package org.pelnenex.android.activity.model.symbol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.pelnenex.android.activity.model.ErrorMessage;
import org.pelnenex.android.activity.model.Response;

@Parcel
public class SymbolDataResponse
{
    public Response response;

    public List<ErrorMessage> errors;

    @SerializedName("symbol")
    public SymbolData symbolData;
}

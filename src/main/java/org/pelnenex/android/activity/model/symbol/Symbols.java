/*
 * List entry for a symbol. Gson fills it by field name, except logoUrl, which is read from
 * logo_url. displaySymbol therefore expects the key displaySymbol.
 */
package org.pelnenex.android.activity.model.symbol;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Holds model for symbols list
 */
@Parcel
public class Symbols
{
    public String id;

    public String title;

    public String symbol;

    public String deeplink;

    @SerializedName("logo_url")
    public String logoUrl;

    public String displaySymbol;
}

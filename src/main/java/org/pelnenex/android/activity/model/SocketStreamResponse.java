/*
 * Deprecated quote update read from PascalCase JSON keys. It holds the last price, change and
 * percent change, their extended-hours counterparts plus a type string, a formatted price object
 * for four of them, and an identifier. Only type has no annotation, so it is read from the
 * lowercase key "type".
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

/**
 * SocketStreamResponse class
 */
@Deprecated
public class SocketStreamResponse {

    /**
     * Primitive doubles read 0.0 when a key is absent, so a missing change looks the same as no
     * change.
     */
    @SerializedName("Change")
    public double change;

    @SerializedName("ChangeFormatted")
    public org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice changeFormatted;

    @SerializedName("ExtendedHoursChange")
    public double extendedHoursChange;

    @SerializedName("ExtendedHoursChangeFormatted")
    public org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice extendedHoursChangeFormatted;

    @SerializedName("ExtendedHoursPercentChange")
    public double extendedHoursPercentChange;

    @SerializedName("ExtendedHoursPrice")
    public double extendedHoursPrice;

    @SerializedName("ExtendedHoursPriceFormatted")
    public org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice extendedHoursPriceFormatted;

    @SerializedName("ExtendedHoursType")
    public String extendedHoursType;

    @SerializedName("Identifier")
    public String identifier;

    @SerializedName("Last")
    public double last;

    @SerializedName("LastFormatted")
    public org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice lastFormatted;

    @SerializedName("PercentChange")
    public double percentChange;

    public String type;


}

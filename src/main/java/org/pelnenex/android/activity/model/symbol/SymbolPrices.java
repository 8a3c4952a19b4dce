/*
 * Price quote model. Gson maps the capitalised JSON keys to raw numbers and to their
 * FormattedPriceV2 versions, including the extended-hours values. The transient fields hold
 * position figures that Gson neither reads nor writes. getPercentChange returns the stored
 * percentChange unless previousClose is zero, in which case it works the change out from today's
 * open.
 */
package org.pelnenex.android.activity.model.symbol;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2;

@Parcel
@Deprecated
public class SymbolPrices {

    @SerializedName("High")
    public double high;

    @SerializedName("Low")
    public double low;

    @SerializedName("Open")
    public double open;

    @SerializedName("Last")
    public double last;

    @SerializedName("PercentChange")
    public double percentChange;

    @SerializedName("DateTime")
    public String dateTime;

    @SerializedName("HighFormatted")
    public FormattedPriceV2 highFormatted;

    @SerializedName("LastFormatted")
    public FormattedPriceV2 lastFormatted;

    @SerializedName("OpenFormatted")
    public FormattedPriceV2 openFormatted;

    @SerializedName("LowFormatted")
    public FormattedPriceV2 lowFormatted;

    @SerializedName("ChangeFormatted")
    public FormattedPriceV2 changeFormatted;

    @SerializedName("Change")
    public double change;

    @SerializedName("has_pricing")
    public boolean hasPricing;

    @SerializedName("Outcome")
    public String outcome;

    @SerializedName("Identifier")
    public String identifier;

    @SerializedName("ISO8601")
    public String iso8601;

    @SerializedName("Type")
    public String type;

    @SerializedName("Volume")
    public double volume;

    @SerializedName("UTCOffset")
    public String utcOffset;

    @SerializedName("PreviousCloseDate")
    public String previousCloseDate;

    @SerializedName("ExtendedHoursPercentChange")
    public double extendedHoursPercentChange;

    @SerializedName("ExtendedHoursType")
    public String extendedHoursType;

    @SerializedName("PreviousCloseFormatted")
    public FormattedPriceV2 previousCloseFormatted;

    @SerializedName("ExtendedHoursDateTime")
    public String extendedHoursDateTime;

    @SerializedName("ExtendedHoursPriceFormatted")
    public FormattedPriceV2 extendedHoursPriceFormatted;

    @SerializedName("ExtendedHoursPrice")
    public double extendedHoursPrice;

    @SerializedName("Symbol")
    public String symbol;

    @SerializedName("PreviousClose")
    public double previousClose;

    @SerializedName("ExtendedHoursChange")
    public double extendedHoursChange;

    @SerializedName("ExtendedHoursChangeFormatted")
    public FormattedPriceV2 extendedHoursChangeFormatted;

    public ArrayList<Float> sparklineFloat;

    /**
     * Transient, so Gson skips it and it keeps 0 until code sets it. The same holds for
     * totalValue, quantity and totalReturn.
     */
    public transient double costBasis = 0;

    public transient double totalValue = 0;

    public transient double quantity = 0;

    public transient double totalReturn = 0;

    /**
     * Return percent change; computed from today's open when there is no previous close
     *
     * @return Percentage
     */
    public double getPercentChange() {

        // With previousClose at 0 the change is measured against the open instead. For example,
        // open 50 and last 55 give (55 - 50) / 50 * 100 = 10.0.
        if (previousClose == 0) {
            final double todayOpen = open;
            // A zero open would mean dividing by zero, so the stored value is used instead.
            if(todayOpen == 0) {
                return percentChange;
            }

            return ((last - todayOpen) / todayOpen) * 100.0;
        }
        // With a non-zero previousClose the stored percentChange is returned as is, not recomputed
        // from last.
        return percentChange;
    }
}

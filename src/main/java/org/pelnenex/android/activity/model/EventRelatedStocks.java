/*
 * A stock linked to an event: its id, its ticker symbol and a logo URL read from logo_url. The
 * getters and setters read and write the same public fields, so both ways of access see the same
 * values.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class EventRelatedStocks {
    public Integer id;
    public String symbol;
    @SerializedName("logo_url")
    public String logoUrl;



    public Integer getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLogoUrl(String image_url) {
        this.logoUrl = image_url;
    }

    public void setSymbol(String stockTicker) {
        this.symbol = stockTicker;
    }

}

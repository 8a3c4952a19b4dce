/*
 * Declares Retrofit calls that read market hours and post a subscription request.
 */
package org.pelnenex.android.activity.network.interfaces;

import retrofit2.Call;

import org.pelnenex.android.activity.model.Plus.MarketResponse;
import org.pelnenex.android.activity.model.Plus.PurchaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PlusInterface {
    String MARKET_HOURS = "market_hours";
    String SUBSCRIBE = "plus/google_pay/subscribe";

    @GET(MARKET_HOURS)
    Call<MarketResponse> getMarketTimes();

    /**
     * The caller supplies the Content-Type header on each call, and no body parameter is declared.
     */
    @POST(SUBSCRIBE)
    Call<PurchaseResponse> subscribe(@Header("Content-Type") String contentType);
}

/*
 * Keeps the geolocation in memory, starting at Geolocation("US", ""). Fetching simply returns the
 * current value, and the setter replaces it, including with null.
 */
package com.selmemex.ats.testmode

import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.geolocation.GeolocationProvider
import com.selmemex.ats.model.Geolocation

class TestModeGeolocationProvider(retrofitClient: RetrofitClient) : GeolocationProvider(retrofitClient) {

    private var geolocation: Geolocation? = Geolocation("US", "")

    override suspend fun fetchGeolocation() = getGeolocation()

    override fun getGeolocation(): Geolocation? = geolocation

    override fun setGeolocation(geolocation: Geolocation?) {
        this.geolocation = geolocation
    }
}

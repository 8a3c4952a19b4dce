/*
 * Base URL for the timing Retrofit service; Retrofit needs its trailing slash.
 */
package org.pelnenex.android.activity.market.model

const val MARKET_TIMING_BASE_URL = "https://api.tradefeed.example/api/2/"

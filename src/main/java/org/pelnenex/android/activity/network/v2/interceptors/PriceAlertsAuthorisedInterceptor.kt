/*
 * Adds a bearer Authorization header to every outgoing request: it reads a JSON AlertsToken from
 * shared preferences under "alertsToken", parses it with Gson, and then passes the rebuilt request
 * down the chain.
 */
package org.pelnenex.android.activity.network.v2.interceptors

import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.Response
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.pricealert.model.AlertsToken
import org.pelnenex.android.activity.util.extensions.orElseCompute

class PriceAlertsAuthorisedInterceptor(private val sharedPreferenceHelper: SharedPreferenceHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val token = sharedPreferenceHelper.getString("alertsToken").let { tokenJson ->
            val alertsToken = if (tokenJson != null) {
                GsonBuilder().create().fromJson(tokenJson, AlertsToken::class.java)
            } else {
                null
            }
            // The fallback returns null, so token can still be null at this point.
            alertsToken.orElseCompute { emptyAlertsToken() }
        }

        val request = chain.request().newBuilder()
                .addHeader("Authorization", "Bearer %s".format(token?.token ?: ""))
                .build()

        return chain.proceed(request)
    }


    companion object {

        private fun emptyAlertsToken(): AlertsToken? {
            return null
        }
    }
}

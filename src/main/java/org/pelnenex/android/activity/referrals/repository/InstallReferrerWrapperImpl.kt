/*
 * Reads the install referrer with a fresh client on each call. It opens a connection and suspends
 * on a CompletableDeferred until the client's setup or disconnect callback completes it. On
 * success, the raw referrer is logged and passed through filterUtmSource. Any failure, a non-OK
 * response or a disconnect yields null. The connection is ended inside the setup callback.
 */
package org.pelnenex.android.activity.referrals.repository

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.CompletableDeferred
import org.pelnenex.android.activity.referrals.filterUtmSource
import org.pelnenex.android.activity.util.GeneralUtils

class InstallReferrerWrapperImpl @Inject constructor(@ApplicationContext private val context: Context) : InstallReferrerWrapper {
    override suspend fun getReferrerDetails(): String? {
        // Bridges the callback-based referrer client to a suspending call
        val deferred = CompletableDeferred<String?>()
        // Built from the application context, so the client holds no Activity.
        val referrerClient = InstallReferrerClient.newBuilder(context.applicationContext).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect before setup finishes still resolves the wait with null, so the
                // caller is not left suspended.
                if (!deferred.isCompleted)
                    deferred.complete(null)
            }

            override fun onInstallReferrerSetupFinished(responseCode: Int) {

                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    var referrer: String? = null
                    // Any exception while reading or filtering leaves referrer null, so the
                    // deferred is still completed.
                    try {
                        val response: ReferrerDetails = referrerClient.installReferrer
                        val installReferrer = response.installReferrer
                        Log.e("InstallReferrerWrapperImpl", " ReferreCode $installReferrer")
                        GeneralUtils.logMessage("Referrer Code $installReferrer")
                        referrer = filterUtmSource(installReferrer)
                    } catch (e: Exception) {
                    }
                    deferred.complete(referrer)
                } else
                    deferred.complete(null)
                // Ends the connection in both branches, after the deferred has already been
                // completed.
                referrerClient.endConnection()
            }

        })
        // Suspends until one of the two callbacks completes the deferred.
        return deferred.await()
    }
}

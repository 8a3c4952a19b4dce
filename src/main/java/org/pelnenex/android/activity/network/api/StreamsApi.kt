/*
 * Creates a StreamsInterface client from the shared Retrofit instance and keeps it privately in
 * this singleton, built on first access.
 */
package org.pelnenex.android.activity.network.api

import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.StreamsInterface

object StreamsApi {
    private val streamsInterface: StreamsInterface =
        NetworkManager.getRetrofit().create(StreamsInterface::class.java)
}

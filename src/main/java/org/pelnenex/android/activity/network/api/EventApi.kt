/*
 * Creates an EventInterface proxy from the shared NetworkManager Retrofit instance when the object
 * is first accessed.
 */
package org.pelnenex.android.activity.network.api

import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.EventInterface

object EventApi {
    private val eventInterface: EventInterface = NetworkManager.getRetrofit().create(EventInterface::class.java)
}

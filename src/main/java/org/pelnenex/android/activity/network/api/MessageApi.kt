/*
 * Creates a MessageInterface proxy from the shared NetworkManager Retrofit instance once, when the
 * object is first accessed.
 */
package org.pelnenex.android.activity.network.api

import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.MessageInterface

object MessageApi {
    private val messageInterface: MessageInterface = NetworkManager.getRetrofit().create(MessageInterface::class.java)
}

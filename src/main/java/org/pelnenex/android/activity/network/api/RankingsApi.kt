/*
 * Builds two proxies of the same RankingsInterface, one on the shared Retrofit instance and one on
 * the separate rankings Retrofit instance.
 */
package org.pelnenex.android.activity.network.api

import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.RankingsInterface

object RankingsApi {
    private val rankingsInterface: RankingsInterface = NetworkManager.getRetrofit().create(RankingsInterface::class.java)
    private val rankingsInterfaceAlt: RankingsInterface = NetworkManager.getRankingsRetrofit().create(RankingsInterface::class.java)
}

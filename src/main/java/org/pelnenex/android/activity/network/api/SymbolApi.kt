/*
 * Fetches data for a single symbol through SymbolInterface on the shared Retrofit instance,
 * passing the nullable symbol through unchanged.
 */
package org.pelnenex.android.activity.network.api

import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.SymbolInterface

object SymbolApi {
    private val symbolInterface: SymbolInterface = NetworkManager.getRetrofit().create(SymbolInterface::class.java)

    suspend fun fetchSymbolData(symbol: String?) =
            symbolInterface.getSymbolData(symbol)
}

/*
 * Callback through which a host receives the info dialog data of a tapped stats row.
 */
package org.pelnenex.android.activity.symbol.crypto.adapter

import org.pelnenex.android.activity.symbol.crypto.model.StatsInfoDialogData

interface CryptoStatsClickListener {
    fun onInfoClick(statsInfoDialogData: StatsInfoDialogData)
}

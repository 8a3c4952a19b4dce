/*
 * Holds Gson-mapped ad slot settings for the symbol feed, with disabled() building an instance
 * that has ads off and no default slots.
 */
package org.pelnenex.android.activity.symbol.feed.model

import com.google.gson.annotations.SerializedName

data class SymbolFeedAdsConfig(
  @SerializedName("enabled")
  val isEnabled: Boolean = false,
  @SerializedName("default")
  val defaultSlots: List<AdSlot> = emptyList(),
  @SerializedName("crypto")
  val crypto: List<AdSlot>? = null
) {
  fun getAdSlots(isCrypto: Boolean): List<AdSlot> {
    // Crypto slots win only for crypto with a non-empty list; otherwise defaultSlots apply.
    return if (isCrypto && !crypto.isNullOrEmpty()) {
      crypto
    } else {
      defaultSlots
    }
  }

  companion object {
    fun disabled(): SymbolFeedAdsConfig {
      return SymbolFeedAdsConfig(isEnabled = false, defaultSlots = emptyList())
    }
  }
}

/*
 * Holds the then and now price values, display strings and colors for one symbol in a message,
 * packaged as a Parcelable value.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the constructor properties, so any
 * property added here must be a type it can write.
 */
@Parcelize
data class MessageMultiPriceItem(
        val logoUrlWithPlaceholder: String?,
        val symbolDomain: SymbolDomain?,
        val thenPrice: Double,
        val thenPriceModalDisplay: String?,
        val thenPriceModalDisplayFormatted: CharSequence?,
        val nowPriceModalDisplay: String?,
        val nowPriceModalDisplayFormatted: CharSequence?,
        val nowPriceModalBackgroundDrawable: Int,
        val percentChange: String?,
        val percentChangeColor: Int
) : Parcelable

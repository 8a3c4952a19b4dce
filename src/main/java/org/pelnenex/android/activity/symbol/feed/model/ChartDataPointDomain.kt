/*
 * Describes one point on a price chart: session type, time strings, market and local scrubbing
 * texts, open, high, low and close values with their formatted forms, volume, optional trade
 * count, market cap, vwap and twap, two normalized values and an iso8601 string. Every constructor
 * parameter has a default, so a point can be built from any subset of fields, with unset values
 * null or zero. copy, equals, hashCode and toString all cover the same 21 properties in the same
 * order, and firstNonZeroOpen scans a whole list of points to pick an open value.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.util.extensions.orElseCompute

class ChartDataPointDomain(
    val sessionType: SessionType? = null,
    val startTimeBE: String? = null,
    val endTimeBE: String? = null,
    val scrubbingValueMarket: String? = null,
    val scrubbingValueLocal: String? = null,
    val open: Double = 0.0,
    val openFormatted: FormattedPriceV2? = null,
    val high: Double = 0.0,
    val highFormatted: FormattedPriceV2? = null,
    val low: Double = 0.0,
    val lowFormatted: FormattedPriceV2? = null,
    val close: Double = 0.0,
    val closeFormatted: FormattedPriceV2? = null,
    val volume: Long = 0L,
    val tradesCount: Int? = null,
    val marketCap: Double? = null,
    val vwap: Double? = null,
    val twap: Double? = null,
    val sentimentNormalized: Double = 0.0,
    val messageVolumeNormalized: Double = 0.0,
    val iso8601: String? = null
) {
    /**
     * Returns a new point in which each argument defaults to this point's current value, so
     * callers name only the fields to change; for example, copy(close = 10.5) keeps the other 20
     * values. The formatted-price objects and other references are passed through rather than
     * duplicated, so the old point and the new point share them.
     */
    fun copy(
        sessionType: SessionType? = this.sessionType,
        startTimeBE: String? = this.startTimeBE,
        endTimeBE: String? = this.endTimeBE,
        scrubbingValueMarket: String? = this.scrubbingValueMarket,
        scrubbingValueLocal: String? = this.scrubbingValueLocal,
        open: Double = this.open,
        openFormatted: FormattedPriceV2? = this.openFormatted,
        high: Double = this.high,
        highFormatted: FormattedPriceV2? = this.highFormatted,
        low: Double = this.low,
        lowFormatted: FormattedPriceV2? = this.lowFormatted,
        close: Double = this.close,
        closeFormatted: FormattedPriceV2? = this.closeFormatted,
        volume: Long = this.volume,
        tradesCount: Int? = this.tradesCount,
        marketCap: Double? = this.marketCap,
        vwap: Double? = this.vwap,
        twap: Double? = this.twap,
        sentimentNormalized: Double = this.sentimentNormalized,
        messageVolumeNormalized: Double = this.messageVolumeNormalized,
        iso8601: String? = this.iso8601
    ): ChartDataPointDomain {
        return ChartDataPointDomain(
            sessionType = sessionType,
            startTimeBE = startTimeBE,
            endTimeBE = endTimeBE,
            scrubbingValueMarket = scrubbingValueMarket,
            scrubbingValueLocal = scrubbingValueLocal,
            open = open,
            openFormatted = openFormatted,
            high = high,
            highFormatted = highFormatted,
            low = low,
            lowFormatted = lowFormatted,
            close = close,
            closeFormatted = closeFormatted,
            volume = volume,
            tradesCount = tradesCount,
            marketCap = marketCap,
            vwap = vwap,
            twap = twap,
            sentimentNormalized = sentimentNormalized,
            messageVolumeNormalized = messageVolumeNormalized,
            iso8601 = iso8601
        )
    }

    /**
     * Returns the open of the first point whose open differs from 0.0, or the first point's open
     * when none does, and never reads this instance. For opens [0.0, 0.0, 12.5, 13.0] the result
     * is 12.5, and for [0.0, 0.0] it is 0.0. The value -0.0 also counts as zero here, while NaN
     * differs from 0.0 and would be returned. An empty list makes first() throw
     * NoSuchElementException.
     */
    fun firstNonZeroOpen(dataPoint: List<ChartDataPointDomain>): Double =
        (dataPoint.firstOrNull { it.open != 0.0 } ?: dataPoint.first())
            .open.orElseCompute { 0.0 }

    /**
     * Checks all 21 properties and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartDataPointDomain) return false

        if (sessionType != other.sessionType) return false
        if (startTimeBE != other.startTimeBE) return false
        if (endTimeBE != other.endTimeBE) return false
        if (scrubbingValueMarket != other.scrubbingValueMarket) return false
        if (scrubbingValueLocal != other.scrubbingValueLocal) return false
        // Non-null Double fields are compared with compareTo rather than ==, so NaN equals NaN and
        // 0.0 differs from -0.0, which matches how Double.hashCode treats those values.
        if (open.compareTo(other.open) != 0) return false
        if (openFormatted != other.openFormatted) return false
        if (high.compareTo(other.high) != 0) return false
        if (highFormatted != other.highFormatted) return false
        if (low.compareTo(other.low) != 0) return false
        if (lowFormatted != other.lowFormatted) return false
        if (close.compareTo(other.close) != 0) return false
        if (closeFormatted != other.closeFormatted) return false
        if (volume != other.volume) return false
        if (tradesCount != other.tradesCount) return false
        // The nullable numeric fields use plain inequality, under which null equals only null.
        if (marketCap != other.marketCap) return false
        if (vwap != other.vwap) return false
        if (twap != other.twap) return false
        if (sentimentNormalized.compareTo(other.sentimentNormalized) != 0) return false
        if (messageVolumeNormalized.compareTo(other.messageVolumeNormalized) != 0) return false
        if (iso8601 != other.iso8601) return false

        return true
    }

    /**
     * Combines the same 21 properties as equals in the same order, multiplying the running value
     * by 31 before each addition, with a null field adding 0. A point built with every default
     * therefore hashes to 0, since its null fields, zero doubles and zero volume all contribute 0.
     */
    override fun hashCode(): Int {
        var result = sessionType?.hashCode() ?: 0
        result = 31 * result + (startTimeBE?.hashCode() ?: 0)
        result = 31 * result + (endTimeBE?.hashCode() ?: 0)
        result = 31 * result + (scrubbingValueMarket?.hashCode() ?: 0)
        result = 31 * result + (scrubbingValueLocal?.hashCode() ?: 0)
        result = 31 * result + open.hashCode()
        result = 31 * result + (openFormatted?.hashCode() ?: 0)
        result = 31 * result + high.hashCode()
        result = 31 * result + (highFormatted?.hashCode() ?: 0)
        result = 31 * result + low.hashCode()
        result = 31 * result + (lowFormatted?.hashCode() ?: 0)
        result = 31 * result + close.hashCode()
        result = 31 * result + (closeFormatted?.hashCode() ?: 0)
        result = 31 * result + volume.hashCode()
        result = 31 * result + (tradesCount?.hashCode() ?: 0)
        result = 31 * result + (marketCap?.hashCode() ?: 0)
        result = 31 * result + (vwap?.hashCode() ?: 0)
        result = 31 * result + (twap?.hashCode() ?: 0)
        result = 31 * result + sentimentNormalized.hashCode()
        result = 31 * result + messageVolumeNormalized.hashCode()
        result = 31 * result + (iso8601?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property as name=value; the session type and formatted prices print through
     * their own toString.
     */
    override fun toString(): String {
        return "ChartDataPointDomain(sessionType=$sessionType, startTimeBE=$startTimeBE, endTimeBE=$endTimeBE, " +
            "scrubbingValueMarket=$scrubbingValueMarket, scrubbingValueLocal=$scrubbingValueLocal, open=$open, " +
            "openFormatted=$openFormatted, high=$high, highFormatted=$highFormatted, low=$low, " +
            "lowFormatted=$lowFormatted, close=$close, closeFormatted=$closeFormatted, volume=$volume, " +
            "tradesCount=$tradesCount, marketCap=$marketCap, vwap=$vwap, twap=$twap, " +
            "sentimentNormalized=$sentimentNormalized, messageVolumeNormalized=$messageVolumeNormalized, " +
            "iso8601=$iso8601)"
    }
}

/*
 * Holds one chart point as parsed by Gson, with price fields, volume and several time strings
 * under their JSON key names. It also provides a helper that picks a previous-close value from a
 * list of points.
 */
package org.pelnenex.android.activity.symbol.feed.model

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import org.pelnenex.android.activity.util.extensions.orElseCompute

class ChartDataPoint {
    @SerializedName("Open")
    @JvmField
    var open: Float = 0f
    @SerializedName("High")
    @JvmField
    var high: Float = 0f
    @SerializedName("Low")
    @JvmField
    var low: Float = 0f
    @SerializedName("EndTime")
    @JvmField
    var endTime: String? = null
    @SerializedName("Volume")
    @JvmField
    var volume: Long = 0
    @SerializedName("Close")
    @JvmField
    var close: Float = 0f
    @SerializedName("StartDate")
    @JvmField
    var startDate: String? = null
    @SerializedName("EndDate")
    @JvmField
    var endDate: String? = null
    @SerializedName("StartTime")
    @JvmField
    var startTime: String? = null
    @SerializedName("Date")
    @JvmField
    var date: String? = null
    @SerializedName("Time")
    @JvmField
    var time: String? = null
    @SerializedName("Last")
    @JvmField
    var last: Float = 0f

    /**
     * Has no SerializedName, so Gson leaves it at its default unless the JSON happens to contain a
     * "label" key; otherwise it is set in code.
     */
    var label: String = ""

    // Open of the first point with a non-zero open, else of the first point, else 0
    fun getPreviousClose(dataPoint: List<ChartDataPoint>): Float {
        val listDataPoint = dataPoint.find { it.open != 0f }
        // The helper reads only its argument, never this instance. Opens [0, 0, 12.5] give 12.5,
        // opens [0, 0] give 0 from the first point, and an empty list falls to orElseCompute.
        return (if (listDataPoint == null) dataPoint.firstOrNull() else listDataPoint)?.open.orElseCompute { 0f }
    }
}

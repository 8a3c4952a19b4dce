/*
 * Holds a Gson-parsed payload of an active id, upcoming ids and SymbolEventStream values keyed by
 * string; @Keep stops shrinkers removing or renaming it.
 */
package org.pelnenex.android.activity.earningscall.model.videoevents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.earningscall.model.SymbolEventStream

@Keep
data class VideoEventStreams(
    @SerializedName("active_id")
    val activeId: String?,
    @SerializedName("upcoming_ids")
    val upComingIds: List<String>?,
    @SerializedName("event_streams")
    val eventStreams: Map<String, SymbolEventStream>?
)

/*
 * Holds badge modal content as parsed from JSON, with show_icon read into showIcon; the mapper
 * turns null text into empty strings.
 */
package org.pelnenex.android.activity.custombadges.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CustomBadgeModal(
    @SerializedName("show_icon")
    val showIcon: Boolean = false,
    val title: String? = null,
    val body: String? = null
) : Parcelable

/*
 * Holds one badge as Gson parses it, with snake_case keys mapped by SerializedName, and is
 * Parcelable so it can be written to a Parcel.
 */
package org.pelnenex.android.activity.custombadges.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and any key missing from the
 * JSON keeps its default.
 */
@Keep
@Parcelize
data class CustomUserBadge(
    val type: UserBadgeType? = null,
    @SerializedName("show_icon")
    val showIcon: Boolean = false,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    val modal: CustomBadgeModal? = null,
    val tag: CustomBadgeTag? = null,
    val symbol: String? = null,
    val deeplink: String? = null
): Parcelable

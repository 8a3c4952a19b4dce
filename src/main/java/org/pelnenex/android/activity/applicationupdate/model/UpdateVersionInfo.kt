package org.pelnenex.android.activity.applicationupdate.model

import androidx.annotation.Keep

/**
 * Represents the information for a single version update
 * N.B. data class members are initialized with default values
 */
@Keep
data class UpdateVersionInfo(
    val versionCode: Long = 0,
    val updatePriority: Int = 0,
    val updateInterval: Int = 1
)

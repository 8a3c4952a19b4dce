package org.pelnenex.android.activity.applicationupdate.model

import androidx.annotation.Keep

/**
 * Represents the top-level structure of the feature flag JSON
 * N.B. updates may be null if the feature flag is not configured properly
 */
@Keep
data class InAppUpdateInfo(
    val updates: List<UpdateVersionInfo>?
)

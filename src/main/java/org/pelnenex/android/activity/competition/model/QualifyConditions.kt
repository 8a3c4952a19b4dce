/*
 * Holds an optional code and message, both nullable in deserialized data.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

@Keep
data class QualifyConditions(
    val code: String?,
    val message: String?,
)

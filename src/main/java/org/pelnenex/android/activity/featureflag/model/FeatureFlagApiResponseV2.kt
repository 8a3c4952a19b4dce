/*
 * Flag endpoint response; @Keep stops shrinking from renaming or removing its fields.
 */
package org.pelnenex.android.activity.featureflag.model

import androidx.annotation.Keep

@Keep
data class FeatureFlagApiResponseV2(
    val message: String?,
    val status: Boolean?,
    val data: Map<String, Any>?
)

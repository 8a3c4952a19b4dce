/*
 * Gson model for an in-app update prompt: isForced has no default, the three texts default to
 * null.
 */
package org.pelnenex.android.activity.model

import com.google.gson.annotations.SerializedName

data class PxInAppUpdate(
    @SerializedName("isForced")
    val isForced: Boolean,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("ctaTitle")
    val ctaTitle: String? = null,
)

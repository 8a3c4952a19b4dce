/*
 * One corporate action read by Gson, with every field defaulted so a missing key keeps its
 * default.
 */
package org.pelnenex.android.activity.model.symbol

import com.google.gson.annotations.SerializedName

data class CorporateAction (
        val id: Int = 0,
        @SerializedName("action_type")
        val actionType: String? = null,
        val message: String? = null,
        @SerializedName("action_attributes")
        val actionAttributes: Any? = null
)

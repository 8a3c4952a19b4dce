/*
 * Extra trigger settings; Gson omits a null threshold by default.
 */
package org.pelnenex.android.activity.pricealert.createalert.model

import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("threshold")
    val threshold: Int? = null
)

/*
 * Lists call-to-action kinds, each read by Gson from its snake_case wire name.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class EarningsCallCTA {
    /**
     * With no serialized name, NONE matches only the literal text NONE.
     */
    NONE,

    @SerializedName("up_earn_tab")
    UP_EARN_TAB,

    @SerializedName("up_symb_earn_tab")
    UP_SYMB_EARN_TAB,

    @SerializedName("live_symb_earn_tab")
    LIVE_SYMB_EARN_TAB,

    @SerializedName("res_symb_earn_tab")
    RES_SYMB_EARN_TAB,

    @SerializedName("res_earn_tab")
    RES_EARN_TAB

}

/*
 * Gson-mapped record of an earnings call's date and time, with equality and hashing over all four
 * fields, including the two private ones.
 */
package org.pelnenex.android.activity.symbol.earnings.model

import com.google.gson.annotations.SerializedName

class EarningsCall {

    @SerializedName("call_date")
    var callDate: String? = null
        /**
         * The setter is private, so code outside this class can read callDate but not assign it.
         */
        private set

    @SerializedName("call_time")
    var callTime: EarningsCallTime? = null
        private set

    /**
     * With no SerializedName, Gson matches this field to the JSON key "source".
     */
    private var source: String? = null

    @SerializedName("updated_at")
    private var updatedAt: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsCall) return false
        if (callDate != other.callDate) return false
        if (callTime != other.callTime) return false
        if (source != other.source) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }
    /**
     * Mixes the same four fields that equals compares, each null counting as 0, so equal objects
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = callDate?.hashCode() ?: 0
        result = 31 * result + (callTime?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EarningsCall(callDate=$callDate, callTime=$callTime, source=$source, updatedAt=$updatedAt)"
    }
}

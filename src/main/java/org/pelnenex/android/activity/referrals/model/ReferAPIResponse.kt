/*
 * Gson model of one page of referrals. The @SerializedName keys map snake_case JSON onto the
 * paging counters, and the page also carries the referral data and a common Response object.
 */
package org.pelnenex.android.activity.referrals.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.common.model.Response

@Keep
data class ReferAPIResponse(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("next_page")
    val nextPage: Int?,
    @SerializedName("total_pages")
    val totalPages: Int,
    @SerializedName("total_count")
    val totalCount: Int,
    val data: ReferralData,
    val response: Response,
)

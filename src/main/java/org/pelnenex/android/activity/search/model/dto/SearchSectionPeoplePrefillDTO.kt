/*
 * Gson model of a prefilled person entry that reads the same company_representative key as
 * SearchSectionPeopleDTO, but as a nullable CompanyRepresentativeV2 object rather than a Boolean.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.custombadges.model.CustomUserBadges
import org.pelnenex.android.activity.home.model.CompanyRepresentativeV2

/**
 * Both isFollowing and badges are var, so they can be changed after parsing, and badges is null
 * when the JSON lacks it.
 */
@Keep
data class SearchSectionPeoplePrefillDTO(
    val id: Int,
    val username: String,
    val name: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("company_representative") val companyRepresentative: CompanyRepresentativeV2?,
    val official: Boolean,
    var isFollowing: Boolean,
    var badges: CustomUserBadges? = null,
)

/*
 * Holds one person entry of a search response as Gson parses it, with the snake_case JSON keys
 * avatar_url and company_representative mapped onto camelCase properties.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.custombadges.model.CustomUserBadges

/**
 * Keep stops code shrinking from removing or renaming the fields that Gson fills by reflection;
 * isFollowing and badges stay mutable after parsing.
 */
@Keep
data class SearchSectionPeopleDTO(
    val id: Int,
    val username: String,
    val name: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("company_representative") val companyRepresentative: Boolean,
    val official: Boolean,
    var isFollowing: Boolean,
    var badges: CustomUserBadges? = null,
)

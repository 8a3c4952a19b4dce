/*
 * Immutable record for one linked account profile, tying an institution to platform identifiers;
 * deletedAt and holdings are typed Any, so callers must cast their values.
 */
package org.pelnenex.android.activity.model.portfolio

data class Profile(
    val coreUserID: Int,
    val createdAt: String,
    val deletedAt: Any,
    val holdings: List<Any>,
    val id: Int,
    val institution: Institution,
    val institutionID: Int,
    val platform: String,
    val platformAccessToken: String,
    val platformProfileID: String,
    val platformUserID: String,
    val `public`: Boolean,
    val updatedAt: String,
    val uuid: String
)

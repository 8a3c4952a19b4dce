/*
 * Required ID and username, plus nullable avatar URL and name.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class RecentLikeDomain(
    val id : Long,
    val username : String,
    val avatarUrl : String?,
    val name : String?,
)

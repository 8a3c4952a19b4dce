/*
 * A category id and name, matched by Gson to same-named JSON keys.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep

@Keep
data class Category(
    val id: Int?,
    val name: String?,
)

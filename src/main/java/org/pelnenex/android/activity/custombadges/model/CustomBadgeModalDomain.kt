/*
 * Holds modal content after mapping, where title and body are never null.
 */
package org.pelnenex.android.activity.custombadges.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomBadgeModalDomain(
    val showIcon: Boolean,
    val title: String,
    val body: String
) : Parcelable

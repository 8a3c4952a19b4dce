package org.pelnenex.android.activity.custombadges.model

/**
 * @param hexLightBg Android-readable color value for the background utilized
 * @param hexLightText Android-readable color value for the text utilized
 */
data class CustomBadgeTagDomain(
    val tagline: String,
    val showIcon: Boolean,
    val hexLightBg: Int,
    val hexLightText: Int,
    val hexDarkBg: Int,
    val hexDarkTxt: Int
)

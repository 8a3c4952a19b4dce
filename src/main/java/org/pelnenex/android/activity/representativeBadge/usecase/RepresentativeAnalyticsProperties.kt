/*
 * Lists the property keys for representative analytics event maps, sent as their value strings.
 */
package org.pelnenex.android.activity.representativeBadge.usecase

enum class RepresentativeAnalyticsProperties(val value: String) {
    GRAPHIC_CLICKED("graphicClicked"),
    BADGE("badge"),
    OFFICIAL_COPY("officialCopy"),
    CLICK_LOCATION("clickLocation")
}

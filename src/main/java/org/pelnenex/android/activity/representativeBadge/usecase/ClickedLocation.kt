/*
 * Holds the click-location strings sent with verified-badge click events.
 */
package org.pelnenex.android.activity.representativeBadge.usecase

enum class ClickedLocation(val value: String) {
    USERNAME("username")
}

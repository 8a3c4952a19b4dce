/*
 * Names the analytics events raised by custom badges; eventName is the string sent.
 */
package org.pelnenex.android.activity.custombadges

enum class CustomBadgeEvent(val eventName: String) {
    CLICK_CUSTOM_BADGE("click_custom_badge")
}

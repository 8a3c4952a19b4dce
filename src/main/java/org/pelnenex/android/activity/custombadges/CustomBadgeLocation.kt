/*
 * Screens where a badge click can happen, each with the string reported as its location.
 */
package org.pelnenex.android.activity.custombadges

enum class CustomBadgeLocation(val value: String) {
    CONVERSATION_PAGE("conversation_page"),
    SYMBOL_PAGE("symbol_page"),
    USER_PROFILE("user_profile")
}

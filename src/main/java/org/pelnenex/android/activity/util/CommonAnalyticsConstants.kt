/*
 * Each constant carries, in value, the snake_case string that analytics receives, so callers pass
 * value rather than the constant's name; MESSAGEID, for instance, sends message_id.
 */
package org.pelnenex.android.activity.util

/**
 * Analytics property and value names shared by the feature analytics classes.
 */
enum class CommonAnalyticsConstants(val value: String) {
    /**
     * Renaming a constant leaves the sent string unchanged; editing value changes what analytics
     * receives.
     */
    CONTEXT("context"),
    LOCATION("location"),
    SYMBOL("symbol"),
    SYMBOL_NAME("symbol_name"),
    RANKING("ranking"),
    TYPE("type"),
    TAB("tab"),
    LINK_SHARING("link_sharing"),
    USER_DISCOVERY("user_discovery"),
    HOME_PAGE("home_page"),
    UNIT("unit"),
    ACTION("action"),
    VIEW_PROFILE("view_profile"),
    HAMBURGER_MENU("hamburger_menu"),
    MAIN_MENU("main_menu"),
    ONBOARDING("onboarding"),
    PROFILE_SCREEN("profile_screen"),
    VIDEO("video"),
    LIST("list"),
    FILTER("filter"),
    REDIRECT_URL("redirect_url"),
    MESSAGEID("message_id"),
    INFO_ICON("info_icon")
}

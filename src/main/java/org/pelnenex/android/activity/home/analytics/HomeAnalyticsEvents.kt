/*
 * Home event names; each value string is the event name sent to the analytics manager.
 */
package org.pelnenex.android.activity.home.analytics

enum class HomeAnalyticsEvents(val value: String) {
    VIEWED_HOME_PAGE("Viewed Home Page"),
    CLICKED_ON_POST_BUTTON("Clicked on Post Button"),
    CLICKED_ON_NAVIGATION_ITEM("Clicked on navigation item"),
    CLICKED_ON_MENU_ITEM("Clicked on three dots menu")
}

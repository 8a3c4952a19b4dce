/*
 * Advanced-search types, each holding the string reported in analytics.
 */
package org.pelnenex.android.activity.advancedsearch.analytics

enum class AdvancedSearchType(val value: String) {

    ANOTHER_USERS_MESSAGES("anotherUsersMessages")
}

/*
 * Each message tab carries its filter string; ORIGINAL maps to "top".
 */
package org.pelnenex.android.activity.model

enum class MessageTab(val filter: String) {
    ALL("all"),
    ORIGINAL("top"),
    LINKS("links"),
    CHARTS("charts")
}

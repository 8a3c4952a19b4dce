/*
 * Tab-related string keys, each entry holding its lowercase text in value.
 */
package org.pelnenex.android.activity.util

enum class SymbolRootConstants(val value: String) {
    TAB("tab"),
    LATEST("latest"),
    TRENDING("trending")

}

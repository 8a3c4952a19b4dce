/*
 * Tab identifiers with no title resources or companion, unlike the titled tab enums.
 */
package org.pelnenex.android.activity.symbol.root.model

enum class SymbolTabsEnum {
    ABOUT,
    FEED,
    NEWS,
    SENTIMENT,
    EARNINGS,
    FUNDAMENTALS
}

/*
 * Two kinds of symbol a trending rank can describe: equity or crypto.
 */
package org.pelnenex.android.activity.symbol.whytrending.domain

enum class SymbolType {
    EQUITY,
    CRYPTO
}

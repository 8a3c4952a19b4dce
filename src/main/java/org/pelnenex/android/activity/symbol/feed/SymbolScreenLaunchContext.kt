package org.pelnenex.android.activity.symbol.feed

/**
 * Describes how the symbol feed screen was opened.
 */
enum class SymbolScreenLaunchContext {
    NORMAL,
    /**
     * Launch from an earnings call deep link; NORMAL covers every other opening.
     */
    EARNINGS_CALL_DEEP_LINK
}

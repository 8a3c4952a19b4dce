package org.pelnenex.android.activity.market.repository

/**
 * Declares no members, so it exposes nothing of SymbolService.
 */
interface SymbolRepository

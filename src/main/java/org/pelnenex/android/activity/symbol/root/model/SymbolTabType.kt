/*
 * Sealed marker with no members, implemented by the tab enums' companion objects.
 */
package org.pelnenex.android.activity.symbol.root.model

sealed interface SymbolTabType

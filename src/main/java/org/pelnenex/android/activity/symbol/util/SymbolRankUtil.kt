/*
 * Declares a singleton object that has no members, fields or behaviour.
 */
package org.pelnenex.android.activity.symbol.util

object SymbolRankUtil

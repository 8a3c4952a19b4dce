/*
 * One symbol row in search results with flags for being picked and loading; equality compares all
 * four fields.
 */
package org.pelnenex.android.activity.model.symbol

data class SymbolSearchResultItem(val symbol: String,
                                  val title: String,
                                  val chosen: Boolean,
                                  val isLoading: Boolean)

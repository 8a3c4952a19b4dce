/*
 * Deprecated marker interface with no members, implemented by SymbolNewsUseCaseImpl.
 */
package org.pelnenex.android.activity.symbol.root.news.usecase

@Deprecated("")
interface SymbolNewsUseCase

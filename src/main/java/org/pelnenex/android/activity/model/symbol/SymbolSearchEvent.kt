/*
 * A search failure as either a string resource id to resolve or ready message text; a when over
 * both needs no else branch.
 */
package org.pelnenex.android.activity.model.symbol

import androidx.annotation.StringRes

sealed class SymbolSearchEvent {

    data class StringResourceErrorEvent(@StringRes val messageId: Int): SymbolSearchEvent()

    data class StringErrorEvent(val message: String) : SymbolSearchEvent()
}

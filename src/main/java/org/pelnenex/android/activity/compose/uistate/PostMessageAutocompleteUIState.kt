/*
 * Defines the states reported by autocomplete insertion, symbol lookup and reshare processing when
 * composing a post. Each success state carries its result, and each failure is a payload-free
 * singleton that can be matched by identity.
 */
package org.pelnenex.android.activity.compose.uistate

import android.text.Editable
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.model.DefaultAutocompleteSymbolLookup

sealed class PostMessageAutocompleteUIState : UIState {
    data class InsertSuccess(val editable: Editable?, val uuid: String?) : PostMessageAutocompleteUIState()
    data object InsertFailure: PostMessageAutocompleteUIState()
    data object AutocompleteLookupFailure: PostMessageAutocompleteUIState()
    data class AutocompleteLookupSuccess(val response: DefaultAutocompleteSymbolLookup)   : PostMessageAutocompleteUIState()
    /**
     * A plain class rather than a data class, with equals, hashCode and toString written by hand
     * over the single editable field.
     */
    class ReshareProcessingSuccess
    /**
     * Creates the state carrying the processed editable.
     */
    constructor(editable: Editable?) : PostMessageAutocompleteUIState() {
        // Private, so other code cannot read or replace the editable; it is seen only through
        // toString and compared only in equals.
        private var editable: Editable? = editable

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReshareProcessingSuccess) return false
            return editable == other.editable
        }

        // A null editable hashes to 0, which keeps hashCode consistent with equals when both
        // states hold null.
        override fun hashCode(): Int = editable?.hashCode() ?: 0

        override fun toString(): String = "ReshareProcessingSuccess(editable=$editable)"
    }
    data object ReshareProcessingFailure: PostMessageAutocompleteUIState()


}

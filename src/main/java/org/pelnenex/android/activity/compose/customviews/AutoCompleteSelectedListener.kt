package org.pelnenex.android.activity.compose.customviews

import org.pelnenex.android.activity.compose.model.BifurcatedAutoCompleteContext
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain

/** Told which autocomplete row (ticker or user) was picked, and in which field context. */
interface AutoCompleteSelectedListener {
    fun onAutoCompleteSelected(item: SearchSectionDomain, context: BifurcatedAutoCompleteContext)
}

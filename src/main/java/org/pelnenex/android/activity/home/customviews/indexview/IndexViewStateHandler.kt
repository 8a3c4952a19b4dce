/*
 * Applies each UIState for the index view. Loading leaves the view unchanged, the index success
 * state fills the slots, and an error or server error hides the whole inflated layout.
 */
package org.pelnenex.android.activity.home.customviews.indexview

import android.view.View
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.indexview.model.IndexUIState

internal class IndexViewStateHandler(private val indexView: IndexView) : (UIState) -> Unit {

    override fun invoke(p1: org.pelnenex.android.activity.common.UIState) {
        handleState(p1)
    }

    private fun handleState(uiState: UIState) {
        when (uiState) {
            is UIState.Loading -> {
                //do not show anything
            }
            is IndexUIState.IndexUIStateSuccess -> indexView.showIndices(uiState.domain)
            is UIState.Error, is UIState.ServerError -> indexView.topLayoutBinding.root.visibility = View.GONE
        }
    }
}

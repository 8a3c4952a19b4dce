/*
 * Stores the collapsed choice through the shared model's use case; no UI state is posted here.
 */
package org.pelnenex.android.activity.earningscall.viewmodel

class SetSymbolCtaCollapsedPreferenceAction(private val model: EarningsCallSharedViewModel, private val collapsed: Boolean) {
    suspend fun run() {
        model.earningsCallUseCase.setChatCollapsed(collapsed)
    }
}

/*
 * Asks the view model's socket data use case for the attributes of its symbol and posts the result
 * as the scrubbing state.
 */
package org.pelnenex.android.activity.symbol.root.viewmodel

internal class SetScrubbingOnReleasedBlock(private val viewModel: SymbolRootViewModel) {

    suspend operator fun invoke() {
        viewModel._scrubbingState.postValue(
                viewModel.socketDataUseCase.fetchSymbolAttributes(
                        viewModel.symbol
                )
        )
    }
}

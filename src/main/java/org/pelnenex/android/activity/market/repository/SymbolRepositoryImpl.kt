package org.pelnenex.android.activity.market.repository

import javax.inject.Inject
import org.pelnenex.android.activity.market.service.SymbolService

/**
 * The interface has no members, so this class overrides nothing.
 */
class SymbolRepositoryImpl @Inject constructor(
    private val symbolService: SymbolService
) : SymbolRepository {
}

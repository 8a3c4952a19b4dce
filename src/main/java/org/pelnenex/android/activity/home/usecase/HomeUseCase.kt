/*
 * Supplies the home screen's config and whether the user gets no ads.
 */
package org.pelnenex.android.activity.home.usecase

import org.pelnenex.android.activity.home.model.HomeConfigDomain

interface HomeUseCase {
    suspend fun getHomeConfig(): HomeConfigDomain

    suspend fun isAdFreeUser(): Boolean
}

/*
 * Declares no members, so fetching needs MarketHoursUseCaseImpl directly.
 */
package org.pelnenex.android.activity.markethours.usecase

interface MarketHoursUseCase {

}

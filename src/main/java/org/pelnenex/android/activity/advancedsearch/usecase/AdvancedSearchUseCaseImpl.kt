/*
 * Fetches symbol counts and search messages through the repository, running each fetch inside
 * networkStateHandler.doGetData with a function that turns any Throwable into the matching failure
 * state. A non-null response is mapped by the mapper into a success state, and a null one becomes
 * the failure state. Message fetches also decide whether the user is gated, using a feature flag,
 * an entitlement, plus data and authorship. That result is stored in gated, so isGated reflects
 * only the most recent getSearchMessages call and stays false until one produces a response.
 */
package org.pelnenex.android.activity.advancedsearch.usecase

import java.util.Locale
import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.advancedsearch.mapper.AdvancedSearchMapper
import org.pelnenex.android.activity.advancedsearch.repository.AdvancedSearchRepository
import org.pelnenex.android.activity.advancedsearch.uistate.AdvancedSearchUIState
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.model.Search.SearchMessageResponse
import org.pelnenex.android.activity.model.Search.SearchSymbolCountsResponse
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.util.extensions.orElseCompute

class AdvancedSearchUseCaseImpl @Inject constructor (
    private val repository: AdvancedSearchRepository,
    private val mapper: AdvancedSearchMapper,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository,
    private val entitlementsManager: EntitlementsManager,
    private val networkStateHandler: NetworkStateHandler,
) : AdvancedSearchUseCase {

    companion object {
        private const val ADVANCED_SEARCH_HARD_GATING_FEATURE_FLAG =
            "CORE1-2784-android-is-advanced-search-hard-gating-enabled"
        private const val ADVANCED_SEARCH_ENTITLEMENT = "advanced_search"
    }

    /**
     * Written only by isUserGatedForAdvancedSearch; this state is shared between message fetches
     * and anyone reading isGated.
     */
    private var gated: Boolean = false
    /**
     * Fixed page size sent unchanged with every message request.
     */
    private val pageSize = "20"

    override val isGated: Boolean
        get() {
            return gated
        }

    /**
     * Ignores the throwable, so every error maps to the one failure object.
     */
    private fun toSymbolCountsFailure(it: Throwable) = AdvancedSearchUIState.AdvancedSearchSymbolCountsFailure

    private fun toMessageFailure(it: Throwable) = AdvancedSearchUIState.AdvancedSearchMessageFailure

    override suspend fun getSymbolCounts(
        userName: String,
        stock: String
    ): UIState {
        return networkStateHandler.doGetData(::toSymbolCountsFailure) {
            repository.getSymbolSearchCounts(userName, stock).let { it: SearchSymbolCountsResponse? ->
                val data = it?.let {
                    // The default locale is read on each call, not cached, and handed to
                    // mapSymbolCounts.
                    val locale = Locale.getDefault()
                    mapper.mapSymbolCounts(it, locale).let { data ->
                        AdvancedSearchUIState.AdvancedSearchSymbolCountsSuccess(data)
                    }
                }
                // A null repository response leaves data null, and orElseCompute is given the
                // failure state for that case.
                data.orElseCompute { AdvancedSearchUIState.AdvancedSearchSymbolCountsFailure }
            }
        }
    }

    override suspend fun getSearchMessages(
        userName: String,
        stock: String,
        period: String?,
        max: String?,
        isAdditional: Boolean
    ): UIState {
        return networkStateHandler.doGetData(::toMessageFailure) {
            repository.getSearchMessages( userName,
                stock,
                pageSize,
                period,
                max
            ).let { response: SearchMessageResponse? ->
                response?.let {
                    // Gating is computed only when the response is non-null; this local shadows
                    // the isGated property, and the call also overwrites gated.
                    val isGated = isUserGatedForAdvancedSearch(userName)
                    // Read again on every message fetch and passed to the mapper together with
                    // isAdditional and the gating result.
                    val isNewOrganization = streamMessageFeatureFlagRepository.getMessageDomainFF()
                    val data = mapper.mapSearchMessages(
                        response,
                        isAdditional,
                        isGated,
                        isNewOrganization
                    )
                    AdvancedSearchUIState.AdvancedSearchMessageSuccess(data)
                }.orElseCompute { AdvancedSearchUIState.AdvancedSearchMessageFailure }
            }
        }
    }

    /**
     * Combines the current user from STApplication, the hard-gating flag and the advanced_search
     * entitlement into one boolean, refreshing the flag on each call and recording the answer in
     * gated.
     */
    private suspend fun isUserGatedForAdvancedSearch(username: String?): Boolean {
        val currentUserName = STApplication.getCurrentUser()?.userName
        val isCurrentUser = currentUserName == username
        val currentUser = STApplication.getCurrentUser()
        // Any non-null plusData counts; with no current user both this and isCurrentUser are
        // false, since the only caller passes a non-null username.
        val isPremiumOrContributor = (currentUser?.plusData != null)
        // Gated when the hard-gating flag is on, the user lacks the entitlement, has no plus data and is not the author
        return if (featureFlagManagerV2.refreshFeatureFlag(ADVANCED_SEARCH_HARD_GATING_FEATURE_FLAG).not()) {
            // With the flag off nobody is gated, and gated is reset so that an earlier true does
            // not linger.
            gated = false
            // This return exits the function directly, so the outer return's if-expression is
            // never used on this branch.
            return gated
        } else {
            val isEntitled = entitlementsManager.hasEntitlement(ADVANCED_SEARCH_ENTITLEMENT)
            // Example: flag on, entitlement missing, viewing another user, no plus data gives true
            // && true && true, so the user is gated; having any one of the three makes it false.
            gated = isEntitled.not() && isCurrentUser.not() && isPremiumOrContributor.not()
            gated
        }
    }

}

/*
 * Turns poll actions into UI states. submitPollVote sends a VoteRequest through the repository
 * inside the network state handler, maps the returned poll with createPollDomain and wraps it in a
 * success state. createPollDomain reads the message-domain feature flag on every call and passes
 * it to the mapper with the DTO. Failures go to mapErrorToUiState: for a Generic4XXError it parses
 * the error body so that the poll and its errors can be shown as an error state, and any other
 * failure becomes ServerError. loadPollDomain only wraps an existing domain and makes no network
 * call.
 */
package org.pelnenex.android.activity.poll.usecase

import javax.inject.Inject
import com.google.gson.Gson
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.Generic4XXError
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.domian.PollUIState
import org.pelnenex.android.activity.poll.dtos.PollResponse
import org.pelnenex.android.activity.poll.dtos.UpdatedPollResponse
import org.pelnenex.android.activity.poll.dtos.VoteRequest
import org.pelnenex.android.activity.poll.mapper.PollMapper
import org.pelnenex.android.activity.poll.repository.PollRepository
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class PollUseCaseImpl @Inject constructor(
    private val repository: PollRepository,
    private val featureFlagRepository: StreamMessageFeatureFlagRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val generalUtils: GeneralUtilsV2,
    private val pollMapper: PollMapper,
) : PollUseCase {

    override suspend fun loadPollDomain(pollDomain: PollDomain): PollUIState {
        return PollUIState.PollUIStateSuccess(pollDomain)
    }

    override suspend fun submitPollVote(pollId: Int, choiceId: Int): UIState {
        return networkStateHandler.doGetData(::mapErrorToUiState) {
            // The request carries choiceId plus one, so a choice of 0 is sent as 1.
            repository.submitPollVote(VoteRequest(pollId, choiceId + 1))
                ?.let { createPollDomain(it.poll)?.let { pollDomain -> PollUIState.PollUIStateSuccess(pollDomain) } }
                .orElseCompute {
                    // This fallback covers both a null repository response and a poll that the
                    // mapper could not turn into a domain.
                    UIState.ServerError()
                }
        }
    }

    override suspend fun createPollDomain(pollResponseDTO: PollResponse?): PollDomain? {
        // The flag is read here on each call rather than cached, so a flag change affects the next
        // poll that is mapped.
        val messageDomainFF = featureFlagRepository.getMessageDomainFF()
        return pollMapper.transformDTOtoDomain(pollResponseDTO, messageDomainFF = messageDomainFF)
    }

    private fun mapErrorToUiState(it: Throwable): UIState {
        if (it is Generic4XXError) {
            // The body of a 4XX error is expected to be an UpdatedPollResponse JSON. A null
            // errorMessage leaves pollDataError null.
            val pollDataError: UIState? = it.errorMessage?.let { errorJson ->
                try {
                    var messageErrorResponse =
                        Gson().fromJson(errorJson, UpdatedPollResponse::class.java)

                    pollMapper.transformDTOtoDomain(messageErrorResponse.poll, messageErrorResponse.errors)
                        ?.let { domain ->
                            PollUIState.PollUIStateError(domain)
                        }
                } catch (e: Exception) {
                    // A malformed body is logged in three places and then reported as a plain
                    // ServerError instead of being rethrown.
                    Timber.tag("PollUseCase").d("Error parsing JSON: $errorJson")

                    generalUtils.logCrashlytics("Error parsing JSON: $errorJson")
                    generalUtils.logException(e)
                    UIState.ServerError()
                }
            }

            // The default error is used when there was no error body or when the mapper returned
            // null.
            return pollDataError.orElseCompute { defaultServerError() }
        }
        return UIState.ServerError()
    }

    private fun defaultServerError() = UIState.ServerError()

    companion object
}

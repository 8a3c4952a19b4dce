/*
 * Turns pin and unpin requests for stream messages into UIState values by calling
 * MessageRepository inside NetworkStateHandler.doGetData. A null id is rejected with an error
 * state before any network call. Most responses are judged by a status field: the numeric 200 for
 * paths yielding StreamMessageActionUIState, and the string "200" for paths yielding the generic
 * UIState.Success or ServerError. Unpinning from a symbol instead checks the response's
 * isSuccessful flag and code(). A null repository result always counts as an error.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.streams.pinunpinmessage.repository.MessageRepository
import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageActionUIState
import org.pelnenex.android.activity.util.extensions.orElseCompute

class MessagePinUnpinUseCaseImpl @Inject constructor(
    private val messageRepository: MessageRepository,
    private val networkStateHandler: NetworkStateHandler,
) : MessagePinUnpinUseCase {

    /**
     * The result comes straight from the repository's pin/unpin feature check; no message is
     * fetched here.
     */
    override suspend fun getPinnedMessage() =
        messageRepository.isPinUnpinFeatureEnabled()

    override suspend fun pinMessageToSymbol(messageId: Long?, symbolId: Long?): UIState {
        // The message id is checked before the symbol id, so if both are null the result is the
        // message-level PinMessageError.
        if (messageId == null) {
            return pinMessageErrorState()
        }

        if (symbolId == null) {
            return pinToSymbolErrorState()
        }

        return networkStateHandler.doGetData {
            messageRepository.pinMessageToSymbol(messageId, symbolId)?.let { response ->
                if (response.response?.status == 200) {
                    StreamMessageActionUIState.PinMessageSuccess
                } else {
                    StreamMessageActionUIState.PinMessageError
                }
            }.orElseCompute {
                StreamMessageActionUIState.PinMessageError
            }
        }
    }

    override suspend fun unpinMessageV2(): UIState {
        return networkStateHandler.doGetData {
            messageRepository.unPinMessageV2()?.let { response ->
                if (response.response?.status == 200) {
                    StreamMessageActionUIState.UnpinMessageSuccess
                } else {
                    StreamMessageActionUIState.UnpinMessageError
                }
            }.orElseCompute {
                StreamMessageActionUIState.UnpinMessageError
            }
        }
    }

    override suspend fun pinOrRepinMessage(messageId: String, isRepin: Boolean): UIState {
        // Passing toPinErrorState gives doGetData a mapper from a Throwable to UIState.Error,
        // unlike the plain overload used by the other pin paths.
        return networkStateHandler.doGetData(::toPinErrorState) {
            messageRepository.unpinMessageByStringId(messageId)?.let { response ->
                if(response.response.status == "200") {
                    // Success carries the isRepin flag rather than the response, so the caller
                    // learns which kind of action succeeded.
                    UIState.Success(isRepin)
                } else {
                    UIState.ServerError()
                }
            } ?: UIState.ServerError()
        }
    }

    override suspend fun pinMessageV2(messageId: Long?): UIState {
        if (messageId == null) {
            return pinMessageV2ErrorState()
        }

        return networkStateHandler.doGetData {
            messageRepository.pinMessageV2(messageId)?.let { response ->
                if (response.response?.status == 200) {
                    StreamMessageActionUIState.PinMessageSuccess
                } else {
                    StreamMessageActionUIState.PinMessageError
                }
            }.orElseCompute {
                StreamMessageActionUIState.PinMessageError
            }
        }
    }

    override suspend fun unpinMessageFromSymbol(symbolId: Long?): UIState {
        if (symbolId == null) {
            return unpinFromSymbolErrorState()
        }

        return networkStateHandler.doGetData {
            messageRepository.unpinMessageFromSymbol(symbolId)?.let { response ->
                if (response.isSuccessful && response.code() >= 200) {
                    StreamMessageActionUIState.UnpinMessageSuccess
                } else {
                    StreamMessageActionUIState.UnpinMessageError
                }
            }.orElseCompute {
                StreamMessageActionUIState.UnpinMessageError
            }
        }
    }

    override suspend fun unpinMessage(): UIState {
        return networkStateHandler.doGetData(::toUnpinErrorState) {
            messageRepository.unpinMessage()?.let { response ->
                if (response.response.status == "200") {
                    // Unlike pinOrRepinMessage, this success state wraps the whole response
                    // object.
                    UIState.Success(response)
                } else {
                    UIState.ServerError()
                }
            } ?: UIState.ServerError()
        }
    }

    /**
     * The mapper keeps the original Throwable inside UIState.Error so callers can inspect the
     * cause.
     */
    private fun toPinErrorState(it: Throwable) = UIState.Error(it)

    private fun pinToSymbolErrorState() = StreamMessageActionUIState.PinMessageError

    private fun pinMessageErrorState() = StreamMessageActionUIState.PinMessageError

    private fun pinMessageV2ErrorState() = StreamMessageActionUIState.PinMessageError

    private fun toUnpinErrorState(it: Throwable) = UIState.Error(it)

    private fun unpinFromSymbolErrorState() = StreamMessageActionUIState.UnpinMessageError
}

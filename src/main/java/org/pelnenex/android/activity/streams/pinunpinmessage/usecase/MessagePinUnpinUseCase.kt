package org.pelnenex.android.activity.streams.pinunpinmessage.usecase

import org.pelnenex.android.activity.common.UIState

/**
 * Unified interface for message pinning and unpinning operations.
 * This provides a single entry point for all pin/unpin functionality.
 */
interface MessagePinUnpinUseCase {
 
    /**
     * Pin a message or repin a message
     * @param messageId The message ID to pin
     * @param isRepin false = pin operation, true = repin operation
     */
    suspend fun pinOrRepinMessage(messageId: String, isRepin: Boolean): UIState

    /**
     * Pin a message to a symbol
     */
    suspend fun pinMessageToSymbol(messageId: Long?, symbolId: Long?): UIState

    /**
     * Unpin a message
     */
    suspend fun unpinMessage(): UIState

    /**
     * Pin a message by id only
     */
    suspend fun pinMessageV2(messageId: Long?): UIState

    /**
     * Unpin the current pinned message
     */
    suspend fun unpinMessageV2(): UIState

    /**
     * Whether pinning and unpinning is enabled
     */
    suspend fun getPinnedMessage(): Boolean

    /**
     * Unpin the message pinned to a symbol
     */
    suspend fun unpinMessageFromSymbol(symbolId: Long?): UIState

}

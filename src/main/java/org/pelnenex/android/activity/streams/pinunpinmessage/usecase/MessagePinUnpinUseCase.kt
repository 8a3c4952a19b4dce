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
    suspend fun pinOrRepinMessage(messageId: String, isRepin: Boolean): Result<Unit>

    /**
     * Pin a message
     */
    suspend fun pinMessage(messageId: Long?, symbolId: Long?): Result<Any>

    /**
     * Pin a message to a symbol
     */
    suspend fun pinMessageToSymbol(messageId: Long?, symbolId: Long?): UIState

    /**
     * Unpin the message pinned to a symbol
     */
    suspend fun unpinMessageFromSymbol(symbolId: Long?): UIState

    /**
     * Unpin a message
     */
    suspend fun unpinMessage(): Result<Unit>

    /**
     * Check if a message is pinned
     */
    suspend fun isMessagePinned(messageId: Long?): Boolean

    /**
     * Get the currently pinned message
     */
    suspend fun getPinnedMessage(): Any?

    /**
     * Get the pinned message for a symbol
     */
    suspend fun getSymbolPinnedMessage(symbolId: Long?): Any?

    suspend fun pinMessageV2(messageId: Long?): UIState

    suspend fun unpinMessageV2(): UIState

    /**
     * Get multiple pinned messages
     */
    suspend fun getPinnedMessages(): Result<List<Any>>
}

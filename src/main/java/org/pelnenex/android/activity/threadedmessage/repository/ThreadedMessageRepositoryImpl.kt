/*
 * Backs the repository with a feature flag manager and a threading service. isThreadingEnabled
 * asks the manager to refresh a fixed flag key and returns its result. fetchThreadedMessages
 * forwards the message id and both paging ids unchanged, adds two fixed positional arguments, and
 * returns the service result, which may be null.
 */
package org.pelnenex.android.activity.threadedmessage.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.threadedmessage.v2.service.ThreadingStreamServiceInterface

class ThreadedMessageRepositoryImpl @Inject constructor(
    private val threadingStreamServiceInterface: ThreadingStreamServiceInterface,
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : ThreadedMessageRepository {

    override suspend fun isThreadingEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(
            "GROWTH-2545-message-threading-enabled"
        )
    }


    override suspend fun fetchThreadedMessages(
        messageId: String,
        startingAfter: String?,
        startingBefore: String?
    ) = threadingStreamServiceInterface.getThreadedMessageDetails(
        messageId = messageId,
        startingAfter = startingAfter,
        startingBefore = startingBefore,
        "1",
        "1",
    )

    companion object
}

/*
 * Backs the threaded stream repository with a feature-flag manager and a threading stream service,
 * adding no logic of its own. The enabled check reads one fixed flag key, and both fetch overloads
 * hand their arguments unchanged to the service's matching getThreadedUserStream overload,
 * returning its result as is.
 */
package org.pelnenex.android.activity.ui.fragment.User.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.threadedmessage.v2.service.ThreadingStreamServiceInterface
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedProfileStreamResponseV2
import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse

class UserProfileThreadedConversationMessageRepositoryImpl @Inject constructor(
    private val threadingStreamServiceInterface: ThreadingStreamServiceInterface,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : UserProfileThreadedConversationMessageRepository {

    override suspend fun isThreadedConversationEnabled(): Boolean {
        // The answer comes straight from refreshFeatureFlag for this key, and nothing is cached in
        // this class, so each call reaches the flag manager again.
        return featureFlagManagerV2.refreshFeatureFlag("GROWTH-2543-display-threaded-conversation-in-posts-and-replies")
    }

    override suspend fun fetchThreadedUserStream(
        userID: String?,
        startingAfter: String?
    ): ThreadedConversationResponse? {
        // Null ids and cursors are passed through without checks; Kotlin resolves the String
        // overload of the service here.
        return threadingStreamServiceInterface.getThreadedUserStream(userID, startingAfter)
    }

    override suspend fun fetchThreadedUserStream(userID: Int?, startingAfter: Long?): ThreadedProfileStreamResponseV2? {
        // Int and Long arguments resolve the service overload that returns the V2 response.
        return threadingStreamServiceInterface.getThreadedUserStream(userID, startingAfter)
    }

    companion object {

    }
}

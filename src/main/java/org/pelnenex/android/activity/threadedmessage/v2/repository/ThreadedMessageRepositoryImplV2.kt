/*
 * Serves the threaded-message repository contract from a Retrofit service, a feature-flag manager
 * and shared preferences. Thread pages come straight from the service. The reply sort option is
 * read and written under one preference key and is honoured only while the reply-sorting flag is
 * on, and that flag is asked for again on every call.
 */
package org.pelnenex.android.activity.threadedmessage.v2.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedMessageResponseV2
import org.pelnenex.android.activity.threadedmessage.v2.service.ThreadingStreamServiceInterface

class ThreadedMessageRepositoryImplV2 @Inject constructor(
    private val streamsInterfaceV2ApiService: ThreadingStreamServiceInterface,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : ThreadedMessageRepositoryV2 {

    override suspend fun fetchThreadedMessageDetails(
        messageId: Long,
        startingAfter: Long?,
        startingBefore: Long?,
        sortBy: String
    ): ThreadedMessageResponseV2? {
        // The recent and conversation values are always "1" here, so callers choose only the
        // cursors and sort key; Retrofit leaves a null cursor out of the URL.
        return streamsInterfaceV2ApiService.getThreadedMessageDetailsV2(
            messageId = messageId,
            startingAfter = startingAfter,
            startingBefore = startingBefore,
            recent = "1",
            conversation = "1",
            sortBy = sortBy
        )
    }

    override suspend fun isReplySortingEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag("GROWTH-4320-enable-reply-sorting-in-conversation")
    }

    override suspend fun getReplySortPreference(): ReplySortOption {
        // With the flag off this returns OLDEST without reading storage, so a saved choice is
        // ignored but not erased.
        if (!isReplySortingEnabled()) return ReplySortOption.OLDEST
        val storedPreference =
            sharedPreferenceHelper.getString("conversation_reply_sort_option_v1")
        // A missing or unrecognised stored value falls back to the default option
        return storedPreference?.let { value ->
            runCatching { ReplySortOption.valueOf(value) }.getOrNull()
        } ?: ReplySortOption.getDefault()
    }

    override suspend fun saveReplySortPreference(option: ReplySortOption) {
        if (!isReplySortingEnabled()) return
        // The constant's name is stored so valueOf can read it back; renaming a constant sends
        // older stored values to the default.
        sharedPreferenceHelper.putString("conversation_reply_sort_option_v1", option.name)
    }

    override suspend fun isMessageThreadingEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag("GROWTH-2545-message-threading-enabled")
    }

    companion object
}

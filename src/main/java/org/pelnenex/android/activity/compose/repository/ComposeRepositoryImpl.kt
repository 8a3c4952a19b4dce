/*
 * Implements the compose repository by handing each call to one of three injected collaborators:
 * draft text goes through the shared-preference helper under one fixed key, feature checks go
 * through the flag manager, and media calls go through the compose service. The class keeps no
 * state of its own, so every draft operation works on the same stored entry.
 */
package org.pelnenex.android.activity.compose.repository

import okhttp3.MultipartBody
import org.pelnenex.android.activity.ui.fragment.Compose.domain.DeleteMediaDTO
import org.pelnenex.android.activity.ui.fragment.Compose.domain.MediaUploadResponseDTO
import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.ui.fragment.Compose.service.ComposeService

class ComposeRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val composeService: ComposeService,
) : ComposeRepository {

    companion object {
        private const val FF_SAVE_DRAFT_LOCALLY = "core-1-2529-save-message-text-locally"
        private const val FF_INCREASED_CHARACTERS_COUNT = "core-1-1149-edge-increased-character-count-android"
        /**
         * Save, clear and get all use this one key, so they always act on the same stored draft.
         */
        private const val MESSAGE_DRAFT_KEY = "key_message_draft"
    }

    override suspend fun saveMessageDraft(message: String) {
        sharedPreferenceHelper.putString(MESSAGE_DRAFT_KEY, message)
    }

    override suspend fun clearMessageDraft() {
        sharedPreferenceHelper.remove(MESSAGE_DRAFT_KEY)
    }

    override suspend fun getMessageDraft(): String? {
        return sharedPreferenceHelper.getString(MESSAGE_DRAFT_KEY)
    }

    override suspend fun isSaveMessageLocallyEnabled(): Boolean {
        // Each call asks the flag manager through refreshFeatureFlag; the answer is not cached in
        // this class.
        return featureFlagManagerV2.refreshFeatureFlag(FF_SAVE_DRAFT_LOCALLY)
    }

    override suspend fun isIncreasedCharacterCountEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FF_INCREASED_CHARACTERS_COUNT)
    }

    override suspend fun deleteMedia(mediaId: Long): DeleteMediaDTO {
        return composeService.deleteMedia(mediaId)
    }

    override suspend fun uploadMedia(media: List<MultipartBody.Part>): MediaUploadResponseDTO {
        // Passes the list of parts unchanged to the service's uploadMediaV3 call.
        return composeService.uploadMediaV3(media)
    }
}

/*
 * Keeps the mute flag in shared preferences under one key, and treats a missing value as muted.
 */
package org.pelnenex.android.activity.video.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper

class VideoRepositoryImpl @Inject constructor(
    private val sharedPreferenceHelper: SharedPreferenceHelper,

) : VideoRepository {

private companion object {
    const val KEY_MUTE_STATE = "video_mute_state"
    const val DEFAULT_MUTE_STATE = true
}

    override fun isMuted(): Boolean {
        return sharedPreferenceHelper.getBooleanOrDefault(KEY_MUTE_STATE, DEFAULT_MUTE_STATE)
    }

    /**
     * Flips the current value and returns what it stored. With nothing stored yet, the default of
     * true makes the first call save and return false.
     */
    override fun toggleMute(): Boolean {
        val newMuteState = !isMuted()
        sharedPreferenceHelper.putBoolean(KEY_MUTE_STATE, newMuteState)
        return newMuteState
    }
}

/*
 * Three profile stream variants: filtered, all, and liked.
 */
package org.pelnenex.android.activity.user.domain

enum class UserProfileStreamTypeV2 {
    PROFILE_STREAM_TYPE_FILTERED,
    PROFILE_STREAM_TYPE_ALL,
    PROFILE_STREAM_TYPE_LIKED
}

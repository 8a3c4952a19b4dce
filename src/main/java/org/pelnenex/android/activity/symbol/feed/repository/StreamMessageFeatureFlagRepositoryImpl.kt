/*
 * Builds a MessageDomainFF snapshot of the switches that shape how stream messages render, from
 * one stored preference and eleven feature flags. getMessageDomainFF reads the show_logos_in_posts
 * preference first. It then awaits FeatureFlagManagerV2.refreshFeatureFlag once per flag key, in
 * turn. All twelve Booleans are packed into the model in a single constructor call. No state is
 * held beyond the injected manager and helper, so each call rebuilds the snapshot from scratch.
 */
package org.pelnenex.android.activity.symbol.feed.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF

class StreamMessageFeatureFlagRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : StreamMessageFeatureFlagRepository {

    /**
     * Each flag constant feeds exactly one MessageDomainFF field. Adding a field means adding a
     * key here, a read in getMessageDomainFF and a named argument in the constructor call.
     */
    companion object {
        private const val FEATURE_FLAG_ENABLE_PRICE_PREDICTIONS_FOR_STREAMS = "GROWTH-1835-enable-price-prediction-in-streams"
        private const val FEATURE_FLAG_EDGE_AVATAR_ENABLED = "core-1-3329-is-edge-avatar-enabled"
        private const val  FEATURE_FLAG_CREATE_PRICE_PREDICTION = "GROWTH-1833-create-price-prediction"
        private const val FEATURE_FLAG_COMPANY_REPRESENTATIVE_BADGE_ENABLED = "core-1-874-android-company-representative-badge-enabled"
        private const val FEATURE_FLAG_ENABLE_MULTIPLE_MEDIA = "growth-3367-enable-multiple-media"
        private const val FEATURE_FLAG_CUSTOM_USER_BADGES = "CORE1-6219-is-user-custom-badges-enabled"
        private const val FEATURE_FLAG_MULTI_PRICE_PILLS = "CORE1-5682-is-multi-price-pills-enabled"
        private const val FEATURE_FLAG_FOLLOW_BUTTON_ON_ANCHOR_MESSAGE = "GROWTH-4011-show-follow-button-on-anchor-message"
        private const val FEATURE_FLAG_PIN_POST_ON_SYMBOL_PAGE = "GROWTH-4220-enable-pin-post-on-symbol-page"
        private const val FEATURE_FLAG_POLL_DESCRIPTION_IN_POST = "GROWTH-4319-show-description-poll-conversation"
        private const val FEATURE_FLAG_VIDEO_IN_STREAMS = "CORE1-7153-is-video-in-streams-enabled"
        /**
         * This is a preference key, not a flag key: it is read through SharedPreferenceHelper and
         * reflects a stored setting rather than the flag manager.
         */
        private const val PREFS_SHOW_LOGOS_IN_POST_KEY = "show_logos_in_posts"

    }

    override suspend fun getMessageDomainFF(): MessageDomainFF {
        // The default is true, so logos on cashtags show when the preference has never been
        // written.
        val logosOnCashtagsInStreamsEnabled = sharedPreferenceHelper.getBooleanOrDefault(PREFS_SHOW_LOGOS_IN_POST_KEY, true)
        // The flag reads run one after another, each suspending until the previous one finishes.
        // Total time is therefore the sum of eleven calls. An exception from any of them
        // propagates, and no partial model is returned.
        val pricePredictionEnabled = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_ENABLE_PRICE_PREDICTIONS_FOR_STREAMS)
        val edgeAvatarEnabled = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_EDGE_AVATAR_ENABLED)
        val createPricePredictionButtonEnabled = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_CREATE_PRICE_PREDICTION)
        val companyRepresentativeBadgeEnabled = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_COMPANY_REPRESENTATIVE_BADGE_ENABLED)
        val multipleMediaEnabled = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_ENABLE_MULTIPLE_MEDIA)
        val multiPricePillsEnabled = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_MULTI_PRICE_PILLS)
        val customUserBadgesEnabled = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_CUSTOM_USER_BADGES)
        val followButtonOnAnchoredMessageEnabled = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_FOLLOW_BUTTON_ON_ANCHOR_MESSAGE)
        val pinnedPostsOnSymbolPageEnabled = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_PIN_POST_ON_SYMBOL_PAGE)
        val descriptionForPollEnabledInConversation = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_POLL_DESCRIPTION_IN_POST)
        val videoInStreamsEnabled = featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_VIDEO_IN_STREAMS)
        // Named arguments bind each Boolean to its field. The read order above, such as multi
        // price pills before custom badges, need not match the parameter order, and two Booleans
        // cannot be swapped silently by position.
        return MessageDomainFF(
            isPricePredictionEnabled = pricePredictionEnabled,
            isEdgeAvatarEnabled = edgeAvatarEnabled,
            isCreatePricePredictionButtonEnabled = createPricePredictionButtonEnabled,
            isCompanyRepresentativeBadgeEnabled = companyRepresentativeBadgeEnabled,
            isMultipleMediaEnabled = multipleMediaEnabled,
            isMultiPricePillsEnabled = multiPricePillsEnabled,
            isCustomUserBadgesEnabled =  customUserBadgesEnabled,
            isLogosOnCashtagsInStreamsEnabled = logosOnCashtagsInStreamsEnabled,
            isFollowButtonOnAnchoredMessageEnabled = followButtonOnAnchoredMessageEnabled,
            isPinnedPostsOnSymbolPageEnabled = pinnedPostsOnSymbolPageEnabled,
            isDescriptionForPollEnabledInConversation = descriptionForPollEnabledInConversation,
            isVideoInStreamsEnabled = videoInStreamsEnabled
        )
    }
}

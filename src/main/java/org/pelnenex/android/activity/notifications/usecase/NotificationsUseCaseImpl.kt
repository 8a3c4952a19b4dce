/*
 * Pages through notifications and keeps every page loaded since the last reset in a cache shared
 * across calls. Each fetch takes its cursor from the last cached id, asks the repository for
 * "standard" notifications, merges the mapped entries into the cache, and returns the whole cache
 * as a success state. Calls made without reset only continue after earlier ones.
 */
package org.pelnenex.android.activity.notifications.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.NotificationsResponse
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.notifications.mapper.NotificationsMapper
import org.pelnenex.android.activity.notifications.model.NotificationDomain
import org.pelnenex.android.activity.notifications.model.NotificationsUIState
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.ui.fragment.notifications.NotificationsRepository

class NotificationsUseCaseImpl @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val notificationsMapper: NotificationsMapper,
) : NotificationsUseCase {

    /**
     * Holds all pages loaded since the last reset, in mapper order; its last id is the paging
     * cursor.
     */
    private var cachedNotifications: MutableList<NotificationDomain> = mutableListOf()

    override suspend fun fetchNotifications(
        reset: Boolean
    ): UIState =
        networkStateHandler.doGetData({ NotificationsUIState.GetNotificationsFailure }) {
            // Next page starts below the last loaded notification
            val maxId: String? = if (reset) {
                // The cache is cleared before the request, so a reset whose request fails still
                // leaves it empty.
                cachedNotifications = mutableListOf()
                null
            } else if (cachedNotifications.isNotEmpty()) {
                // For example, if the last cached id is 120, the request is sent with max = "120".
                cachedNotifications.last().id.toString()
            } else {
                null
            }

            // A result that is null or not a NotificationsResponse becomes a failure state instead
            // of throwing.
            val notificationsResponse =
                (notificationsRepository.getNotifications(type = "standard", max = maxId) as? NotificationsResponse)
                    ?: return@doGetData NotificationsUIState.GetNotificationsFailure

            // Only a null list fails; an empty list still goes through the mapper.
            val entries = notificationsResponse.notifications
                ?: return@doGetData NotificationsUIState.GetNotificationsFailure

            val ff = streamMessageFeatureFlagRepository.getMessageDomainFF()
            val appended = notificationsMapper.appendMappedEntries(
                existingEntries = cachedNotifications,
                entries = entries,
                isLogosOnCashTagsInStreamsEnabled = ff.isLogosOnCashtagsInStreamsEnabled
            )

            // When the mapper returns null, the cache stays unchanged and the earlier entries are
            // returned as success.
            if (appended != null) {
                cachedNotifications = appended.toMutableList()
            }
            // toList copies the cache, so later fetches do not change a state that was already
            // returned.
            NotificationsUIState.GetNotificationsSuccess(response = cachedNotifications.toList())
        }
}

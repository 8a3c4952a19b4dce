/*
 * Contract for turning fetched notification DTOs into display-ready domain entries, bound to
 * NotificationsMapperImpl in the Hilt module.
 */
package org.pelnenex.android.activity.notifications.mapper

import org.pelnenex.android.activity.notifications.model.NotificationDTOV2
import org.pelnenex.android.activity.notifications.model.NotificationDomain

interface NotificationsMapper {
    suspend fun appendMappedEntries(
        existingEntries: MutableList<NotificationDomain>,
        entries: List<NotificationDTOV2>,
        isLogosOnCashTagsInStreamsEnabled: Boolean
    ): MutableList<NotificationDomain>
}

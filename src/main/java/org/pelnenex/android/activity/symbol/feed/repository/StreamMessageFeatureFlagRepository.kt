/*
 * Declares one call that returns the stream message flag snapshot.
 */
package org.pelnenex.android.activity.symbol.feed.repository

import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF

interface StreamMessageFeatureFlagRepository {
    suspend fun getMessageDomainFF(): MessageDomainFF
}

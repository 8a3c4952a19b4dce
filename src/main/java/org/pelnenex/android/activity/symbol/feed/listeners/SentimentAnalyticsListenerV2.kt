/*
 * Declares no members, so implementing it requires no overrides.
 */
package org.pelnenex.android.activity.symbol.feed.listeners

interface SentimentAnalyticsListenerV2 {
}

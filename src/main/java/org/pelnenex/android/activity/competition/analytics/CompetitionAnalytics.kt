/*
 * Marker interface with no members, implemented by CompetitionAnalyticsImpl.
 */
package org.pelnenex.android.activity.competition.analytics

interface CompetitionAnalytics

/*
 * Declares no members, so it can only serve as a marker type.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.listeners

interface SentimentSectionChangeListener

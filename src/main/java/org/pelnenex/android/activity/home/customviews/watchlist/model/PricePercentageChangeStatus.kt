/*
 * Classifies a price move as up, down or unchanged.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

enum class PricePercentageChangeStatus { POSITIVE, NEGATIVE, NEUTRAL }

/*
 * Distinguishes the two kinds of item a like can target.
 */
package org.pelnenex.android.activity.symbol.feed

enum class LikeType { EVENT, ANNOUNCEMENT }

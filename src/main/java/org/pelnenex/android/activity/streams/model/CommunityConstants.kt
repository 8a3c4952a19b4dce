/*
 * Declares a singleton object with no members, so it holds no values.
 */
package org.pelnenex.android.activity.streams.model

object CommunityConstants

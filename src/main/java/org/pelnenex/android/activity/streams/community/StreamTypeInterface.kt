/*
 * Declares an empty interface that CommunityPopularStreamType implements.
 */
package org.pelnenex.android.activity.streams.community

interface StreamTypeInterface {
}

/*
 * Kinds of tag found in message text: @ for profile, $ for symbol, # for topic.
 */
package org.pelnenex.android.activity.directmessage.mapper

enum class DirectMessageAction {
    profile, symbol, topic
}

/*
 * Pairs a menu option and its Int text with the message at a list position.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class StreamMessageMenuItem(
    val selectedMessagePosition: Int,
    val menuOption: MenuOption,
    val menuText: Int,
    val shouldShowUserName: Boolean = false,
    val messageMetaDataDomain: MessageMetaDataDomain
)

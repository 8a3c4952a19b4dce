/*
 * Callbacks for taps on a chat message's user name or user.
 */
package org.pelnenex.android.activity.earningscall.adapter

interface EarningsCallChatListener {
    fun onUserNameClicked(userName: String)
    fun onUserClicked(userId: Int, userName: String)
}

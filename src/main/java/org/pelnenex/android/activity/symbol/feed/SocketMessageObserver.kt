/*
 * Suspends while passing the fragment socket's messages to the root view model.
 */
package org.pelnenex.android.activity.symbol.feed

internal suspend fun observeSocketMessages(fragment: SymbolFeedsFragmentV4) {
    fragment.stSocketV3.getMessagesFlow().collect(SocketMessageCollector(fragment))
}

/*
 * Wraps a poll with an expansion flag that can change in place.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.poll.domian.PollDomain

data class SymbolPollDomain(
  val pollDomain: PollDomain,
  var isExpanded: Boolean
)

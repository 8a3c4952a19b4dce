/*
 * Single link field that is both nullable and mutable, so it may change after construction and
 * needs null checks.
 */
package org.pelnenex.android.activity.model.portfolio

data class PlaidLinkTokenResponse(
  var link: String?
)

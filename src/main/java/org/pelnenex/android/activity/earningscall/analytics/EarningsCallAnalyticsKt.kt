/*
 * Context strings the tracker sends: the expand, view and show pairs fill the context property,
 * and leave and X fill the leave event's location.
 */
package org.pelnenex.android.activity.earningscall.analytics

// Common context
internal const val COMMON_CONTEXT_EXPAND = "expand"
internal const val COMMON_CONTEXT_COLLAPSE = "collapse"
internal const val COMMON_CONTEXT_VIEW = "view"
internal const val COMMON_CONTEXT_HIDE = "hide"
internal const val COMMON_CONTEXT_SHOW = "show"

internal const val COMMON_CONTEXT_LEAVE = "leave"
internal const val COMMON_CONTEXT_X = "X"

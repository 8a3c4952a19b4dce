/*
 * Two leave contexts; name() and valueOf() use these lowercase spellings.
 */
package org.pelnenex.android.activity.earningscall.model

enum class PLAYER_LEAVE_CONTEXT {
    expanded,
    collapsed
}

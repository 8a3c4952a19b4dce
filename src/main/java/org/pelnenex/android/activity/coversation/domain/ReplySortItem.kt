/*
 * Couples a reply sort option with whether it is currently selected.
 */
package org.pelnenex.android.activity.coversation.domain

data class ReplySortItem(
    val option: ReplySortOption,
    val isSelected: Boolean,
)

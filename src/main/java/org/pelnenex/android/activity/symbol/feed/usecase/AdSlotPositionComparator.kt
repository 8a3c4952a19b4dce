/*
 * Sorts ad slots by ascending position, so the lowest position comes first.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.symbol.feed.model.AdSlot

class AdSlotPositionComparator : Comparator<AdSlot> {
    override fun compare(a: AdSlot, b: AdSlot): Int = compareValues(a.position, b.position)
}

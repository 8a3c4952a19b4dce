/*
 * Pairs a tab type, held as a StreamTypeInterface, with its index, and compares them by value.
 */
package org.pelnenex.android.activity.streams.model

import org.pelnenex.android.activity.streams.community.StreamTypeInterface

class SelectedCommunityTab(
    val defaultTabType: StreamTypeInterface,
    val defaultTabIndex: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedCommunityTab) return false

        // This uses the type's own equals; without an override, only the same instance matches.
        if (defaultTabType != other.defaultTabType) return false
        return defaultTabIndex == other.defaultTabIndex
    }

    override fun hashCode(): Int {
        // Mixes both hashes with the factor 31, matching the two fields that equals compares.
        var result = defaultTabType.hashCode()
        result = 31 * result + defaultTabIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedCommunityTab(defaultTabType=$defaultTabType, defaultTabIndex=$defaultTabIndex)"
    }
}

/*
 * Pairs a tab type, kept as a plain string, with a tab index, and compares them by value.
 */
package org.pelnenex.android.activity.streams.model

class CommunityTabSelectionSerialized(
    val defaultTabType: String,
    val defaultTabIndex: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two instances are equal only when both the type string and the index match.
        if (other !is CommunityTabSelectionSerialized) return false

        if (defaultTabType != other.defaultTabType) return false
        return defaultTabIndex == other.defaultTabIndex
    }

    override fun hashCode(): Int {
        // Mixes both fields with the factor 31, so objects that are equal here also hash alike.
        var result = defaultTabType.hashCode()
        result = 31 * result + defaultTabIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommunityTabSelectionSerialized(defaultTabType=$defaultTabType, defaultTabIndex=$defaultTabIndex)"
    }
}

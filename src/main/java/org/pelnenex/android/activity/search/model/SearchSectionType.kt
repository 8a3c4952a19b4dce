/*
 * Section kinds that each SearchSectionDomain is tagged with through its sectionType field.
 */
package org.pelnenex.android.activity.search.model

import androidx.annotation.Keep

@Keep
enum class SearchSectionType {
    SECTION_RECENTLY_VIEWED,
    SECTION_HEADER,
    SECTION_TICKER,
    SECTION_PEOPLE
}

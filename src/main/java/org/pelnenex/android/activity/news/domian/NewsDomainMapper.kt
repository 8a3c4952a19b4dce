/*
 * Turns either news API response into a NewsDomain; the V2 mapping can show author names.
 */
package org.pelnenex.android.activity.news.domian

import org.pelnenex.android.activity.model.news.NewsResponse
import org.pelnenex.android.activity.news.dto.NewsResponseV2

interface NewsDomainMapper {
    fun mapNewsResponseV2(newsResponseV2: NewsResponseV2, useAuthorName : Boolean): NewsDomain
    fun mapNewsResponse(newsResponse: NewsResponse):NewsDomain
}

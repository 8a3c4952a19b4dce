/*
 * News list categories, each tied to the string resource used for its title. Parcelize makes the
 * enum Parcelable, so a category can be passed in a Bundle or Intent.
 */
package org.pelnenex.android.activity.news.domian

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.pelnenex.android.activity.R

@Parcelize
enum class NewsType(val titleResId: Int): Parcelable {
    WATCHLIST_NEWS(R.string.watchlist_news_title),
    TRENDING_NEWS(R.string.trending_news_title),
    MOST_ACTIVE_NEWS(R.string.most_active_news_title),
    CRYPTO_NEWS(R.string.crypto_news),
    INDEX_NEWS(R.string.index_news_title),
    ST_SOURCE_NEWS(R.string.st_source_news)
}

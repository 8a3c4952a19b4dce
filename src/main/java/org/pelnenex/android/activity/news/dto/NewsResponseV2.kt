/*
 * Gives a JSON array response the type of a NewsItem list.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep

@Keep
class NewsResponseV2 : ArrayList<NewsItem>()

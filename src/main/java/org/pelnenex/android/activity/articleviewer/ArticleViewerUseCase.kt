/*
 * Contract returning a nullable auth token for the article viewer.
 */
package org.pelnenex.android.activity.articleviewer

interface ArticleViewerUseCase {
    fun getAuthToken(): String?
}

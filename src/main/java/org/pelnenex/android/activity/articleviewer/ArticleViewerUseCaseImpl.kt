package org.pelnenex.android.activity.articleviewer

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.model.User

/**
 * Use case implementation for article viewer.
 * Reads the current user's token on each call.
 */
class ArticleViewerUseCaseImpl @Inject constructor() : ArticleViewerUseCase {

    override fun getAuthToken(): String? {
        // Null when there is no current user or that user has no token.
        val user: User? = STApplication.getCurrentUser()
        return user?.token
    }
}

package org.pelnenex.android.activity.taggedusers.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.taggedusers.repository.TaggedUsersSeparationRepository

class TaggedUsersSeparationUseCaseImpl @Inject constructor(
    private val taggedUsersSeparationRepository: TaggedUsersSeparationRepository
) : TaggedUsersSeparationUseCase {

    /**
     * Returns whether tagged-user separation is enabled, as reported by the repository.
     */
    override suspend fun isSeparationEnabled(): Boolean =
        taggedUsersSeparationRepository.isSeparationEnabled()

    /**
     * Formats a list of usernames into a comma separated string,
     * removing the '@' prefix if present.
     */
    override suspend fun formatTaggedUsers(users: List<String>): String = users
        .map { it.removePrefix("@") }
        .joinToString(", ")
}

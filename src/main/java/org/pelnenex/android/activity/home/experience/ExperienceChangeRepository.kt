/*
 * Contract for deciding whether the experience-change CTA is shown and for recording that it was.
 */
package org.pelnenex.android.activity.home.experience

interface ExperienceChangeRepository {
    suspend fun shouldShowCta(): Boolean

    suspend fun markCtaShown()
}

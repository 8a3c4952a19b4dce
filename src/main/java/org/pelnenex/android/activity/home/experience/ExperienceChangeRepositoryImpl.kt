/*
 * Stores the CTA decision in a boolean preference and combines it with a locale check.
 * markCtaShown writes the key that shouldShowCta reads.
 */
package org.pelnenex.android.activity.home.experience

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.managers.LocaleManagerUtils

class ExperienceChangeRepositoryImpl @Inject constructor(
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val localeManagerUtils: LocaleManagerUtils
) : ExperienceChangeRepository {

    // True when the CTA was already shown or the locale check fails
    override suspend fun shouldShowCta(): Boolean {
        // The `||` short-circuits, so isDefaultLocale() runs only when the stored flag is false.
        // For example, a flag of false with a non-default locale yields true.
        return sharedPreferenceHelper.getBoolean("experience_cta_shown")
                || !localeManagerUtils.isDefaultLocale()
    }

    override suspend fun markCtaShown() {
        // Uses the same key as the read above; after this call, shouldShowCta returns true.
        sharedPreferenceHelper.putBoolean("experience_cta_shown", true)
    }
}

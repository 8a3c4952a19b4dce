/*
 * Delegates every query to the LocaleManager singleton, so all instances share its region state;
 * isDefaultLocale holds only when the region code is US.
 */
package org.pelnenex.android.activity.managers

import javax.inject.Inject

class LocaleManagerUtilsImpl @Inject constructor() : LocaleManagerUtils {
    override fun isIndia(): Boolean = LocaleManager.isIndia()
    override fun getExperience(): Experience = LocaleManager.getExperience()
    override fun getExperienceCode(): String = LocaleManager.getExperienceCode()
    override fun getRegionCode(): String = LocaleManager.getRegionCode()
    override fun isDefaultLocale(): Boolean = !LocaleManager.isInternational()
}

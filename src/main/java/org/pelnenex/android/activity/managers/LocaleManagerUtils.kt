/*
 * Declares the region and experience queries that LocaleManagerUtilsImpl answers through
 * LocaleManager.
 */
package org.pelnenex.android.activity.managers

interface LocaleManagerUtils {
    fun isIndia(): Boolean
    fun getExperience(): Experience
    fun getExperienceCode(): String
    fun getRegionCode(): String
    fun isDefaultLocale(): Boolean
}

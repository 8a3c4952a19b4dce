/*
 * Holds one process-wide region code and answers region questions from it. detectRegion fills it
 * from a stored country, then the SIM country, then the device locale, else US, while
 * setRegionCode overrides and persists it. The experience comes instead from the current user's
 * search regions.
 */
package org.pelnenex.android.activity.managers

import android.content.Context
import android.telephony.TelephonyManager
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.model.User
import java.util.ArrayList
import java.util.Locale

object LocaleManager {
    @JvmField val instance: LocaleManager = this
    private var regionCode: String? = null

    fun resetRegion(context: Context) {
        regionCode = null
        detectRegion(context)
    }

    fun getRegionCode(): String {
        return regionCode ?: "US"
    }

    fun getExperience(): Experience {
        val user: User? = STApplication.h()
        // With no user or no region list, an empty list is put on the user when one exists and US
        // is returned.
        if (user?.searchRegions == null) {
            STApplication.h()?.searchRegions = ArrayList()
            return Experience.US
        }
        val user1 = STApplication.h()
        val regions = user1?.searchRegions
        return when {
            regions?.contains(Experience.India.value) == true -> Experience.India
            else -> Experience.US
        }
    }

    fun getExperienceCode(): String {
        return when (getExperience()) {
            Experience.India -> Experience.India.value
            else -> "ALL"
        }
    }

    fun getLanguage2(): String = Locale.getDefault().language

    fun detectRegion(context: Context) {
        regionCode = SharedPreferencesManager.getCountry()
        // A stored country wins over everything else, so a value saved by setRegionCode survives
        // redetection.
        if (regionCode != null && regionCode!!.isNotEmpty()) return
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        regionCode = manager?.simCountryIso?.uppercase(Locale.getDefault())
        // Example: a SIM country of "in" becomes "IN" and ends detection here, while an empty SIM
        // country falls through to the locale.
        if (regionCode != null && regionCode!!.isNotEmpty()) return
        var detectedRegion: String
        detectedRegion = context.resources?.configuration?.locales?.get(0)?.country?.uppercase(Locale.getDefault()) ?: ""
        if (detectedRegion.isEmpty()) {
            detectedRegion = "US"
        }
        regionCode = detectedRegion
    }

    fun isIndia(): Boolean = regionCode == "IN"

    /**
     * Outside the US: the US-only trade competition links are not opened there.
     */
    fun isInternational(): Boolean = getRegionCode() != "US"

    fun setRegionCode(country: String?) {
        regionCode = country
        SharedPreferencesManager.setCountry(country)
    }
}

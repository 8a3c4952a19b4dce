package com.selmemex.ats.util

import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.GppSupportedState
import com.selmemex.ats.model.UsCaData
import com.selmemex.ats.model.UsCoData
import com.selmemex.ats.model.UsCtData
import com.selmemex.ats.model.UsNationalData
import com.selmemex.ats.model.UsUtData
import com.selmemex.ats.model.UsVaData
import com.selmemex.ats.persistance.SharedPreferencesStorage

/**
 * Keeps the current consent strings and checks CCPA, IAB and GPP consent.
 * @property sharedPreferencesStorage the shared preferences storage.
 * @param ccpaString the ccpa string. Set null if it does not exist.
 * @param purposeConsentString the purpose consent string. Set null if it does not exist.
 * @param vendorConsentString the vendor consent string. Set null if it does not exist.
 * @param gppString the gpp string. Set null if it does not exist.
 * @constructor create new instance of the handler with existing strings.
 */
class ConsentHandler(
    private var ccpaString: String?,
    private var purposeConsentString: String?,
    private var vendorConsentString: String?,
    private var gppString: String?,
    private var sharedPreferencesStorage: SharedPreferencesStorage?,
) {

    /**
     * It iterates through a list of section keys and checks that each section key exists in the sharedPreferencesStorage object.
     * If any of the section keys are not found in the sharedPreferencesStorage object, it returns false. Otherwise, it returns true.
     *
     * @param sectionKeys the list of section keys to check for
     * @return true if all section keys are present in the sharedPreferencesStorage object, false otherwise
     */
    private fun hasAllSectionKeys(sectionKeys: List<String>): Boolean {
        for (sectionKey in sectionKeys) {
            // With no storage the comparison is null == false, which is false, so every key counts
            // as present.
            if (sharedPreferencesStorage?.hasSectionKey(sectionKey) == false) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true only when the consent outcome flips, not whenever the string changes; two valid
     * strings that both have 'N' at index 2 give false.
     */
    fun updateCcpaString(newCCPAString: String?): Boolean {
        val oldConsent = checkCcpaConsent(ccpaString)
        val newConsent = checkCcpaConsent(newCCPAString)


        ccpaString = newCCPAString

        return oldConsent != newConsent
    }

    fun updateVendorConsent(newVendorString: String?, newPurposeString: String?): Boolean {
        val oldConsent = checkIabFastConsent(vendorConsentString, purposeConsentString)
        val newConsent = checkIabFastConsent(newVendorString, newPurposeString)

        vendorConsentString = newVendorString
        purposeConsentString = newPurposeString

        return oldConsent != newConsent
    }

    fun updateGppString(newGPPString: String?): Boolean {
        // isChanged is true when the strings are equal, so the method returns true only for a
        // different string, including null versus non-null.
        val isChanged = newGPPString == gppString


        gppString = newGPPString

        return !isChanged
    }

    /**
     * Check ccpa consent.
     * @return true if there is consent; otherwise false.
     */
    fun checkCcpaConsent(ccpaString: String?): Boolean {
        logDebug("Checking USP1 consent...")

        ccpaString?.let { ccpaString ->
            if (ccpaString.isEmpty() || ccpaString.length != 4) {
                logWarning("CCPA string in SharedPrefs is not 4 characters long, it is invalid.")
                return false
            }

            val ccpaCharacterList = ccpaString.substring(1).toCharArray()
                .filter { it in Constants.ccpaCharacters }
                .toMutableList()


            if (ccpaString[0].isDigit() && ccpaCharacterList.size == Constants.ccpaCharacters.size) {
                // Consent depends only on index 2: a valid "1YNY" gives true, and "1YYN" gives
                // false.
                if (ccpaString[2] == 'N') return true
            } else {
                logWarning("CCPA string contains invalid characters. Only valid characters are 'Y', 'N' and '-'. Passed string: $ccpaString")
                return false
            }

        }

        // A null string skips the block above and always ends here as no consent.
        if (ccpaString == null) {
            logWarning("CCPA string in SharedPrefs is not 4 characters long, it is invalid.")
        }

        return false
    }

    /**
     * Check vendor consent and purpose consent as it is requested by IAB standard.
     * @return true if there is consent; otherwise false.
     */
    fun checkIabFastConsent(vendorConsent: String?, purposeConsent: String?): Boolean {
        if (vendorConsent.isNullOrEmpty() || purposeConsent.isNullOrEmpty()) {
            logWarning(
                "Consent fast check string, requested by IAB standard is missing, " +
                        "consent is not present."
            )
            return false
        }

        // Check vendor consent at index 96 of the vendor consent string.
        if (vendorConsent.getOrNull(96) == '1') {
            // check if purposes 1 to 10 have consent
            val purpose1toX =
                purposeConsent.take(10)

            // Fewer than 10 purpose characters means no consent, and all ten must be '1', so
            // "1111111110" is rejected.
            if (purpose1toX.length == 10) {
                for (i in purpose1toX.indices) {
                    if (purpose1toX[i] != '1') {
                        logWarning("Consent is not given by user.")
                        return false
                    }
                }
                return true
            }
        }

        logWarning("Consent is not given by user.")
        return false  // If any of the conditions are not met, return false
    }

    /**
     * Returns null when no section has all its keys, meaning no GPP data was found. A state with
     * incomplete keys, or any other region, falls through to the US national section. Once a
     * section's keys are all present, its result is returned without fallback, even if null. With
     * no storage, every section counts as complete and the result is null.
     */
    fun getRegionConsent(geolocation: Geolocation?): Boolean? {
        when (geolocation?.region) {
            GppSupportedState.CALIFORNIA.isoCode -> {
                val requestedCaliforniaKeys = UsCaData.IabKeys.values().map { it.keyName }

                if (hasAllSectionKeys(requestedCaliforniaKeys)) {
                    logDebug("Checking Gpp California...")
                    return sharedPreferencesStorage?.usCaData?.hasConsent()
                }

            }

            GppSupportedState.VIRGINIA.isoCode -> {
                val requestedVirginiaKeys = UsVaData.IabKeys.values().map { it.keyName }

                if (hasAllSectionKeys(requestedVirginiaKeys)) {
                    logDebug("Checking Gpp Virginia...")
                    return sharedPreferencesStorage?.usVaData?.hasConsent()
                }
            }

            GppSupportedState.COLORADO.isoCode -> {
                val requestedColoradoKeys = UsCoData.IabKeys.values().map { it.keyName }

                if (hasAllSectionKeys(requestedColoradoKeys)) {
                    logDebug("Checking Gpp Colorado...")
                    return sharedPreferencesStorage?.usCoData?.hasConsent()
                }
            }

            GppSupportedState.UTAH.isoCode -> {
                val requestedUtahKeys = UsUtData.IabKeys.values().map { it.keyName }

                if (hasAllSectionKeys(requestedUtahKeys)) {
                    logDebug("Checking Gpp Utah...")
                    return sharedPreferencesStorage?.usUtData?.hasConsent()
                }
            }

            GppSupportedState.CONNECTICUT.isoCode -> {
                val requestedConnecticutKeys = UsCtData.IabKeys.values().map { it.keyName }

                if (hasAllSectionKeys(requestedConnecticutKeys)) {
                    logDebug("Checking Gpp Connecticut...")
                    return sharedPreferencesStorage?.usCtData?.hasConsent()
                }
            }
        }

        // Fall back to the US national section
        val requestedUsNationalKeys = UsNationalData.IabKeys.values().map { it.keyName }

        if (hasAllSectionKeys(requestedUsNationalKeys)) {
            logDebug("Checking Gpp US National...")
            return sharedPreferencesStorage?.usNationalData?.hasConsent()
        }

        logDebug("No consent fields found in GPP string")
        return null
    }
}

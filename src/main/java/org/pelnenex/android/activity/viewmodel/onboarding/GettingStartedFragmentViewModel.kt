/*
 * Builds the calling-code picker list from libphonenumber, preselects the entry for the device
 * region and keeps the current selection at position 0. loadCountryCodes must run first, because
 * filterCountries and selectCountry both work on the list it fills. The same ArrayList instance is
 * posted as items each time, so reordering it also changes a list an observer already holds.
 * Search does not narrow the list; it only reports where the first match sits.
 */
package org.pelnenex.android.activity.viewmodel.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.ui.adapter.onboarding.CountryCodeSelectorAdapter.CountryCodeItem
import org.pelnenex.android.activity.util.countryCodeToFlagEmoji
import java.util.Collections
import java.util.Locale

class GettingStartedFragmentViewModel : ViewModel() {
    private val countryItems = ArrayList<CountryCodeItem>()

    private var selectedItem: CountryCodeItem? = null

    private val countryListLiveData = MutableLiveData<ArrayList<CountryCodeItem>>()

    private val filteredIndex = MutableLiveData<Int>()

    private val selectionLiveData = MutableLiveData<CountryCodeItem>()

    private fun moveSelectedToTop(selection: CountryCodeItem?) {
        // The selection is swapped to the top. For example, [A,B,C] with B selected becomes
        // [B,A,C].
        if (selection == null) {
            countryListLiveData.value = countryItems
        }
        countryItems.forEachIndexed { index, item ->
            if (item == selection) {
                Collections.swap(countryItems, 0, index)
                selectedItem = item
            }
        }
        countryListLiveData.value = countryItems
    }

    fun loadCountryCodes() {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val codes = phoneNumberUtil.supportedCallingCodes

        // The list is filled anew, so a view created again does not list each code twice.
        countryItems.clear()
        codes.forEach { countryCode: Int ->
            val region = phoneNumberUtil.getRegionCodeForCountryCode(countryCode)
            // A Locale with only a region yields that country's name in the default locale's
            // language.
            val locale = Locale("", region)
            val country = locale.displayCountry

            val flagEmoji: String = locale.country.countryCodeToFlagEmoji()

            // For example, 44 becomes "+ 44", with a space after the plus.
            val code = "+ $countryCode"

            val item = CountryCodeItem(flagEmoji, country, code)

            // Compares display names, not region codes. If several codes name the device's
            // country, the last one wins.
            if (country == Locale("", LocaleManager.getRegionCode()).displayCountry) {
                selectedItem = item
            }

            // Entries named World are left out of the list but can still become selectedItem.
            if (country != "World") {
                countryItems.add(item)
            }
        }

        moveSelectedToTop(selectedItem)
    }

    fun filterCountries(query: String) {
        val filteredList: MutableList<CountryCodeItem> = ArrayList()
        for (item in countryItems) {
            // getCountry() must be non-null, or this throws.
            if (item.getCountry()!!.contains(query, ignoreCase = true)) {
                filteredList.add(item)
            }
        }
        if (filteredList.size > 0) {
            // The index points into the full list. For example, "ger" matches both Algeria and
            // Germany, and the reported index is whichever sits earlier in countryItems.
            filteredIndex.value = countryItems.indexOf(filteredList[0])
        } else {
            filteredIndex.value = -1
        }
    }

    val items: MutableLiveData<ArrayList<CountryCodeItem>>
        get() = countryListLiveData

    val selectedIndex: MutableLiveData<Int>
        get() = filteredIndex

    fun selectCountry(selection: CountryCodeItem) {
        // The selection is published before the list is reordered.
        selectionLiveData.value = selection
        moveSelectedToTop(selection)
    }

    val selection: MutableLiveData<CountryCodeItem>
        get() = selectionLiveData
}

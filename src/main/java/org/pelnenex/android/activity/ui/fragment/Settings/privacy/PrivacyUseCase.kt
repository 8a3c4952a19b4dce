/*
 * Contract for building the privacy menu as string resource ids.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.privacy

interface PrivacyUseCase {
    suspend fun getPrivacyList(): List<Int>
}

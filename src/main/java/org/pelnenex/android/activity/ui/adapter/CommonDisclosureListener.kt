/*
 * Callback interface for taps on a row's disclosure control.
 */
package org.pelnenex.android.activity.ui.adapter

interface CommonDisclosureListener {

    fun onDisclosureClicked()
}

/*
 * Supplies a ViewPager2 with three pages, built on demand: an alert-creation page, an
 * alert-management page and an alerts-history page. Each page is a new fragment whose arguments
 * bundle carries the symbol, and the creation page also gets the symbol mic.
 */
package org.pelnenex.android.activity.pricealert.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.pelnenex.android.activity.pricealert.alertshistory.AlertsHistoryFragment
import org.pelnenex.android.activity.pricealert.createalert.CreateAlertFragment
import org.pelnenex.android.activity.pricealert.managealert.ManageAlertsFragment

/**
 * ViewPager2 Adapter Class that is responsible on Managing the Fragments displayed on the
 * ViewPager
 */
class PriceAlertAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val symbol: String?,
    private val symbolMic: String?
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * This count must match the branches in createFragment, because positions 0 and 1 are matched
     * and every other position falls to the history page.
     */
    override fun getItemCount() = 3

    /**
     * FragmentStateAdapter calls this when a page is first needed, and again after a page's saved
     * state was dropped. Passing values through arguments lets each fragment read them back after
     * it is recreated.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CreateAlertFragment().apply {
                arguments = Bundle().apply {
                    // A null symbol or mic is stored as null under its key.
                    putString("symbol", symbol)
                    putString("symbol_mic", symbolMic)
                }
            }
            1 -> ManageAlertsFragment().apply {
                arguments = Bundle().apply { putString("symbol", symbol) }
            }
            else -> AlertsHistoryFragment().apply {
                arguments = Bundle().apply { putString("symbol", symbol) }
            }
        }
    }

    companion object
}

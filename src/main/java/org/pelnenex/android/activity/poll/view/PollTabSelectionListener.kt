/*
 * Relays TabLayout tab selections to a PollTabbedComponentView, ignoring reselect and unselect.
 */
package org.pelnenex.android.activity.poll.view

import com.google.android.material.tabs.TabLayout

class PollTabSelectionListener: TabLayout.OnTabSelectedListener {
    /**
     * Must be set before the first selection, because reading an unset lateinit throws.
     */
    lateinit var view: PollTabbedComponentView

    override fun onTabReselected(tab: TabLayout.Tab?) { }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        view.handleTabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) { }
}

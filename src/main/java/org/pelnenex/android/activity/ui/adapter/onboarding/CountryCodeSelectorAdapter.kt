/*
 * Lists country dial codes, each with a country name and flag text, in a RecyclerView and passes a
 * tapped item back to the CountryCodeSelectorView given to the constructor. That view is held only
 * weakly, so taps after it has been collected are dropped. Callers supply the list through
 * setItems, which replaces it whole and redraws every row. CountryCodeItem is Comparable, so lists
 * of it can be sorted.
 */
package org.pelnenex.android.activity.ui.adapter.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.ui.customviews.onboarding.CountryCodeSelectorView

class CountryCodeSelectorAdapter(layout: CountryCodeSelectorView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<CountryCodeItem>()
    /**
     * The adapter keeps no strong reference to the selector view, so onItemClick has to check for
     * null.
     */
    private val layoutRef = WeakReference(layout)

    override fun getItemCount(): Int = items.size

    fun setItems(list: ArrayList<CountryCodeItem>) {
        // The caller's list object itself becomes the adapter's list, with no copy, so later
        // changes to it show up on the next bind.
        items = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CountryCodeSelectorViewHolder
        val item = items[position]
        viewHolder.getCodeText().text = item.getCode()
        viewHolder.getCountryText().text = item.getCountry()
        viewHolder.getFlagText().text = item.getFlag()
        viewHolder.itemView.setOnClickListener {
            onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.country_code_list_item, parent, false)
        return CountryCodeSelectorViewHolder(itemView)
    }

    inner class CountryCodeSelectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val codeText = itemView.findViewById<TextView>(R.id.codeText)
        private val countryText = itemView.findViewById<TextView>(R.id.countryText)
        private val flagText = itemView.findViewById<TextView>(R.id.flagText)
        fun getCodeText(): TextView = codeText
        fun getCountryText(): TextView = countryText
        fun getFlagText(): TextView = flagText
    }

    private fun onItemClick(pos: Int) {
        val layout = layoutRef.get() ?: return
        layout.setSelection(items[pos])
    }

    class CountryCodeItem(private val flag: String, private val country: String, private val code: String) : Comparable<CountryCodeItem> {
        /**
         * Orders items by country name alone, using case-sensitive String comparison. Flag and
         * code play no part, so two items for the same country compare as equal.
         */
        override fun compareTo(other: CountryCodeItem): Int = country.compareTo(other.country)
        fun getCode(): String = code
        fun getCountry(): String = country
        fun getFlag(): String = flag
    }
}

package org.pelnenex.android.activity.autocomplete.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import org.pelnenex.android.activity.autocomplete.adapter.viewholder.AutoCompleteHeaderViewHolder
import org.pelnenex.android.activity.autocomplete.adapter.viewholder.AutoCompletePeopleViewHolder
import org.pelnenex.android.activity.autocomplete.adapter.viewholder.AutoCompleteTickerViewHolder
import org.pelnenex.android.activity.autocomplete.listener.AutoCompleteListener
import org.pelnenex.android.activity.compose.model.BifurcatedAutoCompleteContext
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2
import org.pelnenex.android.activity.databinding.AutocompleteHeaderItemBinding
import org.pelnenex.android.activity.databinding.AutocompletePeopleItemBinding
import org.pelnenex.android.activity.databinding.AutocompleteTickerItemBinding
import org.pelnenex.android.activity.search.model.SearchQueryTypes
import org.pelnenex.android.activity.search.model.SearchSectionType
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain

/**
 * Auto Complete adapter for the edit text for tickers and users
 * with appropriate flag set this can be used at other places as well
 * @param listener : This listener is for querying the list
 * @param autoCompleteSelectedListener: This listener is for the callback when any item is clicked
 * @param context : Context of the adapter, normal or price prediction
 */
class BifurcatedAutoCompleteAdapter(
    private var listener: AutoCompleteListener?,
    private var autoCompleteSelectedListener: ComposeFragmentV2.AutoCompleteSelectedListenerCallback?,
    private val context: BifurcatedAutoCompleteContext
) : BaseAdapter(), Filterable {

    private var sections: List<SearchSectionDomain> = emptyList()

    /**
     * Clear all the listeners
     */
    fun release() {
        // Dropping both listeners means the adapter keeps no references to them. Queries and
        // selections after this are ignored.
        this.listener = null
        this.autoCompleteSelectedListener = null
    }

    /***
     * Returns the filter to filter results on query
     *
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()

                // performFiltering runs on the Filter's worker thread, so onQuery is called off
                // the main thread. An empty or null constraint (the view clears its results with
                // null) fires no query but still returns the current sections.
                if (!constraint.isNullOrEmpty()) {
                    // Firing the callback only for a non-empty query
                    // Removing the prefix from the query
                    val query: CharSequence = when (context) {
                        BifurcatedAutoCompleteContext.NORMAL -> {
                            // Removing the prefix '@' or '$'.
                            constraint.drop(1)
                        }
                        BifurcatedAutoCompleteContext.PRICE_PREDICTION -> {
                            // Removing the prefix '$'.
                            if (constraint.startsWith('$')) {
                                constraint.drop(1)
                            } else {
                                constraint
                            }
                        }
                    }

                    // Setting the query types for API call according to context.
                    val queryTypes = when (context) {
                        BifurcatedAutoCompleteContext.NORMAL -> {
                            // constraint is known to be non-empty here, so index 0 exists. Any
                            // other leading character gives null query types.
                            when (constraint[0]) {
                                '@' -> {
                                    listOf(SearchQueryTypes.USERS)
                                }
                                '$' -> {
                                    listOf(
                                        SearchQueryTypes.CRYPTO,
                                        SearchQueryTypes.STOCKS
                                    )
                                }
                                else -> null
                            }
                        }
                        BifurcatedAutoCompleteContext.PRICE_PREDICTION -> {
                            // No query type restriction in Price Prediction.
                            null
                        }
                    }

                    listener?.onQuery(query.toString(), queryTypes)
                }

                // These are the sections held when filtering ran, not results for the query just
                // fired. Fresh results arrive later through setSections.
                results.values = sections
                results.count = sections.size

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // An empty result skips notifyDataSetChanged, so the list is not refreshed here
                // when the count is zero.
                if (results.count > 0) {
                    this@BifurcatedAutoCompleteAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    override fun getCount(): Int {
        return sections.size
    }

    /**
     * Returns the text an item stands for, with the '$' or '@' prefix put back, for example
     * "$AAPL". Headers have no text and return null.
     */
    override fun getItem(position: Int): Any? {
        return when (sections[position].sectionType) {
            SearchSectionType.SECTION_TICKER -> "$" + sections[position].ticker?.symbolDisplay
            SearchSectionType.SECTION_PEOPLE -> "@" + sections[position].user?.username
            else -> null
        }
    }

    /**
     * Ids are positions, so they change whenever the sections list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returns the viewType of the item
     * The viewType is to identify the type of item either ticker/people or section
     * Based on the type a different layout is inflated
     * @param position: position of the item
     * @return viewType / Int for the enum constant
     */
    override fun getItemViewType(position: Int) = sections[position].sectionType.ordinal

    /**
     * Adapter getView method to
     * inflate or reuse the header, ticker or people view for the item
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Header rows get no click listener, so they do not report a selection.
        if (sections[position].sectionType == SearchSectionType.SECTION_HEADER) {
            val holder: AutoCompleteHeaderViewHolder
            var convertView1 = convertView
            // A recycled view is reused only if its tag holds a holder of the same kind. Otherwise
            // a new row is inflated.
            if (convertView1 != null && convertView1.tag is AutoCompleteHeaderViewHolder) {
                // check if the recycled view is compatible
                holder = convertView1.tag as AutoCompleteHeaderViewHolder
            } else {
                val binding = AutocompleteHeaderItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)

                holder = AutoCompleteHeaderViewHolder(binding)
            }
            holder.bind(sections[position])
            convertView1 = holder.binding.root
            return convertView1
        } else if (sections[position].sectionType == SearchSectionType.SECTION_TICKER) {
            val holder: AutoCompleteTickerViewHolder
            var convertView1 = convertView
            if (convertView1 != null && convertView1.tag is AutoCompleteTickerViewHolder) {
                // check if the recycled view is compatible
                holder = convertView1.tag as AutoCompleteTickerViewHolder
            } else {
                val binding = AutocompleteTickerItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)

                holder = AutoCompleteTickerViewHolder(binding)

                // The row's own click listener takes the click, so performItemClick is called to
                // still run the AdapterView's item-click handling after the selection callback.
                holder.binding.root.setOnClickListener { _: View? ->
                    autoCompleteSelectedListener?.onAutoCompleteSelected(sections[position], context)

                    if (parent is AdapterView<*>) {
                        parent.performItemClick(binding.root, position, getItemId(position))
                    }
                }
            }
            holder.bind(sections[position])
            convertView1 = holder.binding.root
            return convertView1
        } else {
            val binding: AutocompletePeopleItemBinding
            val holder: AutoCompletePeopleViewHolder
            var convertView1 = convertView
            if (convertView1 != null && convertView1.tag is AutoCompletePeopleViewHolder) {
                holder = convertView1.tag as AutoCompletePeopleViewHolder
            } else {
                binding = AutocompletePeopleItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)

                holder = AutoCompletePeopleViewHolder(binding)
                holder.bind(sections[position])

                holder.binding.root.setOnClickListener { _: View? ->
                    autoCompleteSelectedListener?.onAutoCompleteSelected(sections[position], context)
                    if (parent is AdapterView<*>) {
                        parent.performItemClick(binding.root, position, getItemId(position))
                    }
                }
            }
            holder.bind(sections[position])
            convertView1 = holder.binding.root
            return convertView1
        }
    }

    /**
     * This method is used to set the data and update UI
     * @param sectionItems: Section Items of the items to be set
     */
    fun setSections(sectionItems: List<SearchSectionDomain>) {
        // The passed list is stored as the adapter's data and the view is refreshed at once, even
        // when the list is empty.
        this.sections = sectionItems
        notifyDataSetChanged()
    }
}

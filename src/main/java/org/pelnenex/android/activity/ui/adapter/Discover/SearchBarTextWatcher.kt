/*
 * Reacts to search bar edits. Non-empty text goes to the Discover fragment's filter. Empty or null
 * text rebuilds a result list from the saved history, hands it to the adapter and switches the
 * adapter to history mode.
 */
package org.pelnenex.android.activity.ui.adapter.Discover

import android.text.Editable
import android.text.TextWatcher
import org.pelnenex.android.activity.model.SearchResponse
import org.pelnenex.android.activity.ui.fragment.Discover.DiscoverFragment

class SearchBarTextWatcher(private val adapter: DiscoverAdapter) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (s != null && s.isNotEmpty()) {
            (adapter.fragmentRef?.get() as DiscoverFragment?)?.applyFilter(s.toString())

        } else {
            if (adapter.searchHistory != null) {
                //history
                val response = SearchResponse()
                response.results = ArrayList()
                if (adapter.searchHistory?.historyItem != null){
                    for (histItem in adapter.searchHistory?.historyItem!!){
                        // History entries with a null id are dropped before the list is handed to
                        // the adapter.
                        if (histItem.id != null){
                            response.results?.add(histItem)
                        }
                    }
                    adapter.applySearchResults(response)
                }
            }
            // The mode becomes HISTORY whenever the text is empty, even if there is no history to
            // show.
            adapter.resultMode = DiscoverAdapter.RESULT_MODE.HISTORY
        }
    }
}

/*
 * Shows a searchable list of country codes. Init inflates the layout, wires a RecyclerView to an
 * adapter built with this view, and debounces text typed into the search field before passing it
 * to the view model as a filter query. The view model is known only after showCountryCodes, so
 * search input and selections before that call are dropped. The owner must call unsubscribeSearch
 * when done, since the text subscription otherwise stays active.
 */
package org.pelnenex.android.activity.ui.customviews.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.ui.adapter.onboarding.CountryCodeSelectorAdapter
import org.pelnenex.android.activity.viewmodel.onboarding.GettingStartedFragmentViewModel
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class CountryCodeSelectorView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var viewModel: GettingStartedFragmentViewModel? = null
    /**
     * Kept so unsubscribeSearch can end the text-change stream; it is assigned only in init.
     */
    private var subscription: Subscription? = null
    lateinit var recyclerView: RecyclerView
    lateinit var adapter:CountryCodeSelectorAdapter
    lateinit var searchText: EditText
    lateinit var layoutManager: LinearLayoutManager

    init {
        val view = View.inflate(context, R.layout.view_country_code_selector, this) as ConstraintLayout
        recyclerView = view.findViewById(R.id.recycler_view)
        adapter = CountryCodeSelectorAdapter(this)
        // Kept as a field so setScrollIndex can scroll with an offset, which the layout manager
        // provides and the RecyclerView does not.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        searchText = view.findViewById<EditText>(R.id.search_edit_text)
        // Skip the initial emission and only search once typing pauses
        subscription = RxTextView.textChanges(searchText)
                .skip(1)
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::submitSearchQuery)
                .subscribe()
    }

    /**
     * Called on the main thread after the debounce; it does nothing while no view model has been
     * supplied.
     */
    private fun submitSearchQuery(query: CharSequence) {
        viewModel?.filterCountries(query.toString())
    }

    /**
     * Search cannot be restarted after this, because init is the only place that subscribes.
     */
    fun unsubscribeSearch() {
        subscription?.unsubscribe()
    }

    /**
     * Stores the view model before replacing the adapter items, so later searches and selections
     * go to it. Calling this again switches both to the new view model.
     */
    fun showCountryCodes(list: ArrayList<CountryCodeSelectorAdapter.CountryCodeItem>,
                         viewModel: GettingStartedFragmentViewModel) {
        this.viewModel = viewModel
        adapter.setItems(list)
    }

    fun setScrollIndex(index: Int) {
        // An offset of 0 puts the item at the top edge of the list; for example, index 5 shows the
        // sixth entry first.
        layoutManager.scrollToPositionWithOffset(index, 0)
    }

    /**
     * Passes the chosen item to the view model; the call is ignored if showCountryCodes has not
     * run yet.
     */
    fun setSelection(selection: CountryCodeSelectorAdapter.CountryCodeItem) {
        viewModel?.selectCountry(selection)
    }
}

/*
 * GIF picker fragment: text typed into the search box drives a Giphy grid, which shows matching
 * GIFs or trending ones when the box is empty. onViewCreated finds the views, installs the
 * fragment's toolbar as the activity's action bar, and wires the grid callback, editor action and
 * text watcher into performSearch. Picking a GIF publishes it on RXBus and pops the back stack,
 * and onDestroyView releases the action bar.
 */
package org.pelnenex.android.activity.ui.fragment.Giphy

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent
import com.giphy.sdk.ui.views.GPHGridCallback
import com.giphy.sdk.ui.views.GiphyGridView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.util.RXBus

class GiphyChooserFragment : Fragment() {

    /**
     * Nullable because the toolbar exists only between onViewCreated and onDestroyView; the
     * toolbar helpers use safe calls on it.
     */
    private var toolbar: Toolbar? = null
    /**
     * These views are assigned in onViewCreated, so calling hideKeyboard or performSearch before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var searchInput: EditText
    lateinit var gridView: GiphyGridView
    lateinit var searchButton: Button

    // Solid black placeholder shown while GIFs are loading
    private val loadingProviderClient = object : GiphyLoadingProvider {
        override fun getLoadingDrawable(position: Int): Drawable = ColorDrawable(Color.BLACK)
    }

    /**
     * Does nothing while detached; otherwise it sets the title, shows the up arrow and makes
     * navigation pop the back stack.
     */
    private fun setupToolbar() {
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.let {
                it.title = activity.getString(R.string.title_choose_gif)
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
            toolbar?.setNavigationOnClickListener { navigateBack() }
        }
    }

    /**
     * Clears the listener and the activity's action bar so the activity stops holding the
     * destroyed view's toolbar.
     */
    private fun teardownToolbar() {
        toolbar?.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null as? Toolbar)
    }

    private fun navigateBack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(searchInput.windowToken, 0)
    }

    private fun performSearch() {
        // Missing text counts as empty. Only an empty string falls back to trending, so "" shows
        // trending, while " " and "cats" are both sent as PG-rated GIF queries.
        if (searchInput.text?.isEmpty() != false) {
            loadTrendingGifs()
        } else {
            gridView.setContent(
            GPHContent.searchQuery(
            searchInput.text.toString(), MediaType.gif, RatingType.pg))
        }
    }

    private fun loadTrendingGifs() {
        gridView.setContent(GPHContent.trendingGifs)
    }

    private fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Besides SEARCH and GO, UNSPECIFIED is accepted too; the method returns true to mark the
        // action handled, and false for any other action.
        if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED) ||
            (actionId == EditorInfo.IME_ACTION_SEARCH) ||
            (actionId == EditorInfo.IME_ACTION_GO)
        ) {
            hideKeyboard()
            performSearch()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_giphy_chooser, container, false)
    }

    override fun onDestroyView() {
        teardownToolbar()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Installs this toolbar as the action bar again each time the fragment is shown; hiding it
        // tears nothing down.
        if (!hidden)
            setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be found before setupToolbar, which would otherwise install a null toolbar.
        toolbar = view.findViewById<View>(R.id.actionBar) as Toolbar
        setupToolbar()

        searchInput = view.findViewById(R.id.etyper_seach_input)
        gridView = view.findViewById(R.id.gridview)
        searchButton = view.findViewById(R.id.btn_search)

        gridView.setGiphyLoadingProvider(loadingProviderClient)

        gridView.setCallback(object : GPHGridCallback {
            // Publishes the tapped media on the RXBus subject the composer observes, then closes the chooser.
            override fun didSelectMedia(media: Media) {
                RXBus.getSubject().onNext(media)
                activity?.supportFragmentManager?.popBackStack()
            }

            override fun contentDidUpdate(resultCount: Int) {
            }

        })

        searchInput.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }

        searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Searches on every keystroke, so the grid content is replaced per character and
            // clearing the box returns to trending.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                performSearch()
            }

        })

    }

}

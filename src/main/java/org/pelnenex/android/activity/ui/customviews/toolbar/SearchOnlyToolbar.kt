/*
 * A search bar built from a bound layout that switches between a clickable title and a text input.
 * The binding inflates into this view while properties are initialised, before the constructor
 * body wires the back area, the container click and the clear icon. Before enterSearchMode, a
 * container click calls the search listener. Afterwards the title is hidden, the input is shown,
 * and container clicks are dropped by the searchDisabled flag and by making the container
 * non-clickable. resetListeners detaches the one recorded text watcher and clears the stored
 * callbacks.
 */
package org.pelnenex.android.activity.ui.customviews.toolbar

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SearchOnlyToolbarBinding
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class SearchOnlyToolbar : ConstraintLayout {

    private lateinit var backHitArea: View
    lateinit var searchTV: AppCompatTextView
        private set
    lateinit var clearIcon: AppCompatImageView
        private set
    lateinit var searchTextInput: AppCompatEditText
        private set

    /**
     * Property initialisers run before the constructor body calls bindViews, so the binding's
     * views are ready to read there.
     */
    private val binding: SearchOnlyToolbarBinding =
        SearchOnlyToolbarBinding.bind(inflate(context, R.layout.search_only_toolbar, this))

    private var backHitAction: ((Unit) -> Unit)? = null
    private var searchClickListener: (() -> Unit)? = null

    /**
     * Only the most recently added watcher is held here, so resetListeners removes that one and
     * leaves any earlier watchers attached to the input.
     */
    private var textWatcher: TextWatcher? = null

    private var searchDisabled = false

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        bindViews()
    }

    private fun bindViews() {
        backHitArea = binding.divider.apply {
            setOnClickListener {
                onBackHit(it)
            }
        }

        searchTextInput = binding.searchInput
        // The clear icon is the view bound as backButton, and clicking it empties the input rather
        // than navigating back.
        clearIcon = binding.backButton
        searchTV = binding.titleText

        bindSearchClick()
        bindClearIcon()
    }

    private fun onBackHit(view: View) {
        backHitAction?.invoke(Unit)
    }

    private fun bindClearIcon() {
        clearIcon.setOnClickListener {
            clearSearchText(it)
        }
    }

    private fun clearSearchText(view: View) {
        // Setting null empties the input, and attached text watchers are notified of the change.
        searchTextInput.text = null
        hideClearIcon()
    }

    private fun bindSearchClick() {
        binding.container.setOnClickListener {
            onSearchClick(it)
        }
    }

    private fun onSearchClick(view: View) {
        if (!searchDisabled) {
            searchClickListener?.invoke()
        }
    }

    fun addSearchTextWatcher(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
        searchTextInput.addTextChangedListener(textWatcher)
    }

    fun getSearchText(): String {
        // Null text gives an empty string, so callers always receive a non-null value.
        return searchTextInput.text?.toString() ?: ""
    }

    fun resetListeners() {
        textWatcher?.let { searchTextInput.removeTextChangedListener(it) }
        textWatcher = null
        searchClickListener = null
        backHitAction = null
    }

    fun enterSearchMode() {
        // With the flag set, onSearchClick skips the listener even if a click still reaches the
        // container.
        searchDisabled = true
        searchTV.hide()
        searchTextInput.show()
        clearIcon.hide()

        binding.container.isClickable = false
        binding.container.isFocusable = false
    }

    fun hideClearIcon() {
        clearIcon.hide()
    }

    fun focusSearchInput() {
        searchTextInput.requestFocus()
    }

    fun showClearIcon() {
        clearIcon.show()
    }

    fun setBackHitAction(action: (Unit) -> Unit) {
        backHitAction = action
    }

    fun setOnSearchClickListener(listener: () -> Unit) {
        searchClickListener = listener
    }

    fun setSearchText(text: String) {
        searchTextInput.setText(text)
    }
}

/*
 * A home-screen view that shows up to three index rows, each with a company-name label and a
 * coloured change figure. It is a ConstraintLayout and also observes a lifecycle. bind() sets
 * click handlers on the rows, then watches three sources through the stored lifecycle owner. The
 * view model's UI state drives the shimmer, the full row binding and the error display. Socket
 * prices are passed on to the view model, and single-row updates from the view model are redrawn
 * in place. onCreate must run before bind(), because bind() only subscribes when an owner is
 * already stored.
 */
package org.pelnenex.android.activity.home.indexview

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.IndexTopLayoutBinding
import org.pelnenex.android.activity.home.trending.domain.IndexDomainV2
import org.pelnenex.android.activity.home.trending.domain.TrendingDomainUIState
import org.pelnenex.android.activity.home.trending.viewmodel.TrendingViewModel
import org.pelnenex.android.activity.socket.STSocketV3
import timber.log.Timber

class IndexViewV2
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    // Set in onCreate and cleared in onDestroy; while it is null, bind() registers click handlers
    // but no observers.
    private var lifecycleOwner: LifecycleOwner? = null
    private val binding: IndexTopLayoutBinding

    private var trendingViewModel: TrendingViewModel? = null
    private var indexClickListener: IndexClickListener? = null

    // Kotlin runs init blocks and property initializers in source order, so binding must be
    // assigned here before the list properties below read it.
    init {
        binding = IndexTopLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // These three lists run in parallel: index i of each list refers to the same row. Binding,
    // refreshing and the error display all index them together, so they must stay the same length
    // (three).
    private val indexLayouts = listOf(
        binding.newLayoutBinding.layoutOne,
        binding.newLayoutBinding.layoutTwo,
        binding.newLayoutBinding.layoutThree
    )

    // Each label's tag holds the row's symbol, and the row's click handler reads it from there.
    private val labelViews = listOf(
        binding.newLayoutBinding.textTwo,
        binding.newLayoutBinding.textFour,
        binding.newLayoutBinding.textSix
    )

    private val changeViews = listOf(
        binding.newLayoutBinding.textOne,
        binding.newLayoutBinding.textThree,
        binding.newLayoutBinding.textFive
    )

    private var stSocket: STSocketV3? = null

    fun bind(
        trendingViewModel: TrendingViewModel,
        stSocket: STSocketV3,
        onIndexClickListener: IndexClickListener
    ) {
        this.trendingViewModel = trendingViewModel
        this.indexClickListener = onIndexClickListener

        this.stSocket = stSocket
        // The tag is read when the click happens, so a row rebound later reports its new symbol.
        // After showError the tag is "", and before any binding a null tag gives "null" through
        // toString().
        indexLayouts.forEachIndexed { index, constraintLayout ->
            constraintLayout.setOnClickListener {
                onIndexClickListener.onSymbolClick(
                    labelViews[index].tag.toString()
                )
            }
        }
        lifecycleOwner?.let {

            // Observed with the owner, so LiveData stops delivering to this view once the owner is
            // destroyed.
            trendingViewModel.uiState.observe(it) { uiState ->
                when (uiState) {
                    is TrendingDomainUIState.TrendingDomainUIStateSuccess -> {
                        hideShimmer()
                        bindIndexes(uiState.trendingIndexCombinedDomain.indexDomain)
                        // Passes the socket symbol list from the same success payload to the view
                        // model after the rows are drawn.
                        this.trendingViewModel?.setIndexSymbolList(uiState.trendingIndexCombinedDomain.indexSocketList)
                    }

                    is UIState.Loading -> {
                        // The shimmer appears only when the flag is exactly false; a true flag or
                        // a cleared view model leaves the current content visible.
                        if (this.trendingViewModel?.isSummaryEnabled == false) {
                            showShimmer()
                        }
                    }

                    is UIState.ServerError, is UIState.Error -> {
                        hideShimmer()
                        showError()
                    }
                }
            }

            // Each quote from the socket flow goes to the view model, not straight to the rows;
            // rows change only through indexPrice below.
            stSocket.chartFlow.asLiveData()?.observe(it) { quotePrice ->
                this.trendingViewModel?.onIndexSocketPriceReceived(quotePrice)
            }

            trendingViewModel.indexPrice?.observe(it) { trendingUIState ->
                if (trendingUIState is TrendingDomainUIState.IndexDomainSocketUpdate) {
                    // This destructures the update into the row data and its target row position;
                    // a negative position is skipped here, and refreshIndex also rejects positions
                    // past the last row.
                    val (updatedIndex, pos) = trendingUIState
                    if (pos >= 0) {
                        Timber.tag("IndexViewV2")
                            .d("Index position: $pos" + updatedIndex.symbolDomain.symbol + " change " + updatedIndex.change)
                        refreshIndex(updatedIndex, pos)
                    }
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycleOwner = owner
    }

    // Drops the stored owner, view model and listener; the socket reference stays set.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycleOwner = null
        this.trendingViewModel = null
        this.indexClickListener = null
    }

    private fun hideShimmer() {
        binding.shimmerBinding.shimmerFrameLayout.stopShimmer()
        binding.shimmerBinding.shimmerFrameLayout.visibility = GONE
        binding.newLayoutBinding.root.visibility = VISIBLE
    }

    private fun showShimmer() {
        binding.shimmerBinding.apply {
            this.shimmerFrameLayout.startShimmer()
            this.shimmerFrameLayout.visibility = VISIBLE
        }
        binding.newLayoutBinding.root.visibility = GONE
    }

    // Makes every row visible with the error text, an empty tag, an empty change value and the red
    // accent colour.
    private fun showError() {
        val errorString = this.context.getString(R.string.error)
        indexLayouts.forEachIndexed { index, view ->
            view.visibility = VISIBLE
            labelViews[index].text = errorString
            labelViews[index].tag = ""
            changeViews[index].text = ""
            context?.let {
                changeViews[index].setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.color_red_accent
                    )
                )
            }
        }
    }

    private fun bindIndexes(response: List<IndexDomainV2>) {
        // Binds entries in order and returns at the first index past the rows: with five entries,
        // rows 0 to 2 are bound and the loop stops at pos 3. With fewer entries, the remaining
        // rows keep their previous content.
        for ((pos, v) in response.withIndex()) {
            if (pos >= indexLayouts.size) {
                return
            }
            bindIndexRow(indexLayouts[pos], labelViews[pos], changeViews[pos], v)
        }
    }

    private fun bindIndexRow(layout: View, labelTV: TextView, changeTV: TextView, data: IndexDomainV2) {
        // A hidden row keeps its old text and tag; only its visibility changes.
        if (data.showIndex) {
            layout.visibility = VISIBLE
            labelTV.text = data.symbolDomain.companyName
            labelTV.tag = data.symbolDomain.symbol
            val ss = SpannableString(data.change)
            // A relative size of 1f leaves the first character's size unchanged. The span covers
            // index 0 to 1, so an empty change string makes setSpan throw.
            ss.setSpan(RelativeSizeSpan(1f), 0, 1, 0)
            changeTV.text = ss
            context?.let {
                changeTV.setTextColor(
                    ContextCompat.getColor(
                        it,
                        data.changeColor
                    )
                )
            }
        } else {
            layout.visibility = GONE
        }
    }

    private fun refreshIndex(updatedIndex: IndexDomainV2, pos: Int) {
        Timber.tag("IndexViewV2")
            .d("Index position: $pos" + updatedIndex.symbolDomain.symbol)
        // Only positions 0 to 2 are redrawn; for example, pos 3 is silently ignored.
        if (pos > -1 && pos < indexLayouts.size) {
            bindIndexRow(indexLayouts[pos], labelViews[pos], changeViews[pos], updatedIndex)
        }
    }

    interface IndexClickListener {
        /**
         * Receives the symbol read from the clicked row's label tag.
         */
        fun onSymbolClick(symbol: String)
    }

    companion object
}

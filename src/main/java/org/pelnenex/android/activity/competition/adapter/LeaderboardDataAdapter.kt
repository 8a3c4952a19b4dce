/*
 * Shows a leaderboard table: a header row with three column titles, followed by one row per
 * LeaderboardDataEntry. How a data row fills its cells depends on the LeaderboardContext passed
 * in. In scores mode a row shows daily performance and a tappable symbol block; in pastWinners
 * mode it shows a tappable symbol and start dates. Each data row also reports its laid-out width,
 * and the adapter keeps the widest value seen in itemWidth and passes each new maximum to
 * ItemListener.
 */
package org.pelnenex.android.activity.competition.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.competition.model.LeaderboardDataEntry
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.databinding.LeaderboardDataHeaderLayoutBinding
import org.pelnenex.android.activity.databinding.LeaderboardDataLayoutBinding
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

/**
 * context here is a LeaderboardContext, not an Android Context; the view's own Context comes from
 * itemView. dataHeader1–3 become the header's three column titles.
 */
class LeaderboardDataAdapter(
    private val dataHeader1: String,
    private val dataHeader2: String,
    private val dataHeader3: String,
    private val dataList: List<LeaderboardDataEntry>,
    private val competitionSelectionListener: LeaderboardAdapter.CompetitionSelectionListener,
    private val context: LeaderboardDisplayUtils.LeaderboardContext,
    private val itemListener: ItemListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class LeaderboardDataType {
        header, data
    }

    interface ItemListener {
        fun onItemWidthChanged(itemWidth: Int)
    }

    /**
     * The widest data row width seen so far, shared by every holder of this adapter; it only ever
     * grows.
     */
    var itemWidth: Int = 0

    /**
     * One extra row is added for the header at position 0, so data entry i sits at position i + 1.
     */
    override fun getItemCount(): Int = dataList.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) LeaderboardDataType.header.ordinal else LeaderboardDataType.data.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            (holder as LeaderBoardHeaderViewHolder).bind()
        } else {
            (holder as LeaderboardDataViewHolder).bind(position - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LeaderboardDataType.header.ordinal) LeaderBoardHeaderViewHolder(
            LeaderboardDataHeaderLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else LeaderboardDataViewHolder(
            LeaderboardDataLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class LeaderboardDataViewHolder(private val binding: LeaderboardDataLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every layout pass of this row. Only a width larger than the stored maximum is
         * recorded and reported, so the listener sees a rising sequence: rows laid out at 300, 320
         * and then 310 px report only 300 and 320.
         */
        init {
            itemView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val newWidth = v.width
                if (newWidth > itemWidth) {
                    itemWidth = newWidth
                    itemListener.onItemWidthChanged(newWidth)
                }
            }
        }

        fun bind(position: Int) {
            val data = dataList[position]
            itemView.context?.let {
                // Both colours come from getPercentageColor applied to the entry's performance
                // strings; wsbColor is used only in scores mode.
                val competitionColor = ContextCompat.getColor(
                    it, LeaderboardDisplayUtils.getPercentageColor(data.competitionPerformance)
                )
                val wsbColor = ContextCompat.getColor(
                    it, LeaderboardDisplayUtils.getPercentageColor(data.dailyPerformance)
                )

                // Click listeners are set here, not in init, so they capture the entry bound now,
                // because holders are reused for other positions.
                when (context) {
                    LeaderboardDisplayUtils.LeaderboardContext.scores -> {
                        binding.apply {
                            cellOne.text = data.competitionPerformance
                            cellOne.setTextColor(competitionColor)

                            cellTwo.text = data.dailyPerformance
                            cellTwo.setTextColor(wsbColor)

                            data3.text = data.topHoldingPercentage
                            symbolLayout.show()
                            symbolLayout.setOnClickListener {
                                competitionSelectionListener.onSymbolSelected(data.topHoldingLink)
                            }
                            data4.setGone()
                        }
                    }

                    // cellTwo holds the symbol in solid blue and is itself the tap target; data3
                    // and data4 both show startDate.
                    LeaderboardDisplayUtils.LeaderboardContext.pastWinners -> {
                        binding.apply {
                            cellOne.text = data.competitionPerformance
                            cellOne.setTextColor(competitionColor)

                            cellTwo.text = data.topHoldingSymbol
                            cellTwo.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.solid_blue
                                )
                            )

                            data3.text = data.startDate
                            cellTwo.setOnClickListener {
                                // A link equal to getDash() means there is nothing to open, so the
                                // tap is ignored.
                                if (data.topHoldingLink != LeaderboardDisplayUtils.getDash()) {
                                    competitionSelectionListener.onSymbolSelected(data.topHoldingLink)
                                }
                            }

                            // Past winners don't show the symbol layout
                            symbolLayout.setGone()
                            data4.show()
                            data4.text = data.startDate
                        }
                    }
                }

                // Runs after the mode branch in both modes and sets visibility on every path, so a
                // recycled row never keeps views hidden or shown from its previous entry.
                binding.apply {
                    symbol.text = data.topHoldingSymbol

                    // An empty symbol replaces the symbol and data3 with a dash drawn in the
                    // competition colour.
                    if (data.topHoldingSymbol.isEmpty()) {
                        symbol.setGone()
                        data3.setGone()

                        emptyData.show()
                        emptyData.text = "—"
                        emptyData.setTextColor(competitionColor)
                    } else {
                        symbol.show()
                        data3.show()

                        emptyData.setGone()
                    }
                }
            }
        }
    }

    inner class LeaderBoardHeaderViewHolder(private val binding: LeaderboardDataHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The column titles come straight from the constructor and stay the same for the adapter's
         * lifetime.
         */
        fun bind() {
            binding.apply {
                headerOne.text = dataHeader1
                headerTwo.text = dataHeader2
                headerThree.text = dataHeader3
            }
        }
    }
}

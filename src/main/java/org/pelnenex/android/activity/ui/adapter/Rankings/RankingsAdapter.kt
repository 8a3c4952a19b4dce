/*
 * Feeds a RecyclerView of symbol rankings: a header row at position 0, one row per ranked symbol,
 * and, when the new-rankings flag is off, a trailing chart row. Callers push the list through
 * setRankings and the chart series through setChartData, and updatePercentageChange patches single
 * rows from socket updates. Tapping a data row stores selectedPosition and asks the fragment to
 * load chart data for that symbol; when setChartData arrives, the chart row draws price and score
 * lines for the selection. The chart row layers a main chart with a touch-disabled "phantom" chart
 * whose only visible part is its date labels. The fragment is held weakly, and every call into it
 * becomes a no-op after clearFragment or garbage collection.
 */
package org.pelnenex.android.activity.ui.adapter.Rankings

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ken_maffei.emojiutility.EmojiUtility
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.managers.ColorManager.STColors
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.SocketStreamResponse
import org.pelnenex.android.activity.model.rankings.Ranking
import org.pelnenex.android.activity.model.rankings.RankingEvent
import org.pelnenex.android.activity.model.rankings.RankingsChart
import org.pelnenex.android.activity.ui.customviews.RankingsMarkerView
import org.pelnenex.android.activity.ui.fragment.Rankings.RankingsFragment
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.SymbolUtils
import org.pelnenex.android.activity.util.XAxisRendererWithImages

class RankingsAdapter(fragment: RankingsFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Series for the chart row (prices, values, timeline in seconds, events), set only by
     * setChartData; while null the chart row shows its "click a row" prompt.
     */
    private var chartData: RankingsChart? = null
    private var rankings: Ranking? = null
    /**
     * View type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the three
     * must stay distinct.
     */
    private val messageType: Int = 0
    private val dataType: Int = 1
    private val chartType: Int = 2
    /**
     * Read once per adapter, so toggling the flag needs a new adapter. It decides the row count,
     * whether a chart row exists, whether data rows respond to taps, and the wording of the
     * descriptions below.
     */
    private val isNewFlag = FeatureFlagManager.isNewRankingsEnabled()
    private val trendingDescription = if (isNewFlag) "These are the top trending streams on Pelnenex right now. Check back every five minutes for updates." else "These are the top 10 trending streams on Pelnenex right now. Check back every five minutes for updates."
    private val messageDescription = "These are the top ${if (isNewFlag) 1000 else 10} symbols with the most messages in the last 24 hours. Check back every hour for updates."
    private val watchlistDescription = "These are the top ${if (isNewFlag) 1000 else 10} symbols with the most new watchers in the last 24 hours. Check back every hour for updates."
    /**
     * Zero-based index into rankings.ranks, not an adapter position; -1 means nothing is selected,
     * and setRankings resets it to -1.
     */
    private var selectedPosition: Int = -1
    private var rankingsType = RankingsType.Trending
    /**
     * Weak so the adapter never keeps a destroyed fragment alive; each use goes through get() and
     * silently skips the call when it is gone.
     */
    private var fragmentRef: WeakReference<RankingsFragment>? = null
    /**
     * Drawn once in init and reused by drawChart as the images attached to event limit lines.
     */
    private lateinit var marketOpenBitmap: Bitmap
    private lateinit var marketCloseBitmap: Bitmap

    init {
        this.fragmentRef = WeakReference(fragment)
        // requireContext throws if the fragment is not attached when the adapter is built, so
        // construct the adapter only from an attached fragment.
        val trendIcon: Drawable? = fragmentRef?.get()?.requireContext()?.let { AppCompatResources.getDrawable(it, R.mipmap.ic_assessment) }
        val messageIcon: Drawable? = fragmentRef?.get()?.requireContext()?.let { AppCompatResources.getDrawable(it, R.mipmap.ic_assessment_white_36) }
        // Registers the tokens "@e1" and "@e2" that showChart puts into its placeholder text.
        trendIcon?.let { EmojiUtility.addEmoji("@e1", it) }
        messageIcon?.let { EmojiUtility.addEmoji("@e2", it) }

        val inflater = STApplication.mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent and measured with UNSPECIFIED specs so the view takes its
        // natural content size; layout must follow measure or the bitmap would have zero size.
        val marketOpenClose = inflater.inflate(R.layout.market_open_close, null)
        val market = marketOpenClose.findViewById<TextView>(R.id.market)
        marketOpenClose.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        marketOpenClose.layout(0, 0, marketOpenClose.measuredWidth, marketOpenClose.measuredHeight)
        // The first bitmap captures the label with whatever text the layout gives it; the text is
        // then changed and the view measured and laid out again, because the new text can change
        // its width.
        marketOpenBitmap = GeneralUtils.viewToBitmap(market)
        market.text = "Market Close"
        marketOpenClose.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        marketOpenClose.layout(0, 0, marketOpenClose.measuredWidth, marketOpenClose.measuredHeight)
        marketCloseBitmap = GeneralUtils.viewToBitmap(market)
    }

    /**
     * Does not notify; the caller must refresh the list for the highlight and the chart row to
     * change.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * Every row whose symbol equals the update's identifier gets the new change; rows are at index
     * + 1 because position 0 is the header. A null response or identifier returns at once.
     */
    fun updatePercentageChange(response: SocketStreamResponse?) {
        val symbol = response?.identifier ?: return
        // The value passes through Float before being stored as a Double, so it keeps only float
        // precision.
        val percentChange = SymbolUtils.getPercentageChange(response).toFloat()
        rankings?.ranks?.forEachIndexed { index, rank ->
            if (rank.stock?.symbol == symbol) {
                rank.pricing?.percentageChange = percentChange.toDouble()
                notifyItemChanged(index + 1)
            }
        }
    }

    fun clearFragment() {
        fragmentRef = null
    }

    enum class RankingsType(val raw: String) {
        Trending("ts"), Message("msg"), Watchlist("wl");
    }

    /**
     * For example, with 10 ranks: 11 rows with the flag on (header + 10), 12 with it off (header +
     * 10 + chart). With no rankings the list still holds the header (and the chart row when the
     * flag is off).
     */
    override fun getItemCount(): Int {
        if (isNewFlag) {
            return 1 + (rankings?.ranks?.size ?: 0)
        }

        return 2 + (rankings?.ranks?.size ?: 0)
    }

    /**
     * With the flag off and 10 ranks, position 0 is the header, 1..10 are data rows, and 11 is the
     * chart; with the flag on every position after 0 is a data row.
     */
    override fun getItemViewType(position: Int): Int {
        val dataCount = rankings?.ranks?.size ?: 0
        if (isNewFlag) {
            return when (position) {
                0 -> messageType
                else -> dataType
            }
        }

        return when (position) {
            0 -> messageType
            in 1..dataCount -> dataType
            else -> chartType
        }
    }

    /**
     * Header row; the column captions are scaled to screen width while title and message keep
     * their layout sizes.
     */
    inner class RankingsMessageViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.title)
        internal val message: TextView = itemView.findViewById(R.id.message)
        internal val score: TextView = itemView.findViewById(R.id.score)
        private val name: TextView = itemView.findViewById(R.id.name)
        private val rightAlignment: TextView = itemView.findViewById(R.id.rightAlignment)
        private val symbolAlignment: TextView = itemView.findViewById(R.id.symbolAlignment)
        private val nameAlignment: TextView = itemView.findViewById(R.id.nameAlignment)

        init {
            // Scales a 39px base meant for a 1080px-wide screen: 1080 wide gives 39px, 720 wide
            // gives 26px.
            val fontSize = GeneralUtils.getScreenWidth() / 1080f * 39f
            rightAlignment.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            symbolAlignment.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            nameAlignment.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            score.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        }
    }

    /**
     * One ranked symbol; every text is sized with the same width-based formula as the header so
     * the columns line up.
     */
    inner class RankingsDataViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val rank: TextView
        internal val symbol: TextView
        internal val name: TextView
        internal val count: TextView
        internal val change: TextView
        private val rightAlignment: TextView
        private val symbolAlignment: TextView
        private val nameAlignment: TextView
        private val countAlignment: TextView

        init {
            rank = itemView.findViewById(R.id.rank)
            symbol = itemView.findViewById(R.id.symbol)
            name = itemView.findViewById(R.id.name)
            count = itemView.findViewById(R.id.count)
            change = itemView.findViewById(R.id.change)
            rightAlignment = itemView.findViewById(R.id.rightAlignment)
            symbolAlignment = itemView.findViewById(R.id.symbolAlignment)
            nameAlignment = itemView.findViewById(R.id.nameAlignment)
            countAlignment = itemView.findViewById(R.id.countAlignment)
            val fontSize = GeneralUtils.getScreenWidth() / 1080f * 39f
            rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            symbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            count.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            change.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            rightAlignment.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            symbolAlignment.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            nameAlignment.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            countAlignment.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        }
    }

    /**
     * Chart row; tapping any of the labels or the bottom strip clears the highlighted point, which
     * hides the marker view.
     */
    inner class RankingsChartViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val symbol: TextView
        private val price: TextView
        internal val score: TextView
        private val clickListener = View.OnClickListener {
            // chart is a lateinit assigned in init before the listeners are attached, so it is
            // always set by the time a click arrives.
            chart.highlightValue(null)
        }
        internal val phantomChart: LineChart
        private val chartLayout: ConstraintLayout
        private val tappableBottomView: View
        lateinit var chart: LineChart
        internal val priceLine: View
        internal val scoreLine: View

        init {
            chart = itemView.findViewById(R.id.chart)
            symbol = itemView.findViewById(R.id.symbol)
            price = itemView.findViewById(R.id.price)
            score = itemView.findViewById(R.id.score)
            phantomChart = itemView.findViewById(R.id.phantomChart)
            chartLayout = itemView.findViewById(R.id.chartLayout)
            tappableBottomView = itemView.findViewById(R.id.tappableBottomView)
            priceLine = itemView.findViewById(R.id.priceLine)
            scoreLine = itemView.findViewById(R.id.scoreLine)
            symbol.setOnClickListener(clickListener)
            score.setOnClickListener(clickListener)
            price.setOnClickListener(clickListener)
            tappableBottomView.setOnClickListener(clickListener)
        }

        /**
         * Showing only flips visibility, since onBindViewHolder has already set the symbol text
         * and color. Hiding reuses the symbol TextView for the prompt, with the emoji token picked
         * from themeMode.
         */
        fun showChart(shouldShowChart: Boolean) {
            if (shouldShowChart) chartLayout.visibility = View.VISIBLE
            else {
                chartLayout.visibility = View.GONE
                symbol.setTextColor(ColorManager.getDefaultTextColor())
                val emoji = if (STApplication.themeMode == 0) "@e1" else "@e2"
                EmojiUtility.setEmojiText("$emoji Click a row from the table to view a chart.", symbol)
            }
        }
    }

    /**
     * Returns without touching the chart if the fragment is gone. The text size scales a 40px base
     * against a 1794px-high screen: 1794 gives 40px, 2392 gives about 53.3px.
     */
    private fun showChartUnavailable(chart: LineChart) {
        val context = fragmentRef?.get()?.context ?: return
        chart.setNoDataText("Chart Unavailable")
        val color = Color.rgb(153, 153, 153)
        chart.getPaint(Chart.PAINT_INFO).color = (color)
        val size = 40f * (Resources.getSystem().displayMetrics.heightPixels / 1794f)
        chart.getPaint(Chart.PAINT_INFO).textSize = size
        chart.invalidate()
        chart.visibility = View.VISIBLE
    }

    /**
     * Needs non-null prices, scores and timeline, with non-empty scores and timeline, or it shows
     * "Chart Unavailable". Timeline entries here are epoch milliseconds as strings (see
     * timelineMillis), and every series uses its list index as the x value.
     */
    private fun drawChart(chart: LineChart, phantomChart: LineChart, prices: ArrayList<Float?>?, scores: ArrayList<Float>?, timeline: ArrayList<String>?, change: Float?, isScore: Boolean, isIndian: Boolean) {
        if (scores == null || prices == null || timeline == null || scores.size == 0 || timeline.size == 0) {
            showChartUnavailable(chart)
            return
        }

        val lightGrey = ContextCompat.getColor(STApplication.mainActivity, R.color.day_night_textColorSecondary)

        // A new renderer on every draw, so its image list starts empty and only gets the images
        // added for this draw's limit lines.
        val renderer = XAxisRendererWithImages(chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT))
        chart.setXAxisRenderer(renderer)
        val entries = ArrayList<Entry>()
        var entry: Entry
        val xAxisLabels = formatTimeLabels(timeline)
        // Sentinels: if every price is null they stay unchanged, and the check below adds one (0,
        // 0) point with hidden left-axis labels. All-zero prices are not caught, because priceMin
        // then becomes 0.
        var priceMin = 10000000f
        var priceMax = 0f
        for (i in prices.indices) {
            // Missing prices are skipped but keep their x position
            val value = prices[i]?.toFloat() ?: continue
            entry = Entry(i.toFloat(), value)
            entries.add(entry)
            if (value > priceMax)
                priceMax = value
            if (value < priceMin)
                priceMin = value
        }
        // Emptying lines when the data are null
        var priceLinesAreInvisible = false
        if (priceMax == 0f && priceMin == 10000000f) {
            entry = Entry(0f, 0f)
            entries.add(entry)
            priceLinesAreInvisible = true
        }

        // Line for price
        val priceLineDataSet = LineDataSet(entries, "Price")
        priceLineDataSet.lineWidth = 2f
        priceLineDataSet.setDrawCircles(false)
        priceLineDataSet.setDrawValues(false)
        priceLineDataSet.setHighlightEnabled(false)

        val scoreEntries = ArrayList<Entry>()
        var scoreMax = 0f
        var scoreMin = 1000000f

        // These extremes only feed the scoreMax > 1000 checks that pick the compact score
        // formatter.
        for (score in scores) {
            if (score > scoreMax)
                scoreMax = score
            if (score < scoreMin)
                scoreMin = score
        }

        // Configuring score lines in case of zero data
        if (scoreMin == 0f && scoreMax == 0f) {
            scoreMin = -1f
            scoreMax = -1f
        }

        if (scoreMin == scoreMax)
            scoreMax += (scoreMax - scoreMin) / 2

        for ((i, score) in scores.withIndex()) {
            entry = Entry(i.toFloat(), score)
            scoreEntries.add(entry)
        }
        val scoreLineDataSet = LineDataSet(scoreEntries, "Score")
        scoreLineDataSet.lineWidth = 2f
        scoreLineDataSet.setDrawCircles(false)
        scoreLineDataSet.setDrawValues(false)
        scoreLineDataSet.enableDashedHighlightLine(20f, 10f, 0f)
        scoreLineDataSet.setHighLightColor(lightGrey)
        scoreLineDataSet.highlightLineWidth = 1.25f
        // Score plots on the right axis so price and score get independent scales.
        scoreLineDataSet.axisDependency = YAxis.AxisDependency.RIGHT

        // Configure chart settings
        chart.legend.isEnabled = false
        chart.setDescription(null)

        chart.setTouchEnabled(true)

        chart.isHighlightPerTapEnabled = true
        chart.setDrawGridBackground(true)
        chart.setGridBackgroundColor(Color.TRANSPARENT)
        chart.setBorderColor(-0xcccccd)
        chart.setPadding(0, 0, 0, 0)

        chart.setPinchZoom(false)

        // Get y axes
        val leftYaxis = chart.axisLeft
        val rightYaxis = chart.axisRight

        // Get x axis
        val xAxis = chart.xAxis

        // Configure line colors
        if (change == null || change >= 0) priceLineDataSet.color = ContextCompat.getColor(chart.context, R.color.positive_green_line)
        else priceLineDataSet.color = ContextCompat.getColor(chart.context, R.color.negative_red_line)
        if (priceLinesAreInvisible)
            leftYaxis.textColor = (Color.TRANSPARENT)
        else
            leftYaxis.textColor = (lightGrey)
        scoreLineDataSet.color = (Color.rgb(223, 171, 81))
        rightYaxis.textColor = (lightGrey)

        // Configure xAxis settings
        xAxis.setLabelCount(8, false)
        xAxis.position = (XAxis.XAxisPosition.BOTTOM)
        // Maps an x value back to its HH:mm label by truncation, e.g. 3.0 gives label 3; values
        // outside the list give an empty label.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return if (value >= xAxisLabels.size || value < 0) "" else xAxisLabels[value.toInt()]
            }
        }
        val gridColour = ColorManager.STColors.ST_GREY
        xAxis.gridColor = gridColour.color
        chart.axisRight.gridColor = gridColour.color
        xAxis.textColor = lightGrey

        // Configure price axis settings
        leftYaxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        leftYaxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                // Uses the default locale's currency format; for Indian symbols the first
                // character is cut off, e.g. "$12.50" in a US locale becomes "12.50".
                var temp = NumberFormat.getCurrencyInstance().format(value.toDouble())
                // Drop the leading currency sign for Indian symbols
                if (isIndian)
                    temp = temp.substring(1)
                return temp
            }
        }

        // Compact labels only when the largest score exceeds 1000: 2,500,000 shows as "2.5M" and
        // 12,300 as "12.3k"; otherwise the chart's default formatter stays.
        if (scoreMax > 1000)
            rightYaxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    return when {
                        value >= 1_000_000 -> {
                            val df = DecimalFormat("###.#M")
                            df.format(value / 1_000_000)
                        }
                        value >= 1_000 -> {
                            val df = DecimalFormat("###.#k")
                            df.format(value / 1000)
                        }
                        else -> {
                            val df = DecimalFormat("###")
                            df.format(value)
                        }
                    }
                }
            }

        // Configure limit line(s)
        xAxis.limitLines.clear()

        // Event lines are drawn only for Trending. Event seconds become milliseconds, then a
        // fraction of the span from the first to the last timeline point, then an x index: with 49
        // points, an event halfway through gives 0.5 × 48 = 24. Events at or before the first
        // point give a fraction ≤ 0 and are skipped.
        if (isScore) {
            val rankingsChartEvents: List<RankingEvent>? = chartData?.events
            if (rankingsChartEvents != null) {
                for (event in rankingsChartEvents) {
                    val firstTimestamp = timeline[0].toFloat()
                    val lastTimestamp = timeline[timeline.size - 1].toFloat()
                    val eventTimestamp = (event.timestamp * 1000 - firstTimestamp) / (lastTimestamp - firstTimestamp)
                    if (eventTimestamp > 0) {
                        val limitLine = LimitLine(eventTimestamp * (timeline.size - 1), null)
                        limitLine.lineWidth = 1.5f
                        limitLine.textSize = 12f
                        limitLine.lineColor = ColorManager.STColors.ST_LINK_BLUE.color
                        xAxis.addLimitLine(limitLine)

                        // One image is added for each limit line, in the same order, so the
                        // renderer's image list stays the same length as the limit lines.
                        renderer.images.add(if (event.event == "Market Open") marketOpenBitmap else marketCloseBitmap)
                    }
                }
            }
        }
        xAxis.setDrawLimitLinesBehindData(true)

        // Hide unused y axis lines
        leftYaxis.gridColor = Color.TRANSPARENT

        // Show labels
        rightYaxis.isEnabled = true
        leftYaxis.isEnabled = true
        leftYaxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

        // Create data points
        val dataSets = ArrayList<ILineDataSet>()

        // Dates (MM/dd) for the phantom chart's axis and the marker, next to the HH:mm labels on
        // the main chart.
        val dateLabels = formatDateLabels(timeline)
        // Set marker for line chart (clicking on point)
        val markerView = RankingsMarkerView(fragmentRef?.get()?.context, R.layout.rankings_marker_view_layout, xAxisLabels, dateLabels)
        markerView.setValues(scores, isScore)
        markerView.setChartView(chart)
        chart.setMarkerView(markerView)
        chart.isHighlightPerTapEnabled = true
        chart.isHighlightPerDragEnabled = false

        dataSets.add(priceLineDataSet) // add the data sets
        dataSets.add(scoreLineDataSet)

        // Create a data object with the data sets
        val data = LineData(dataSets)

        chart.data = data
        chart.invalidate()

        // Configure phantom chart
        val phantomPriceData = LineDataSet(entries, "Price")
        phantomPriceData.lineWidth = 2f
        phantomPriceData.setDrawCircles(false)
        phantomPriceData.setDrawValues(false)

        val phantomScoreData = LineDataSet(scoreEntries, "Score")
        phantomScoreData.lineWidth = 2f
        phantomScoreData.setDrawCircles(false)
        phantomScoreData.setDrawValues(false)

        phantomChart.legend.isEnabled = false
        phantomChart.setDescription(null)

        phantomChart.setTouchEnabled(false)

        phantomChart.setDrawGridBackground(true)
        phantomChart.setGridBackgroundColor(Color.TRANSPARENT)
        phantomChart.setBorderColor(-0xcccccd)
        phantomChart.setPadding(0, 0, 0, 0)

        val phantomLeftYaxis = phantomChart.axisLeft
        val phantomRightYaxis = phantomChart.axisRight

        val phantomXAxis = phantomChart.xAxis

        // Configure line colors
        phantomPriceData.color = (Color.TRANSPARENT)
        phantomLeftYaxis.textColor = (Color.TRANSPARENT)
        phantomScoreData.color = (Color.TRANSPARENT)
        phantomRightYaxis.textColor = (Color.TRANSPARENT)

        // Hide axis lines
        phantomLeftYaxis.axisLineColor = (Color.TRANSPARENT)
        phantomRightYaxis.axisLineColor = (Color.TRANSPARENT)
        phantomXAxis.axisLineColor = (Color.TRANSPARENT)

        // Configure xAxis settings
        phantomXAxis.position = (XAxis.XAxisPosition.BOTTOM)
        phantomXAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return if (value >= dateLabels.size || value < 0) "" else dateLabels[value.toInt()]
            }
        }
        phantomXAxis.gridColor = Color.TRANSPARENT
        phantomRightYaxis.gridColor = Color.TRANSPARENT

        phantomXAxis.textColor = lightGrey
        phantomXAxis.setLabelCount(8, false)

        // Configure price axis settings
        phantomLeftYaxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        // The hidden labels are still measured when the chart lays out, so they are formatted much
        // like the main chart's price labels.
        phantomLeftYaxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return NumberFormat.getCurrencyInstance().format(value.toDouble())
            }
        }

        // Configure score axis settings
        if (scoreMax > 1000)
            phantomRightYaxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    return when {
                        value >= 1_000_000f -> {
                            val df = DecimalFormat("###.#M")
                            df.format(value / 1_000_000)
                        }
                        value >= 1_000 -> {
                            val df = DecimalFormat("###.#k")
                            df.format(value / 1_000f)
                        }
                        else -> {
                            val df = DecimalFormat("###")
                            df.format(value)
                        }
                    }
                }
            }

        phantomLeftYaxis.gridColor = Color.TRANSPARENT

        // Show labels
        phantomRightYaxis.isEnabled = true
        phantomLeftYaxis.isEnabled = true
        phantomLeftYaxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

        phantomScoreData.axisDependency = YAxis.AxisDependency.RIGHT

        val phantomDataSets = ArrayList<ILineDataSet>()
        phantomDataSets.add(phantomPriceData) // add the data sets
        phantomDataSets.add(phantomScoreData)

        // Create a data object with the data sets
        val phantomData = LineData(phantomDataSets)

        phantomChart.data = phantomData
        phantomChart.invalidate()
    }

    /**
     * Branches on view type. Data rows read rankings.ranks[position − 1], and the chart row reads
     * the rank at selectedPosition.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rankingsPosition = position
        val type = getItemViewType(position)

        if (type == messageType) {
            holder as RankingsMessageViewHolder

            when (rankingsType) {
                RankingsType.Trending -> {
                    holder.title.text = "Trending Tickers"
                    holder.message.setText(trendingDescription)
                    holder.score.setText("Score    ")
                }
                RankingsType.Message -> {
                    holder.title.text = "Most Active"
                    holder.message.setText(messageDescription)
                    holder.score.setText("Count   ")
                }
                RankingsType.Watchlist -> {
                    holder.title.text = "Watchers"
                    holder.message.setText(watchlistDescription)
                    holder.score.setText("Count   ")
                }
            }
        } else if (type == dataType) {
            holder as RankingsDataViewHolder

            // The header occupies position 0, so position 1 is ranks[0].
            val index = rankingsPosition - 1
            var name = ""
            var symbol: String? = null
            var count: String? = null
            var change: Float? = 0f
            val typeParam = when (rankingsType) {
                RankingsType.Message, RankingsType.Trending -> "m_day"
                RankingsType.Watchlist -> "wl_ct_day"
            }

            rankings?.ranks?.let {
                // The rank value is truncated to a whole number for display, e.g. 12.9 shows as
                // "12".
                count = it[index].value.toInt().toString()
                it[index].stock?.name?.let { stockName ->
                    name = stockName
                }
                symbol = it[index].stock?.symbol
                change = it[index].pricing?.percentageChange?.toFloat()
            }

            holder.name.text = name
            if (change == null)
                holder.change.text = "--"
            else
                holder.change.text = formatChange(change.toString().toDouble())
            holder.count.text = count ?: ""
            holder.symbol.text = SymbolUtils.formatSymbol(symbol) ?: ""
            holder.rank.text = rankingsPosition.toString()
            // Rows respond to taps only when the flag is off, the only mode that has a chart row.
            // The selection is stored before the fragment is asked to load data, so the later
            // setChartData redraws the chart for this index.
            if (!isNewFlag) {
                holder.itemView.setOnClickListener {
                    selectedPosition = index
                    notifyDataSetChanged()
                    fragmentRef?.get()?.loadTypedRanking(symbol, rankingsType)
                    Analytics.logEvent(typeParam)
                }
            }

            // Views are recycled, so the unselected branch must reset the background explicitly.
            if (index == selectedPosition) {
                holder.itemView.setBackgroundColor(ColorManager.STColors.ST_GREY.color)
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
            // Opening symbol detail works in both flag modes; a missing symbol is passed as an
            // empty string.
            holder.symbol.setOnClickListener {
                fragmentRef?.get()?.openSymbolDetail(symbol ?: "")
            }

        } else if (type == chartType) {
            holder as RankingsChartViewHolder
            // Any missing piece (no rankings, no selection, no values, no prices, no timeline)
            // falls back to the prompt instead of a chart.
            if (rankings == null) {
                holder.showChart(false)
            } else {
                val item = selectedPosition
                if (item != -1) {

                    if (currentValues(item) == null || currentPrices() == null || !hasTimeline()) {
                        holder.showChart(false)
                    } else {

                        var percentage: Float? = 0f
                        val isScore = when (rankingsType) {
                            RankingsType.Trending -> {
                                holder.score.text = "Score"
                                true
                            }
                            RankingsType.Message, RankingsType.Watchlist -> {
                                holder.score.text = "Count"
                                false
                            }
                        }

                        // Sets the symbol text before the isIndian check below, which reads it
                        // back from the TextView.
                        rankings?.ranks?.let {
                            percentage = it[item].pricing?.percentageChange?.toFloat()
                            holder.symbol.text = it[item].stock?.symbol
                        }

                        if (percentage != null) {
                            if (percentage!! >= 0)
                                holder.symbol.setTextColor(ColorManager.STColors.STOCK_UP_GREEN.color)
                            else
                                holder.symbol.setTextColor(ColorManager.STColors.STOCK_DOWN_RED.color)
                        }

                        // Price legend line takes the color of the change
                        val color = when {
                            percentage == null -> {
                                Color.TRANSPARENT
                            }
                            percentage!! >= 0 -> {
                                ContextCompat.getColor(STApplication.mainActivity, R.color.positive_green_line)
                            }
                            else -> {
                                ContextCompat.getColor(STApplication.mainActivity, R.color.negative_red_line)
                            }
                        }
                        holder.priceLine.setBackgroundColor(color)
                        holder.scoreLine.setBackgroundColor(Color.rgb(223, 171, 81))
                        holder.showChart(true)

                        // Reset highlighted point
                        holder.chart.highlightValue(null)

                        // Is chart symbol Indian
                        val isIndian = SymbolUtils.isIndianSymbol(holder.symbol.text.toString())
                        // Draw the chart
                        drawChart(holder.chart, holder.phantomChart, currentPrices(), currentValues(item), timelineMillis(), percentage, isScore, isIndian)
                    }

                } else holder.showChart(false)
            }
        }
    }

    /**
     * Expects epoch milliseconds as strings; a non-numeric entry makes toLong throw. Formats in
     * the device's default time zone and locale.
     */
    private fun formatDateLabels(times: ArrayList<String>): ArrayList<String> {
        val dateFormat = SimpleDateFormat("MM/dd")
        val labels = ArrayList<String>()
        times.forEach {
            labels.add(dateFormat.format(Date(it.toLong())))
        }
        return labels
    }

    private fun formatTimeLabels(times: ArrayList<String>): ArrayList<String> {
        val dateFormat = SimpleDateFormat("HH:mm")
        val labels = ArrayList<String>()
        times.forEach {
            labels.add(dateFormat.format(Date(it.toLong())))
        }
        return labels
    }

    /**
     * Converts the timeline from seconds to milliseconds as strings, e.g. "90" becomes "90000";
     * null when there is no chart data or timeline.
     */
    private fun timelineMillis(): ArrayList<String>? {
        return chartData?.timeline?.map { ((it.toLong() * 1000L).toString()) }?.let { ArrayList(it) }
    }

    /**
     * The cast assumes chartData holds an ArrayList; any other List type throws
     * ClassCastException.
     */
    private fun currentPrices(): ArrayList<Float?>? {
        return chartData?.prices as ArrayList<Float?>?
    }

    /**
     * Returns the whole values series from chartData, with the same ArrayList cast rule as
     * currentPrices.
     */
    private fun currentValues(idx: Int): ArrayList<Float>? {
        return chartData?.values as ArrayList<Float>?
    }

    /**
     * Builds sign, space, the magnitude rounded to two decimals, then "%": 1.234 gives sign + "
     * 1.23%", and -0.5 gives sign + " 0.5%". Zero gets no sign, so the smaller size then applies
     * to the leading space; the color is green, red or grey by sign.
     */
    private fun formatChange(value: Double): SpannableString {
        val str = java.lang.StringBuilder("")
        if (value != 0.0) {
            str.append(SymbolUtils.getChangeSign(value))
        }
        str.append(" ")
        str.append(Math.round(abs(value) * 100) / 100.0)
        str.append("%")

        val spannableStr = SpannableString(str.toString())
        spannableStr.setSpan(RelativeSizeSpan(0.8f), 0, 1, 0) // set sign size
        // Set text color by sign
        if (value > 0) {
            spannableStr.setSpan(ForegroundColorSpan(STColors.STOCK_UP_GREEN.color),
                    0,
                    spannableStr.length,
                    0)
        } else if (value < 0) {
            spannableStr.setSpan(ForegroundColorSpan(STColors.STOCK_DOWN_RED.color),
                    0,
                    spannableStr.length,
                    0)
        } else {
            spannableStr.setSpan(ForegroundColorSpan(STColors.NO_DATA_GREY.color),
                    0,
                    spannableStr.length,
                    0)
        }
        return spannableStr
    }

    /**
     * Only checks for presence; an empty timeline still passes here and is caught by drawChart's
     * size check.
     */
    private fun hasTimeline() = chartData?.timeline != null

    /**
     * The India experience swaps in alternate header and data-row layouts; the chart row uses one
     * layout for all experiences.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == messageType) {
            val messageLayout = if (LocaleManager.getExperience() == Experience.India) R.layout.rankings_message_india else R.layout.rankings_message
            val view = LayoutInflater.from(parent.context).inflate(messageLayout, parent, false)
            viewHolder = RankingsMessageViewHolder(view)
        } else if (viewType == dataType) {
            val rankingsDataLayout = if (LocaleManager.getExperience() == Experience.India) R.layout.rankings_data_item_india else R.layout.rankings_data_item
            val view = LayoutInflater.from(parent.context).inflate(rankingsDataLayout, parent, false)
            viewHolder = RankingsDataViewHolder(view)
        } else { // chartType
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rankings_chart_item, parent, false)
            viewHolder = RankingsChartViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Redraws every row, so the chart row draws for whatever selectedPosition holds at that
     * moment.
     */
    fun setChartData(chartData: RankingsChart) {
        this.chartData = chartData
        notifyDataSetChanged()
    }

    /**
     * The previous Ranking's ranks list is emptied in place before it is replaced, so callers must
     * not reuse that instance or expect its list to keep its items. The selection is reset because
     * indices into the new list mean different symbols.
     */
    fun setRankings(rankings: Ranking?, type: RankingsType) {
        selectedPosition = -1
        this.rankings?.ranks?.clear()
        this.rankings = rankings
        rankingsType = type
        notifyDataSetChanged()
    }
}

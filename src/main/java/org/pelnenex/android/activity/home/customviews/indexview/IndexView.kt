/*
 * Shows up to three market index rows inside a ConstraintLayout whose child views come from an
 * inflated binding. A caller passes IndexDomain models to showIndices, and each model fills the
 * label, change text and change colour of the slot at the same position, or hides that slot when
 * its showIndex flag is false. Each label keeps the index symbol as its tag, and a tap on a label
 * passes that tag as a string to the click callback.
 */
package org.pelnenex.android.activity.home.customviews.indexview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.databinding.IndexTopLayoutBinding
import org.pelnenex.android.activity.home.customviews.indexview.model.IndexDomain

class IndexView : ConstraintLayout {
    /**
     * Other classes in the module may read the binding, for example to hide its root, but only
     * this class assigns it.
     */
    internal lateinit var topLayoutBinding: IndexTopLayoutBinding
        private set
    private var onIndexClickListener: (String) -> Unit = {}

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view. It runs
     * after the super call of either constructor, so context is already set.
     */
    init {
        topLayoutBinding = IndexTopLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    internal fun showIndices(list: List<IndexDomain>) {
        populateIndices(list)
    }

    private fun populateIndices(response: List<IndexDomain>) {
        val indexLayouts = listOf(
                topLayoutBinding.indexLayout.index1Layout,
                topLayoutBinding.indexLayout.index2Layout,
                topLayoutBinding.indexLayout.index3Layout
        )
        val indexLabels = listOf(
                topLayoutBinding.indexLayout.index1Label,
                topLayoutBinding.indexLayout.index2Label,
                topLayoutBinding.indexLayout.index3Label
        )
        val indexChanges = listOf(
                topLayoutBinding.indexLayout.index1Change,
                topLayoutBinding.indexLayout.index2Change,
                topLayoutBinding.indexLayout.index3Change
        )

        // Listeners are set again on every call and replace the previous ones.
        indexLabels.forEach { label ->
            label.setOnClickListener { onLabelClick(label) }
        }

        // take caps the input at three rows and ignores any extra entries. With a two-item list,
        // the third slot keeps whatever it showed before.
        response.take(indexLayouts.size).forEachIndexed { index, indexDomain ->
            val layout = indexLayouts[index]
            val labelTV = indexLabels[index]
            val changeTV = indexChanges[index]
            setIndexData(layout, labelTV, changeTV, indexDomain)
        }
    }

    private fun onLabelClick(label: AppCompatTextView) {
        onIndexClickListener(label.tag.toString())
    }

    private fun setIndexData(layout: View, labelTV: TextView, changeTV: TextView, indexDomain: IndexDomain) {
        if (indexDomain.showIndex) {
            layout.visibility = View.VISIBLE

            labelTV.text = indexDomain.label
            // onLabelClick reads this tag back and passes it to the click callback.
            labelTV.tag = indexDomain.symbol
            changeTV.text = indexDomain.change
            context?.let {
                changeTV.setTextColor(ContextCompat.getColor(it, indexDomain.changeColor))
            }
        } else {
            // GONE also removes the slot's space from the layout.
            layout.visibility = View.GONE
        }
    }

}

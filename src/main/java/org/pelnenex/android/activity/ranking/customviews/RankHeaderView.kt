package org.pelnenex.android.activity.ranking.customviews

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.RankHeaderTextWithArrowBinding

/**
 * The binding is lateinit and is inflated when the view is constructed, so either
 * setter can be called on a constructed view.
 */
class RankHeaderView protected constructor(context: Context): ConstraintLayout(context){
    private lateinit var binding: RankHeaderTextWithArrowBinding

    init {
        binding = RankHeaderTextWithArrowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setRankHeaderDrawable(resId: Int){
        // Set a drawable to the ImageView
        binding.arrowImage.setImageResource(resId)
    }

    fun setRankHeaderText(text: String){
        binding.labelText.text = text
    }

    companion object
}

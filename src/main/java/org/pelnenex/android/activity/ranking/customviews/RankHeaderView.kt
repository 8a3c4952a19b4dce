package org.pelnenex.android.activity.ranking.customviews

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.RankHeaderTextWithArrowBinding

/**
 * The binding is lateinit, so calling either setter before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class RankHeaderView protected constructor(context: Context): ConstraintLayout(context){
    private lateinit var binding: RankHeaderTextWithArrowBinding
    fun setRankHeaderDrawable(resId: Int){
        // Set a drawable to the ImageView
        binding.arrowImage.setImageResource(resId)
    }

    fun setRankHeaderText(text: String){
        binding.labelText.text = text
    }

    companion object
}

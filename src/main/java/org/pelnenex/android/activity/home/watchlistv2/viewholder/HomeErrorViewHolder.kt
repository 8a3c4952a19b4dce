/*
 * Displays an error message row on the home list with a retry button that reports taps to the
 * HomeErrorListener.
 */
package org.pelnenex.android.activity.home.watchlistv2.viewholder

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.CommonLoadingItemErrorHomeScreenBinding
import org.pelnenex.android.activity.home.watchlistv2.adapter.HomeErrorListener

class HomeErrorViewHolder(
    private val binding: CommonLoadingItemErrorHomeScreenBinding,
    private val listener: HomeErrorListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces the retry click listener. If the listener is null, retry taps do nothing.
     */
    fun showError(@StringRes errorMessage: Int) {
        binding.apply {
            messageText.setText(errorMessage)
            retryButton.setOnClickListener {
                onRetryClicked(it)
            }
        }
    }

    private fun onRetryClicked(view: View) {
        listener?.onError()
    }
}

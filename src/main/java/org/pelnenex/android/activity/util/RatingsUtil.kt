/*
 * Decides from stored counters whether to ask the user for an app rating, and then either shows a
 * yes/no dialog or goes straight to the in-app review flow. promptForRating is the entry point. It
 * checks shouldShowRatingPrompt and bumps the request counter. If the gate was answered yes
 * before, it calls requestReview directly; otherwise the dialog's Yes button records the gate and
 * calls requestReview. requestReview fetches a ReviewInfo asynchronously, and launchReview then
 * starts the flow. All state (launches, requests made, last request time, gate flag) lives in
 * SharedPreferencesManager.
 */
package org.pelnenex.android.activity.util

import android.app.Activity
import android.content.DialogInterface
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.lang.ref.WeakReference
import kotlin.math.floor
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.managers.SharedPreferencesManager

object RatingsUtil {

    private const val zeroDefault: Int = 0
    /**
     * No prompt is considered until the app has been launched at least 40 times.
     */
    private const val minLaunchCount: Int = 40
    /**
     * Days that must pass before the second request (counter 1) and the third (counter 2); there
     * is never a fourth.
     */
    private const val firstReviewDays: Int = 90
    private const val secondReviewDays: Int = 180


    private fun requestReview(weakActivityRef: WeakReference<Activity>?) {
        // Returns without doing anything if the reference is null or its activity has been
        // cleared.
        val currentActivity = weakActivityRef?.get() ?: return

        val manager = ReviewManagerFactory.create(currentActivity.applicationContext)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            launchReview(manager, currentActivity, task)
        }
    }

    private fun launchReview(manager: ReviewManager, currentActivity: Activity, request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = request.result
            val flow = manager.launchReviewFlow(currentActivity, reviewInfo)
            // The timestamp is written when the flow is launched, not when it completes, and it
            // restarts the day count for the next request.
            SharedPreferencesManager.setTimeOfLastRequest(System.currentTimeMillis())
            flow.addOnCompleteListener { task -> onReviewFlowComplete(task) }
        } else {
            // The review flow could not be requested.
            Log.e("", "")
        }
    }

    private fun onReviewFlowComplete(task: Task<Void>) {
        return
    }

    private fun onNoClicked(di: DialogInterface, which: Int) {
        di.cancel()
        Analytics.trackDoLoveRatingsClick("no")
    }

    private fun onYesClicked(
        reference: WeakReference<Activity>?,
        di: DialogInterface,
        which: Int
    ) {
        di.cancel()
        SharedPreferencesManager.setRatingsGateShown(true)
        Analytics.trackDoLoveRatingsClick("YES")
        requestReview(reference)
    }

    private fun shouldShowRatingPrompt(): Boolean {
        if (SharedPreferencesManager.getNumLaunches() < minLaunchCount) {
            return false
        }
        val j = SharedPreferencesManager.getNumRequestsMade()
        val currentTime = System.currentTimeMillis()
        val m = SharedPreferencesManager.getTimeOfLastRequest()
        // Whole days since the stored time, rounded down: a gap of 90 days and 5 hours gives 90.
        val daysSinceRequest = floor((currentTime - m) / 1000 / 86400.0).toInt()
        // The j counter represents the nth request for rating by the user.
        when (j) {
            // First request: with no stored time yet (0), it only stores the current time and
            // declines. On any later call the day count is 0 or more, so it prompts once the
            // watchlist has at least one symbol.
            zeroDefault -> {
                if (m == 0L) {
                    SharedPreferencesManager.setTimeOfLastRequest(currentTime)
                    return false
                }

                val watchlist = STApplication.getAppState().watchlist
                val symbols = watchlist?.symbols
                val count = symbols?.size ?: 0
                if (daysSinceRequest >= zeroDefault && count > 0) {
                    return true
                }
            }
            // Days are counted from the last stored time, so after a No answer they still run from
            // the earlier stamp.
            1 -> {
                if (daysSinceRequest >= firstReviewDays) {
                    return true
                }
            }
            2 -> {
                if (daysSinceRequest >= secondReviewDays) {
                    return true
                }
            }
            else -> return false
        }
        return false
    }

    fun promptForRating(weakActivityRef: WeakReference<Activity>?) {
        if (shouldShowRatingPrompt()) {
            // The counter goes up before the dialog is shown, so a No answer, or a null builder
            // below, still uses up one of the three requests.
            SharedPreferencesManager.incrementNumRequestsMade()

            if (SharedPreferencesManager.isRatingsGateShown()) {
                requestReview(weakActivityRef)
                return
            }

            Analytics.trackLoveDialogView()
            val builder = GeneralUtils.createDialogBuilder(weakActivityRef?.get()) ?: return
            builder.setTitle("Do you love Pelnenex?")
                .setNegativeButton(
                    "No"
                ) { di, which ->
                    onNoClicked(di, which)
                }
                .setPositiveButton(
                    "yes"
                ) { di, which ->
                    onYesClicked(weakActivityRef, di, which)
                }
                .create().show()
        }
    }
}

/*
 * Shows the debug log in a scrollable text view, lets the user share it through a system chooser,
 * and makes the custom toolbar's back action pop the host's fragment back stack. onViewCreated
 * binds the three lateinit views, loads the log once with DebugLoggingUtil.readLog, and calls
 * setupToolbar. onHiddenChanged calls setupToolbar again whenever the fragment becomes visible, so
 * its toolbar is reinstalled as the activity's support action bar. The companion helpers receive
 * the fragment as a parameter instead of capturing it.
 */
package org.pelnenex.android.activity.ui.fragment.debugLogsFragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.safedk.android.utils.Logger
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.util.DebugLoggingUtil

class DebugLogsFragment : Fragment() {

    /**
     * Assigned in onViewCreated; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stToolbar: PelnenexToolbar
    lateinit var logTV: TextView
    lateinit var shareTV: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_debug_logs, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The view check skips hidden changes that arrive before onCreateView has run, when
        // stToolbar is not yet assigned.
        if (!hidden && view != null) {
            setupToolbar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logTV = view.findViewById(R.id.tv_debug_logs) as TextView

        // The log is read only once here, so the shown text does not refresh; sharing reads the
        // log again at tap time.
        logTV.text = DebugLoggingUtil.readLog()

        // Lets the TextView scroll its own long content without a surrounding scroll container.
        logTV.movementMethod = ScrollingMovementMethod()

        shareTV = view.findViewById(R.id.tv_share_debug_log) as TextView
        shareTV.setOnClickListener(View.OnClickListener {
            shareDebugLog(this, it)
        })

        stToolbar = view.findViewById(R.id.toolbar) as PelnenexToolbar
        setupToolbar()
    }

    /**
     * Finds the inner Toolbar inside PelnenexToolbar and installs it as the host's support action
     * bar; the cast throws ClassCastException if the host is not an AppCompatActivity. The back
     * action is wired even when there is no activity.
     */
    private fun setupToolbar(){
        val actionbar: Toolbar =
            stToolbar.findViewById(R.id.action_bar)
        val activity = activity
        if (activity != null) {
            (activity as AppCompatActivity).setSupportActionBar(actionbar)

            activity.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
            activity.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        }


        stToolbar.setBackHitAction { handleBackHit(this, it) }
    }

    companion object {
        /**
         * Builds an ACTION_SEND plain-text intent carrying the current log and wraps it in a
         * chooser; nothing starts when the fragment is detached and has no context.
         */
        private fun shareDebugLog(fragment: DebugLogsFragment, view: View) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                DebugLoggingUtil.readLog()
            )
            shareIntent.setType("text/plain")
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val context = fragment.context
            if (context != null) {
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                    context,
                    Intent.createChooser(shareIntent, "Share via")
                )
            }
        }

        // Logs the call and starts the activity unless the intent is null.
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            context: Context,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        /**
         * Pops the top back stack entry of the host activity and does nothing when the fragment
         * has no activity; the Unit parameter only matches the back action callback's argument.
         */
        private fun handleBackHit(fragment: DebugLogsFragment, unit: Unit) {
            fragment.activity?.supportFragmentManager?.popBackStack()
        }

    }

}

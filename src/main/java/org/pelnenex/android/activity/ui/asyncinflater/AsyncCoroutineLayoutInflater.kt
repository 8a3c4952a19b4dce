package org.pelnenex.android.activity.ui.asyncinflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Async inflater using coroutines.
 */
class AsyncCoroutineLayoutInflater(context: Context) : LifecycleEventObserver {

    /**
     * A supervisor job, so one failed inflation does not cancel the job or the other pending
     * inflations.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + job)
    private var fragment: Fragment? = null
    private lateinit var inflater: LayoutInflater
    private lateinit var context: Context

    init {
        setupContext(context)
    }

    companion object

    /**
     * Cancels the job and all of its child coroutines.
     */
    private fun cancelJobs() {
        // After cancel, a later inflate() starts an already cancelled coroutine, so its callback
        // never runs.
        job.cancel()
        job.cancelChildren()
    }

    private fun setupContext(context: Context) {
        this.context = context
        this.inflater = BasicInflater(context)

        // The fragment's view lifecycle is tried first, then the context's. With neither, nothing
        // cancels pending work automatically.
        val lifecycle = fragment?.viewLifecycleOwner?.lifecycle
            ?: (context as? LifecycleOwner)?.lifecycle
        if (lifecycle != null) {
            lifecycle.addObserver(this)
        } else {
            Timber.tag("AsyncCoroutineLayoutInflater")
                .d("Current context does not seem to have a Lifecycle, make sure to call `cancel()` in your onDestroy or other appropriate lifecycle callback.")
        }
    }

    /**
     * Inflates a layout resource, falling back to the main thread if inflation on the
     * current thread fails.
     *
     * @param resId  Layout resource ID to inflate
     * @param parent Optional parent used for the layout params
     */
    private suspend fun inflateView(
        resId: Int,
        parent: ViewGroup?
    ): View {
        return try {
            // attachToRoot is false, so parent only supplies layout params and the caller must add
            // the view itself.
            inflater.inflate(resId, parent, false)
        } catch (ex: RuntimeException) {
            // Retry on the UI thread
            Timber.tag("AsyncCoroutineLayoutInflater")
                .e("The background thread failed to inflate. Inflation falls back to the main thread. Error message=" + ex.message)
            // The same inflater is retried on Main. A second failure propagates out of the
            // coroutine.
            withContext(Dispatchers.Main) {
                inflater.inflate(resId, parent, false)
            }
        }
    }

    /**
     * Asynchronously inflates a view on a background thread and callbacks on the UI thread.
     */
    fun inflate(
        resId: Int,
        parent: ViewGroup?,
        callback: suspend (view: View) -> Unit
    ) {
        scope.launch {
            val view = inflateView(resId, parent)
            // If the scope is cancelled before this switch, withContext throws and the callback is
            // skipped.
            withContext(Dispatchers.Main) {
                callback(view)
            }
        }
    }

    /**
     * Automatically cancels the jobs when the lifecycle is destroyed
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancelJobs()
        }
    }

    private class BasicInflater(context: Context?) : LayoutInflater(context) {
        init {
            // The AppCompat delegate is installed as Factory2 so tags resolve as in normal
            // activity inflation.
            if (context is AppCompatActivity) {
                val delegate = context.delegate
                if (delegate is Factory2) {
                    LayoutInflaterCompat.setFactory2(this, delegate)
                }
            }
        }

        /**
         * Clones stay BasicInflater so the prefix lookup and factory setup carry over.
         */
        override fun cloneInContext(newContext: Context): LayoutInflater {
            return BasicInflater(newContext)
        }

        override fun onCreateView(
            name: String,
            attrs: AttributeSet
        ): View {
            // Prefixes are tried in order. A miss falls through to the base class, which tries
            // "android.view.".
            for (prefix in classPrefixes) {
                try {
                    val view = createView(name, prefix, attrs)
                    if (view != null) {
                        return view
                    }
                } catch (e: ClassNotFoundException) {
                    // In this case we want to let the base class take a crack
                    // at it.
                }
            }
            return super.onCreateView(name, attrs)
        }

        companion object {
            private val classPrefixes = arrayOf(
                "android.widget.",
                "android.webkit.",
                "android.app."
            )
        }
    }
}

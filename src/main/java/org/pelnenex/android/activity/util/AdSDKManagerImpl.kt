/*
 * Wraps AppLovin set-up behind AdSDKManager. initializeSelmeMexAndAppLovinSDK registers a
 * completion callback and then starts fetchAdConfiguration. The fetch refreshes a feature flag on
 * the I/O dispatcher, then, back on the main dispatcher, stores the result and calls that
 * callback. The callback starts initialise only when the flag is on and no start is running or
 * done. state records the SDK start so repeated calls do not overlap. cancel and onDestroy stop
 * pending fetches, and onDestroy also drops both listeners.
 */
package org.pelnenex.android.activity.util

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import timber.log.Timber

class AdSDKManagerImpl @Inject constructor(
    private val context: Context,
    private val featureFlagManager: FeatureFlagManagerV2
) : AdSDKManager {

    private enum class State { IDLE, INITIALIZING, SUCCESS, FAILED }

    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope, so later fetches can still
     * launch; the Main dispatcher runs the listeners on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var state = State.IDLE
    private var listener: AdSDKManagerListener? = null
    private var configurationCompleteListener: (() -> Unit)? = null

    override var configuration: AdSDKConfiguration? = null
        private set

    override fun setListener(listener: AdSDKManagerListener?) {
        this.listener = listener
    }

    override fun setOnConfigurationCompleteListener(listener: (() -> Unit)?) {
        configurationCompleteListener = listener
    }

    override fun fetchAdConfiguration() {
        scope.launch {
            val enabled = withContext(Dispatchers.IO) {
                featureFlagManager.refreshFeatureFlag(APP_LOVIN_MAX_SDK_FLAG)
            }
            configuration = AdSDKConfiguration(isSdkEnabled = enabled)
            configurationCompleteListener?.invoke()
        }
    }

    override fun initialise() {
        // Only INITIALIZING is refused here; a SUCCESS or FAILED state starts again, so a caller
        // wanting a single start checks notInitializingOrSuccess first.
        if (state == State.INITIALIZING) return
        state = State.INITIALIZING
        try {
            AppLovinSdk.getInstance(context.applicationContext).initializeSdk {
                state = State.SUCCESS
                listener?.onSdkInitialized()
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "AppLovin SDK initialisation failed")
            state = State.FAILED
        }
    }

    override fun managerAndListenerNotNull(listener: AdSDKManagerListener?): Boolean = listener != null

    override fun notInitializingOrSuccess(): Boolean = state != State.INITIALIZING && state != State.SUCCESS

    override fun cancel() {
        scope.coroutineContext.cancelChildren()
        // Resetting to IDLE lets a later initialise run even after an earlier start succeeded.
        state = State.IDLE
    }

    override fun initializeSelmeMexAndAppLovinSDK() {
        setOnConfigurationCompleteListener {
            if (configuration?.isSdkEnabled == true && notInitializingOrSuccess()) initialise()
        }
        fetchAdConfiguration()
    }

    override fun onDestroy() {
        scope.coroutineContext.cancelChildren()
        listener = null
        configurationCompleteListener = null
    }

    private companion object {
        const val TAG = "AdSDKManager"
        const val APP_LOVIN_MAX_SDK_FLAG = "core-1-2851-enable-app-lovin-max-sdk"
    }
}

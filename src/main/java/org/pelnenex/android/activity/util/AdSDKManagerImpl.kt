package org.pelnenex.android.activity.util

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import timber.log.Timber

/**
 * Reads the AppLovin MAX flag into the configuration and starts the AppLovin SDK when asked.
 */
class AdSDKManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val featureFlagManager: FeatureFlagManagerV2,
) : AdSDKManager {

    private enum class State { IDLE, INITIALIZING, SUCCESS }

    private var state = State.IDLE
    private var listener: AdSDKManagerListener? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var configurationJob: Job? = null

    override var configuration: AdSDKConfiguration? = null
        private set

    private suspend fun loadConfiguration(): AdSDKConfiguration =
        AdSDKConfiguration(isSdkEnabled = featureFlagManager.refreshFeatureFlag(APP_LOVIN_MAX_SDK_FLAG)).also {
            configuration = it
        }

    override fun fetchAdConfiguration() {
        configurationJob?.cancel()
        configurationJob = scope.launch { loadConfiguration() }
    }

    override fun initialise() {
        // A start already under way or finished is not repeated.
        if (!notInitializingOrSuccess()) return
        state = State.INITIALIZING
        AppLovinSdk.getInstance(context).initializeSdk { _ ->
            state = State.SUCCESS
            Timber.tag(TAG).i("AppLovin SDK initialised")
            listener?.onSdkInitialized()
        }
    }

    override fun initializeSelmeMexAndAppLovinSDK() {
        configurationJob?.cancel()
        configurationJob = scope.launch {
            if (loadConfiguration().isSdkEnabled) initialise()
        }
    }

    override fun setListener(listener: AdSDKManagerListener?) {
        this.listener = listener
    }

    // The manager is this instance, so only the caller's listener can be missing.
    override fun managerAndListenerNotNull(listener: AdSDKManagerListener?): Boolean =
        listener != null

    override fun notInitializingOrSuccess(): Boolean =
        state != State.INITIALIZING && state != State.SUCCESS

    override fun cancel() {
        // Drops a start that never reported back, so the next initialise may try again.
        configurationJob?.cancel()
        if (state == State.INITIALIZING) state = State.IDLE
    }

    override fun onDestroy() {
        listener = null
        scope.cancel()
    }

    private companion object {
        const val TAG = "AdSDKManager"
        const val APP_LOVIN_MAX_SDK_FLAG = "core-1-2851-enable-app-lovin-max-sdk"
    }
}

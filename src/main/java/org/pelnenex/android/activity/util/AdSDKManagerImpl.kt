package org.pelnenex.android.activity.util

import android.content.Context
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import timber.log.Timber

/**
 * The SDK is enabled by the ad SDK feature flag. Initialisation runs once per process unless it
 * failed or was cancelled; the listener attached at the time is told when it succeeds.
 */
class AdSDKManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val featureFlagManager: FeatureFlagManagerV2
) : AdSDKManager {

    private enum class State { IDLE, INITIALIZING, SUCCESS, FAILED }

    private var state = State.IDLE
    private var listener: AdSDKManagerListener? = null
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override var configuration: AdSDKConfiguration? = null
        private set

    override fun setListener(listener: AdSDKManagerListener?) {
        this.listener = listener
    }

    override fun fetchAdConfiguration() {
        scope.launch {
            val enabled = runCatching { featureFlagManager.isFeatureFlagEnabled(AD_SDK_FLAG) }
                .onFailure { Timber.tag(TAG).e(it, "Ad configuration not fetched") }
                .getOrNull()
            configuration = AdSDKConfiguration(enabled.toBoolean())
        }
    }

    override fun initialise() {
        if (state == State.INITIALIZING || state == State.SUCCESS) return
        state = State.INITIALIZING
        try {
            val initConfig = AppLovinSdkInitializationConfiguration.builder(SDK_KEY, context)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .build()
            AppLovinSdk.getInstance(context).initialize(initConfig) {
                if (state == State.INITIALIZING) {
                    state = State.SUCCESS
                    listener?.onSdkInitialized()
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Ad SDK initialisation failed")
            state = State.FAILED
        }
    }

    override fun initializeSdk(listener: AdSDKManagerListener?) {
        setListener(listener)
        initialise()
    }

    override fun initializeSelmeMexAndAppLovinSDK() {
        initialise()
    }

    override fun managerAndListenerNotNull(listener: AdSDKManagerListener?): Boolean = listener != null

    /** Idle or initialised: initialising again has no side effects. */
    override fun notInitializingOrSuccess(): Boolean = state == State.IDLE || state == State.SUCCESS

    override fun cancel() {
        if (state == State.INITIALIZING || state == State.FAILED) state = State.IDLE
    }

    override fun onDestroy() {
        listener = null
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    private companion object {
        const val TAG = "AdSDKManager"
        const val AD_SDK_FLAG = "ad-sdk-enabled"
        const val SDK_KEY = "APPLOVIN_SDK_KEY_PLACEHOLDER"
    }
}

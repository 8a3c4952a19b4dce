package org.pelnenex.android.activity.featureflag.manager

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.featureflag.data.AnonymousUserFeatureFlagResponse
import org.pelnenex.android.activity.featureflag.data.FeatureFlagResponse
import org.pelnenex.android.activity.featureflag.data.FeatureFlagsUiState
import org.pelnenex.android.activity.featureflag.data.FeatureMetaData
import org.pelnenex.android.activity.featureflag.mapper.FeatureFlagMapper
import org.pelnenex.android.activity.featureflag.model.FeatureFlagRequest
import org.pelnenex.android.activity.featureflag.repository.FeatureFlagsRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class FeatureFlagManagerV2Impl(
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val featureFlagMapper: FeatureFlagMapper,
    private val networkStateHandler: NetworkStateHandler
) : FeatureFlagManagerV2 {

    /**
     * Saves every entry of the feature flag response to the repository.
     *
     * @param flagsMap A map where keys are flag names and values are Boolean, String, Double, Int or Map objects.
     * - For Boolean values, they are saved as feature flags.
     * - For String, Double and Int values, they are saved as feature metadata.
     * - For Map values, they are converted to JSON and saved as feature metadata.
     */
    private suspend fun processFeatureFlagsResponse(flagsMap: Map<String, Any>) {
        for ((key, value) in flagsMap) {
            // There is no else branch, so values of any other type (Long, null, lists) are skipped
            // without saving or logging.
            when (value) {
                is Boolean -> {
                    featureFlagsRepository.saveFeatureFlag(key, value)
                }

                is String -> {
                    val metaValue = FeatureMetaData(flagName = key, stringValue = value)
                    featureFlagsRepository.saveFeatureMetaData(metaValue)
                }

                is Double -> {
                    val metaValue = FeatureMetaData(flagName = key, doubleValue = value)
                    featureFlagsRepository.saveFeatureMetaData(metaValue)
                }

                is Int -> {
                    val metaValue = FeatureMetaData(flagName = key, integerValue = value)
                    featureFlagsRepository.saveFeatureMetaData(metaValue)
                }

                is LinkedTreeMap<*, *> -> {
                    Timber.tag("FeatureFlagDB").i("$key value is Map - $value")
                    // Re-serialised so the nested map can be stored as a single JSON string and
                    // rebuilt later by the mapper.
                    val jsonString = Gson().toJson(value)
                    val metaValue = FeatureMetaData(flagName = key, jsonString = jsonString)
                    featureFlagsRepository.saveFeatureMetaData(metaValue)
                }
            }
        }
    }

    /**
     * Processes the anonymous user feature flag response and saves the boolean feature flags to the repository.
     *
     * @param response The response object containing the anonymous user feature flags. It should contain a map where
     *                 the keys are flag names and the values are objects representing the flag statuses.
     *                 Only boolean values are processed and saved.
     */
    private suspend fun processAnonymousFeatureFlagResponse(response: AnonymousUserFeatureFlagResponse) {
        // A response with no data saves nothing but still reports FetchAnonymousFlagsSuccess.
        val featureFlagsResponse = response.data ?: return

        for ((flagName, flagStatus) in featureFlagsResponse) {
            // Non-Boolean entries are dropped here, although they remain in the response passed to
            // the success state.
            if (flagStatus is Boolean) {
                featureFlagsRepository.saveFeatureFlag(flagName, flagStatus)
            }
        }
    }

    /**
     * Processes the legacy feature flag response and saves the feature flags to the repository.
     *
     * @param response The response object containing the legacy feature flags.
     */
    private suspend fun processLegacyFeatureFlagsResponse(response: FeatureFlagResponse) {
        response.featureFlags.forEach { (flagName, flagStatus) ->
            featureFlagsRepository.saveFeatureFlag(flagName, flagStatus)
        }
    }

    /**
     * Fetches legacy feature flags from the repository.
     *
     * @param appVersion app version
     */
    override suspend fun fetchLegacyFeatureFlags(appVersion: String) {
        Timber.tag("FeatureFlagsRedesign").i("fetchLegacyFeatureFlags called")

        // The UIState produced here is discarded; callers see no success or failure from this
        // method.
        networkStateHandler.doGetData {
            featureFlagsRepository.getLegacyFeatureFlags(appVersion)?.let {
                processLegacyFeatureFlagsResponse(it)

                Timber.tag("FeatureFlagsRedesign")
                    .i("fetchLegacyFeatureFlags returns Success")

                // The V1 manager is only updated after every legacy flag has been saved.
                FeatureFlagManager.instance.updateLegacyFeatureFlags(it)

                FeatureFlagsUiState.FetchLegacyFlagsSuccess
            }.orElseCompute {
                Timber.tag("FeatureFlagsRedesign")
                    .i("fetchLegacyFeatureFlags returns failed")
                FeatureFlagsUiState.FetchFlagsFailed
            } as UIState
        }
    }

    override suspend fun getStringMetaDataForFlag(featureFlagName: String): String? {
        return featureFlagsRepository.getFeatureMetaData(featureFlagName)?.stringValue
    }

    override suspend fun fetchFeatureFlags(request: FeatureFlagRequest): UIState {
        Timber.tag("FeatureFlagsRedesign").i("fetchFeatureFlags called")

        return networkStateHandler.doGetData({
            Timber.tag("FeatureFlagsRedesign")
                .i("onError fetchFeatureFlags returns failed")
            // Runs in a new scope, so the cache reload is not awaited and outlives the caller;
            // FetchFlagsFailed is returned before the V1 manager is refilled.
            CoroutineScope(Dispatchers.Default).launch { updateDBCachedDataToFFManagerV1() }
            FeatureFlagsUiState.FetchFlagsFailed
        }) {
            // A null response and a null data map both fall through to FetchFlagsFailed. Flags are
            // persisted before the V1 manager is updated.
            featureFlagsRepository.getFeatureFlags(request)?.data?.let {
                processFeatureFlagsResponse(it)

                Timber.tag("FeatureFlagsRedesign")
                    .i("fetchFeatureFlags returns Success")

                FeatureFlagManager.instance.updateFeatureFlags(it)

                FeatureFlagsUiState.FetchFeatureFlagsSuccess
            }.orElseCompute {
                Timber.tag("FeatureFlagsRedesign")
                    .i("fetchFeatureFlags returns failed")

                FeatureFlagsUiState.FetchFlagsFailed
            } as UIState
        }
    }

    /**
     * When feature flags are failed to fetch, we get it from the database and update the FFManager.
     */
    private suspend fun updateDBCachedDataToFFManagerV1() {
        val allCachedStringData = featureFlagsRepository.getAllStoredFeatureFlags()
        val allCachedJsonData = featureFlagsRepository.getAllFeatureMetaData()
        val featureFlags = mutableMapOf<String, Any>()

        allCachedStringData?.forEach { flag ->
            featureFlags[flag.flagName] = flag.flagStatus
        }

        // Order matters: later branches overwrite earlier ones for the same name, so jsonString
        // wins over stringValue, which wins over integerValue, then doubleValue. Metadata also
        // replaces a Boolean flag of the same name stored above.
        allCachedJsonData?.forEach { jsonData ->
            if (jsonData.doubleValue != null) {
                featureFlags[jsonData.flagName] = jsonData.doubleValue
            }

            if (jsonData.integerValue != null) {
                featureFlags[jsonData.flagName] = jsonData.integerValue
            }

            if (jsonData.stringValue != null) {
                featureFlags[jsonData.flagName] = jsonData.stringValue
            }

            if (jsonData.jsonString != null) {
                // The mapper result must be a LinkedTreeMap, the same map type the live response
                // path recognises; any other type throws a ClassCastException here.
                featureFlags[jsonData.flagName] = featureFlagMapper(jsonData.jsonString) as LinkedTreeMap<*, *>
                Timber.tag("FeatureFlagDB").d("${jsonData.flagName} value is Map - ${featureFlags[jsonData.flagName]}")
            }
        }

        // With nothing cached, the V1 manager keeps whatever values it already holds instead of
        // being cleared.
        if (featureFlags.isNotEmpty()) {
            FeatureFlagManager.instance.updateFeatureFlags(featureFlags)
        }
    }

    override suspend fun getJsonStringMetaDataForFlag(featureFlagName: String): String? {
        return featureFlagsRepository.getFeatureMetaData(featureFlagName)?.jsonString
    }

    override suspend fun getDoubleMetaDataForFlag(featureFlagName: String): Double? {
        return featureFlagsRepository.getFeatureMetaData(featureFlagName)?.doubleValue
    }

    override suspend fun isFlagEnabled(featureFlagName: String): Boolean {
        // A flag that was never stored counts as disabled.
        return featureFlagsRepository.getStoredFeatureFlag(featureFlagName) ?: false
    }

    override suspend fun fetchAnonymousFeatureFlags(): UIState {
        Timber.tag("FeatureFlagsRedesign").i("fetchAnonymousFeatureFlags called")

        return networkStateHandler.doGetData {
            featureFlagsRepository.getAnonymousFeatureFlags()?.let {
                processAnonymousFeatureFlagResponse(it)

                Timber.tag("FeatureFlagsRedesign").i("fetchAnonymousFeatureFlags returns Success")

                FeatureFlagsUiState.FetchAnonymousFlagsSuccess(it)
            }.orElseCompute {
                Timber.tag("FeatureFlagsRedesign")
                    .i("fetchAnonymousFeatureFlags returns failed")
                FeatureFlagsUiState.FetchFlagsFailed
            } as UIState
        }
    }
}

/*
 * Acts as the process-wide controller for the SDK life cycle. initialize moves the status from
 * NOT_INITIALIZED or ERROR to LOADING, waits for any pending reset, and builds the storage,
 * configuration, geolocation, consent, database, envelope and eCST helpers. loadSdk then fetches
 * the configuration, picks a legal rule and checks consent for it; only with consent does it
 * create the Bloom filter and deal ID providers before marking the SDK READY. syncFilters and the
 * identifier-based getEnvelope refuse work unless the status is READY, and they merge duplicate
 * requests in waiting lists that the dispatch methods drain and clear. All state sits in mutable
 * fields shared by Main and IO coroutines: resetSdk tears it down, and a consent preference change
 * resets the SDK and initializes it again with the configuration it held.
 */
package com.selmemex.ats

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import com.selmemex.ats.bloomfilters.BloomFilterCache
import com.selmemex.ats.bloomfilters.BloomFilterNetworkProvider
import com.selmemex.ats.bloomfilters.BloomFilterProvider
import com.selmemex.ats.callbacks.LRAtsManagerCallback
import com.selmemex.ats.callbacks.LRBloomFilterSyncCallback
import com.selmemex.ats.callbacks.LRCompletionHandlerCallback
import com.selmemex.ats.callbacks.LRDealIDCallback
import com.selmemex.ats.callbacks.LRECSTCallback
import com.selmemex.ats.callbacks.LREnvelopeCallback
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.database.DatabaseManager
import com.selmemex.ats.deal.DealIDProvider
import com.selmemex.ats.ecst.ECSTProvider
import com.selmemex.ats.envelopes.EnvelopeNetworkProvider
import com.selmemex.ats.envelopes.EnvelopeProvider
import com.selmemex.ats.geolocation.GeolocationProvider
import com.selmemex.ats.model.BloomFilterSyncStatus
import com.selmemex.ats.model.DealIDResult
import com.selmemex.ats.model.DealIDStatus
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LREvent
import com.selmemex.ats.model.LRIdentifierData
import com.selmemex.ats.model.LReCSTData
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.model.SdkStatus
import com.selmemex.ats.persistance.SharedPreferencesStorage
import com.selmemex.ats.storage.ConfigurationStorage
import com.selmemex.ats.util.ConsentHandler
import com.selmemex.ats.util.ConsentTypeProvider
import com.selmemex.ats.util.Constants
import com.selmemex.ats.util.SelmeMexLoggingHandler
import com.selmemex.ats.util.NetworkHandler
import com.selmemex.ats.util.logDebug
import com.selmemex.ats.util.logError
import com.selmemex.ats.util.logException
import com.selmemex.ats.util.logInfo
import com.selmemex.ats.util.logWarning
import java.io.File
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.Delegates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every field below lives in one object, so all callers in the process share it; the Context is
 * kept in a field, which is what the lint suppression covers.
 */
@SuppressLint("StaticFieldLeak")
object LRAtsManagerHelper {

    /**
     * Handles of launched coroutines are kept so that cancelJobs can stop them later.
     */
    private var sdkLoadJob: Job? = null
    private var bloomFilterSyncJob: Job? = null
    private var envelopeJob: Job? = null
    private var pendingDealIdJob: Job? = null
    private var pendingEnvelopeJob: Job? = null
    private var envelopeRequestJob: Job? = null
    /**
     * cancelJobs does not cancel this job; instead, initialize and onConsentChanged join it so
     * that no setup overlaps a running data wipe.
     */
    private var resetJob: Job? = null
    /**
     * Read by setup, reset and logging. When it is null, createAndSetupProviders reports an error
     * and clears state, and deleteSDKData returns without deleting anything.
     */
    internal var context: Context? = null
    /**
     * initialize compares this with equals to decide whether a repeated call matches the running
     * or finished load; resetSdk sets it back to null.
     */
    internal var configuration: LRAtsConfiguration? = null
    /**
     * These providers are readable inside the module but replaced only here; clearSdkState sets
     * all of them to null.
     */
    internal var envelopeProvider: EnvelopeProvider? = null
        private set
    internal var sharedPreferencesStorage: SharedPreferencesStorage? = null
        private set
    internal var geolocationProvider: GeolocationProvider? = null
        private set
    internal var bloomFilterProvider: BloomFilterProvider? = null
        private set
    internal var configurationProvider: ConfigurationProvider? = null
        private set
    internal var ecstProvider: ECSTProvider? = null
        private set
    private var configurationStorage: ConfigurationStorage? = null
    private var databaseManager: DatabaseManager? = null
    private var dealIdProvider: DealIDProvider? = null
    private var networkHandler: NetworkHandler? = null
    /**
     * loadSdk sets this from determineLegalRule, and checkUsp1Consent overwrites it with USP1
     * whenever it runs, including as the GPP fallback.
     */
    internal var legalRule: LegalRule? = null
    /**
     * When true and neither GDPR branch matches, determineLegalRule picks NONE, and
     * checkConsentForRule then returns this same flag, so consent passes.
     */
    internal var consentOverride: Boolean = false
    internal var debugMode: Boolean = false
    /**
     * Receives events and errors that are posted to the main dispatcher; clearCallback sets it to
     * null.
     */
    var atsCallback: LRAtsManagerCallback? = null
    private var bloomFilterSyncStatus: BloomFilterSyncStatus? = null
    private var dealIdStatus: DealIDStatus? = null
    /**
     * Serialises the body of a Bloom filter sync started by syncFilters; the refresh inside
     * loadSdk runs without taking this lock.
     */
    private val mutex = Mutex()
    /**
     * The observer acts only on a real change. Enabling moves the status to NOT_INITIALIZED so
     * that initialize accepts a new call. Disabling sets DISABLED, sends the event and then
     * cancels the running jobs.
     */
    internal var isDisabled by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            if (new) {
                sdkStatus = SdkStatus.DISABLED
                dispatchEvent(LREvent.DISABLED)
                cancelJobs()
                logInfo("SDK has been disabled")
            } else {
                sdkStatus = SdkStatus.NOT_INITIALIZED
                logInfo("SDK has been enabled. Please initialize it in order to start using it again.")
            }
        }
    }
    /**
     * initialize, syncFilters and getEnvelope all branch on this value. It is written from both
     * Main and IO coroutines, for example by resetSdk and by the failure path of initialize.
     */
    internal var sdkStatus: SdkStatus = SdkStatus.NOT_INITIALIZED
        private set
    private var consentHandler: ConsentHandler? = null
    private var consentTypeProvider: ConsentTypeProvider? = null

    /**
     * Returns the same text that defaultHeaders sends as the SDK version header.
     */
    val sdkVersion: String
        get() = "3.1.0"

    /**
     * addLifecycleListener registers this on the process lifecycle during every initialize setup.
     */
    private val backgroundObserver = LRBackgroundObserver()
    /**
     * syncFilters starts a job only when this list is empty. dispatchBloomFilterResult copies and
     * clears it before notifying, so callbacks added during notification wait for the next
     * dispatch. Null entries are allowed.
     */
    private val pendingBloomFilterCallbacks = ArrayList<LRBloomFilterSyncCallback?>()
    /**
     * Keys match by equals and hashCode of the identifier data. One entry stands for one fetch in
     * flight, and every callback queued under that key receives the fetch's result.
     */
    private val envelopeRequestsOnHold: ConcurrentHashMap<LRIdentifierData, ArrayList<LREnvelopeCallback>> =
        ConcurrentHashMap()
    /**
     * Keyed by the hashed value of the eCST data; dispatchEcstResult drains the list for a key and
     * removes the entry.
     */
    private val ecstRequestsOnHold: ConcurrentHashMap<String, ArrayList<LRECSTCallback>> =
        ConcurrentHashMap()
    /**
     * Keyed by the identifier string; queueDealIdCallback adds to it, and dispatchDealIdResult
     * takes an entry out and answers it.
     */
    private val dealIdRequestsOnHold = HashMap<String, ArrayList<LRDealIDCallback>>()
    /**
     * Holds callbacks from initialize calls that wait for the current load; dispatchCompletion
     * notifies a copy of the list and then clears it.
     */
    private val completionCallbacks = ArrayList<LRCompletionHandlerCallback>()
    /**
     * The listener is held in a field because SharedPreferences keeps listeners only weakly, so a
     * listener held only in a local variable could be collected.
     */
    private var preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    /**
     * These are the fixed parameters that buildRequestParams sends with every Bloom filter fetch.
     */
    private val defaultHeaders =
        mapOf(
            "lr-ats-sdk-version" to "3.1.0",
            "OS-Name" to "Android",
            "OS-Version" to "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
        )

    /**
     * Selects the GDPR or the CCPA country list by isGdpr and tests whether it contains the cached
     * geolocation country. A missing configuration, targeting block or list gives false. Example:
     * with GDPR countries DE and FR and a cached country of FR, isCountryInLegislation(true)
     * returns true.
     */
    private fun isCountryInLegislation(isGdpr: Boolean): Boolean {
        logDebug("Your country and region is: ${geolocationProvider?.getCachedGeolocation()}")
        return (if (isGdpr) {
            configurationProvider?.getConfiguration()?.geoTargeting?.gdpr
        } else {
            configurationProvider?.getConfiguration()?.geoTargeting?.ccpa
        })?.countries?.contains(
            geolocationProvider?.getCachedGeolocation()?.country
        ) ?: false
    }

    /**
     * Cancels every stored job except resetJob, because resetSdk calls this from inside that job.
     * The handles stay set, and cancelling a job that has already finished has no effect.
     */
    private fun cancelJobs() {
        sdkLoadJob?.cancel()
        bloomFilterSyncJob?.cancel()
        envelopeJob?.cancel()
        pendingDealIdJob?.cancel()
        pendingEnvelopeJob?.cancel()
        envelopeRequestJob?.cancel()
    }

    /**
     * Records ERROR and answers only the given callback. The pending list is left alone, so a sync
     * that is already running keeps its queued callbacks.
     */
    private fun failBloomFilterSync(
        errorMessage: String,
        callback: LRBloomFilterSyncCallback?
    ) {
        bloomFilterSyncStatus = BloomFilterSyncStatus.ERROR
        logError(errorMessage)
        callback?.onSyncResult(null, LRError(errorMessage))
    }

    /**
     * Builds fresh storage and database objects from the context rather than using the fields, so
     * the wipe does not depend on them. It removes every key in the ATS key enum, the stored
     * configuration file, the Bloom filter and log directories, and four groups of database
     * records.
     */
    private suspend fun deleteSDKData(){
        val context = this.context ?: return
        val configurationStorage = ConfigurationStorage(context)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val encryptedSharedPreferences =
            context.applicationContext?.getSharedPreferences(
                "com.selmemex.ats.preferences",
                Context.MODE_PRIVATE
            )
        val sharedPreferencesStorage =
            SharedPreferencesStorage(
                sharedPreferences,
                encryptedSharedPreferences
            )
        val databaseManager = DatabaseManager(context, false)
        Constants.ATSKeys.values().forEach {
            sharedPreferencesStorage.remove(it.value)
        }
        configurationStorage.deleteFile(context.filesDir?.absolutePath?.let { "$it/ats_on_device_selmemex.json/" })
        configurationStorage.deleteDirectory(context.filesDir?.absolutePath + "/bloom_filters/")
        configurationStorage.deleteDirectory(context.filesDir?.absolutePath + "/logs/")
        databaseManager.clearBloomFilters()
        databaseManager.clearIdentifiers()
        databaseManager.clearIdentifierDeals()
        databaseManager.clearEnvelopes()
    }

    /**
     * Sets USP1 as the active rule as a side effect, then passes the stored US privacy string to
     * the consent handler; a null handler counts as no consent.
     */
    private fun checkUsp1Consent(): Boolean {
        legalRule = LegalRule.USP1
        return consentHandler?.checkCcpaConsent(sharedPreferencesStorage?.getUsPrivacyString()) == true
    }

    /**
     * Yields null when no consent handler exists or when the handler returns null for the cached
     * region; checkConsentForRule then falls back to the US privacy string.
     */
    private fun checkGppConsent(): Boolean? =
        consentHandler?.getRegionConsent(geolocationProvider?.getCachedGeolocation())

    /**
     * Drops every provider and helper but leaves the configuration, status, context and waiting
     * lists untouched; resetSdk clears the configuration and status itself.
     */
    private fun clearSdkState() {
        bloomFilterProvider = null
        dealIdProvider = null
        ecstProvider = null
        envelopeProvider = null
        configurationProvider = null
        geolocationProvider = null
        consentHandler = null
        consentTypeProvider = null
        databaseManager = null
        networkHandler = null
        configurationStorage = null
        sharedPreferencesStorage = null
    }

    /**
     * One storage object feeds the configuration provider, the consent handler and the consent
     * type provider. The envelope provider shares the database manager and the configuration
     * provider, and the eCST provider in turn uses the envelope provider. The Bloom filter and
     * deal ID providers stay null until setupProviders runs after consent passes. The envelope
     * provider starts without a network provider.
     */
    private fun createAndSetupProviders(lrConfiguration: LRAtsConfiguration) {
        // Without a context nothing is built: the error is reported and earlier state is cleared.
        // initialize then still calls loadSdk, and fetchConfiguration finds no provider and no
        // timestamp and throws.
        val context = this.context
            ?: return dispatchError(LRError("Application context is not available")).also {
                clearSdkState()
            }
        // The configuration client's base path contains the configID, so each configID reads from
        // its own path.
        val retrofitClient = RetrofitClient("https://config.ats.example/${lrConfiguration.configID}/")
        // The storage combines the app's default preferences with a private preferences file of
        // the SDK, and every consent and configuration read below goes through it.
        sharedPreferencesStorage =
            SharedPreferencesStorage(
                PreferenceManager.getDefaultSharedPreferences(context),
                context.applicationContext?.getSharedPreferences(
                    "com.selmemex.ats.preferences",
                    Context.MODE_PRIVATE
                )
            )
        configurationStorage = ConfigurationStorage(context)
        configurationProvider =
            ConfigurationProvider(retrofitClient, configurationStorage, sharedPreferencesStorage)
        geolocationProvider =
            GeolocationProvider(RetrofitClient("https://geo.ats.example"))
        // The handler is seeded with the consent strings stored at setup time; later preference
        // changes update it through hasConsentForKey.
        consentHandler =
            ConsentHandler(
                sharedPreferencesStorage?.getUsPrivacyString(),
                sharedPreferencesStorage?.getTcfPurposeConsents(),
                sharedPreferencesStorage?.getTcfVendorConsents(),
                sharedPreferencesStorage?.getGppString(),
                sharedPreferencesStorage
            )
        consentTypeProvider = ConsentTypeProvider(sharedPreferencesStorage)
        databaseManager = DatabaseManager(context)
        // Both are set to null so that setupProviders builds them again after a fresh consent
        // check.
        bloomFilterProvider = null
        dealIdProvider = null
        // A missing connectivity service makes this non-null cast throw, and the catch in
        // initialize turns that into an ERROR status.
        networkHandler =
            NetworkHandler(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        envelopeProvider = EnvelopeProvider(
            networkProvider = null,
            databaseManager = databaseManager,
            configurationProvider = configurationProvider
        )
        ecstProvider =
            ECSTProvider(
                retrofitClient = RetrofitClient("https://ecst.ats.example/api/"),
                configurationProvider = configurationProvider,
                envelopeProvider = envelopeProvider
            )
    }

    /**
     * The first matching branch wins. GDPR (all countries, or the cached country listed) is tested
     * before consentOverride, so the override does not bypass GDPR. GPP comes next for US users
     * with a stored GPP string, then USP1 by the same all-or-listed test, and otherwise NONE. A
     * null allCountries matches neither branch. Example: GDPR not global and DE not listed,
     * override off, country US and a non-blank GPP string give GPP.
     */
    private fun determineLegalRule(): LegalRule = when {
        configurationProvider?.getConfiguration()?.geoTargeting?.gdpr?.allCountries == true -> LegalRule.GDPR
        configurationProvider?.getConfiguration()?.geoTargeting?.gdpr?.allCountries == false &&
            isCountryInLegislation(true) -> LegalRule.GDPR
        consentOverride -> LegalRule.NONE
        isGppUsRegion() -> LegalRule.GPP
        configurationProvider?.getConfiguration()?.geoTargeting?.ccpa?.allCountries == true -> LegalRule.USP1
        configurationProvider?.getConfiguration()?.geoTargeting?.ccpa?.allCountries == false &&
            isCountryInLegislation(false) -> LegalRule.USP1
        else -> LegalRule.NONE
    }

    /**
     * True only when the cached country is exactly US and a non-blank GPP string is stored.
     */
    private fun isGppUsRegion() = geolocationProvider?.getCachedGeolocation()?.country == "US" && hasStoredKey()

    /**
     * NONE passes only when consentOverride is set. GPP uses the GPP answer and, only when that is
     * null, falls back to the US privacy string, which also changes legalRule to USP1.
     */
    private fun checkConsentForRule(rule: LegalRule): Boolean {
        logDebug("Checking consent for ${rule.logMessage}...")
        return when (rule) {
            LegalRule.GDPR -> checkGdprConsent()
            LegalRule.USP1 -> checkUsp1Consent()
            LegalRule.NONE -> consentOverride
            LegalRule.GPP -> checkGppConsent() ?: checkUsp1Consent()
        }
    }

    /**
     * Merges the fixed headers with the config ID and the cached country and region, using N/A for
     * any missing value. Example: with no cached geolocation, both location entries are N/A.
     */
    private fun buildRequestParams(): Map<String, String> {
        val cnc = geolocationProvider?.getCachedGeolocation()
        val sdkDefaultRequestParams =
            mapOf(
                "sdkConfigId" to (configuration?.configID ?: "N/A"),
                "geo-location-country" to (cnc?.country ?: "N/A"),
                "geo-location-state" to (cnc?.region ?: "N/A")
            )
        return defaultHeaders + sdkDefaultRequestParams
    }

    /**
     * The configuration is captured before resetSdk because the reset coroutine sets the field to
     * null.
     */
    private fun onConsentChanged() {
        val heldConfiguration = configuration
        resetSdk()
        // resetJob is read right after resetSdk assigned it, so the join below waits for this very
        // reset, which ends with the status at NOT_INITIALIZED.
        val pendingReset = resetJob
        // Reinitializes with the configuration held before the reset, once the reset has
        // finished, and the completion result is discarded.
        heldConfiguration?.let {
            CoroutineScope(Dispatchers.Main).launch {
                pendingReset?.join()
                initialize(it) { result, error ->
                    // no-op
                }
            }
        }
        logDebug("User consent has been changed. SDK is automatically reinitialized.")
    }

    /**
     * Logs at once but posts the callback to the main dispatcher; if atsCallback is null when the
     * post runs, the error is dropped.
     */
    private fun dispatchError(error: LRError) {
        logError(error.message)
        CoroutineScope(Dispatchers.Main).launch {
            atsCallback?.onError(error)
        }
    }

    /**
     * Posted to the main dispatcher like errors, so events reach the host after the current
     * main-thread work.
     */
    private fun dispatchEvent(event: LREvent) {
        CoroutineScope(Dispatchers.Main).launch {
            atsCallback?.onEvent(event)
        }
    }

    /**
     * Returns false without any fetch when no API key is set. Otherwise it fetches the filters and
     * then asks for the sync status, passing true as the offline flag when the network handler
     * reports no connection; a null handler counts as online. Any status other than FULL,
     * including null from a missing provider, counts as needing a refresh.
     */
    private suspend fun needToRefreshBloomFilters(): Boolean {
        if (!hasApiKey()) return false
        bloomFilterProvider?.fetchBloomFilters(buildRequestParams())
        val status = bloomFilterProvider?.getSyncStatus(networkHandler?.isOnline()?.not() ?: false)
        bloomFilterSyncStatus = status
        return status != BloomFilterSyncStatus.FULL
    }

    /**
     * Turns file logging on or off from the configuration and points the handler at the logs
     * folder under filesDir. When the flag is not true, including when it is null, the logs
     * directory is deleted in the background, so turning logging off also discards earlier log
     * files.
     */
    private fun setupLoggingToFile() {
        SelmeMexLoggingHandler.setFileLoggingEnabled(configuration?.logToFileEnabled)
        try {
            SelmeMexLoggingHandler.setLogDirectory(File("${context?.filesDir?.absolutePath}/logs/"))
        } catch (nullPointerException: NullPointerException) {
            // Only a NullPointerException from setting the directory is reported, and setup
            // continues either way.
            nullPointerException.localizedMessage?.let {
                dispatchError(LRError(it))
            }
        }

        if (configuration?.logToFileEnabled != true) {
            CoroutineScope(Dispatchers.IO).launch {
                configurationStorage?.deleteDirectory("${context?.filesDir?.absolutePath}/logs/")
            }
        } else logInfo("Logging is enabled. Location of the log files is ${context?.filesDir?.absolutePath}/logs/")
    }

    /**
     * Adds the network provider once, and later calls find it set and do nothing. While the
     * configuration explicitly marks the placement as not approved, nothing is added and the
     * network provider stays null. A null configuration does not count as unapproved.
     */
    private fun setupEnvelopeProvider() {
        if (envelopeProvider?.networkProvider == null) {
            if (configurationProvider?.getConfiguration()?.isPlacementApproved == false) {
                logInfo("Placement is still not approved. Please consult your Examplecorp representative for a valid placement.")
                return
            }
            envelopeProvider?.networkProvider =
                EnvelopeNetworkProvider(
                    retrofitClient = RetrofitClient("https://envelope.ats.example/api/"),
                    configurationProvider = configurationProvider,
                    consentTypeProvider = consentTypeProvider
                )
        }
    }

    /**
     * A null configuration, a null key or an empty key all give false.
     */
    private fun hasApiKey() = configuration?.apiKey?.isNotEmpty() ?: false

    /**
     * Each call stores a new listener in the field and registers it on the default preferences.
     */
    private fun registerPreferenceListener() {
        preferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
                onPreferenceChanged(preferences, key)
            }
        context?.let {
            PreferenceManager.getDefaultSharedPreferences(it)?.registerOnSharedPreferenceChangeListener(
                preferenceChangeListener
            )
        }
    }

    /**
     * Posted to the main dispatcher because lifecycle observers must be added on the main thread,
     * while initialize runs this from an IO coroutine.
     */
    private fun addLifecycleListener() {
        CoroutineScope(Dispatchers.Main).launch {
            ProcessLifecycleOwner.get()
                .lifecycle.addObserver(backgroundObserver)
        }
    }

    /**
     * A reset followed by re-initialization happens only for IAB keys whose update the consent
     * handler reports as true; other keys are ignored.
     */
    private fun onPreferenceChanged(
        preferences: SharedPreferences,
        key: String?
    ) {
        if (key != null && (key in Constants.getIabKeys()) && hasConsentForKey(key)) {
            onConsentChanged()
        }
    }

    /**
     * Maps the changed key to the matching consent handler update and reads the new value from
     * storage. Either TCF key re-reads the vendor and purpose consents together. An unknown key or
     * a null handler gives false.
     */
    private fun hasConsentForKey(key: String?): Boolean {
        return when {
            key == Constants.IABKeys.IAB_CCPA_KEY.value -> consentHandler?.updateCcpaString(sharedPreferencesStorage?.getUsPrivacyString())
                ?: false
            key == Constants.IABKeys.IABTCF_VENDOR_CONSENTS_KEY.value || key == Constants.IABKeys.IABTCF_PURPOSE_CONSENTS_KEY.value -> consentHandler?.updateVendorConsent(
                sharedPreferencesStorage?.getTcfVendorConsents(), sharedPreferencesStorage?.getTcfPurposeConsents()
            )
                ?: false
            key == Constants.IABKeys.IABGPP_STRING_KEY.value ->
                consentHandler?.updateGppString(sharedPreferencesStorage?.getGppString()) ?: false
            else -> false
        }
    }

    /**
     * Passes the stored TCF vendor and purpose consents to the handler; a null handler counts as
     * no consent.
     */
    private fun checkGdprConsent() =
        consentHandler?.checkIabFastConsent(
            sharedPreferencesStorage?.getTcfVendorConsents(),
            sharedPreferencesStorage?.getTcfPurposeConsents()
        ) ?: false

    /**
     * Queries the deal ID status with the same offline flag as needToRefreshBloomFilters and turns
     * it into a sync status and event. A null provider counts as ERROR. On OFFLINE or any other
     * failure, the pending sync callbacks are answered with an error here, so the later dispatch
     * in syncFilters finds the list empty.
     */
    private suspend fun checkIfDealIdStatusChanged(): DealIDStatus? {
        val status = bloomFilterProvider?.getDealIdStatus(networkHandler?.isOnline()?.not() ?: false) ?: DealIDStatus.ERROR
        when (status) {
            DealIDStatus.PARTIAL -> {
                bloomFilterSyncStatus = BloomFilterSyncStatus.PARTIAL
                dispatchEvent(LREvent.SYNC_PARTIAL)
            }
            DealIDStatus.FULL -> {
                bloomFilterSyncStatus = BloomFilterSyncStatus.FULL
                dispatchEvent(LREvent.SYNC_FULL)
            }
            DealIDStatus.OFFLINE -> {
                bloomFilterSyncStatus = BloomFilterSyncStatus.ERROR
                dispatchBloomFilterResult(
                    null,
                    LRError("Failed to sync bloom filters. No internet connection.")
                )
                dispatchEvent(LREvent.SYNC_ERROR)
            }
            else -> {
                bloomFilterSyncStatus = BloomFilterSyncStatus.ERROR
                dispatchBloomFilterResult(
                    null,
                    LRError("Unable to sync bloom filters. Error occurred.")
                )
                dispatchEvent(LREvent.SYNC_ERROR)
            }
        }

        return status
    }

    /**
     * True only when a stored GPP string exists and has at least one non-whitespace character.
     */
    private fun hasStoredKey() = sharedPreferencesStorage?.getGppString()?.isNotBlank() == true

    /**
     * Runs on the main dispatcher in a fixed order: configuration, legal rule, consent. Without
     * consent no providers are built, but the SDK still becomes READY. Any exception, including
     * those thrown by fetchConfiguration, ends in the catch, which answers every waiting
     * completion callback with failure.
     */
    private fun loadSdk() {
        sdkLoadJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                fetchConfiguration()
                val rule = determineLegalRule()
                legalRule = rule
                if (checkConsentForRule(rule)) {
                    setupProviders()
                    setupEnvelopeProvider()
                    // The deal ID status is queried only when the filters are not fully synced.
                    if (needToRefreshBloomFilters()) {
                        dealIdStatus = checkIfDealIdStatusChanged()
                    }
                }
                onSdkReady()
            } catch (e: Exception) {
                // Leaving the status at ERROR lets a later initialize call start over. A cancelled
                // load keeps the status set by whoever cancelled it.
                if (e !is CancellationException) sdkStatus = SdkStatus.ERROR
                dispatchError(LRError(e.localizedMessage ?: "Unable to initialize ats library. Unknown error occurred."))
                dispatchCompletion(false, LRError("Unable to initialize ats library. Unknown error occurred."))
            }
        }
    }

    /**
     * The status is set to READY before anyone is notified, so callbacks that call back into the
     * SDK see it as ready.
     */
    private fun onSdkReady() {
        sdkStatus = SdkStatus.READY
        logDebug("SDK status: $sdkStatus")
        dispatchEvent(LREvent.READY)
        dispatchCompletion(true, null)
    }

    /**
     * Launched on the main dispatcher without being awaited; initialize goes on to loadSdk without
     * waiting for the clear.
     */
    private fun deleteAllIdentifiers() {
        CoroutineScope(Dispatchers.Main).launch {
            databaseManager?.clearIdentifiers()
        }
    }

    /**
     * Builds its own network handler instead of using the field. When online, it fetches a fresh
     * geolocation and checks the country against the ATS-enabled list. When offline, it throws
     * instead of returning false.
     */
    private suspend fun checkIfCountryIsAtsEnabled(): Boolean {
        val atsCountries = configurationProvider?.getConfiguration()?.atsEnabledCountries
        logDebug("ATS enabled countries are: $atsCountries")
        val networkHandler = NetworkHandler(context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
        if (networkHandler.isOnline()){
            val geolocationCountry = geolocationProvider?.fetchGeolocation()
            logDebug("User country is: $geolocationCountry")
            return atsCountries?.contains(geolocationCountry?.country) ?: false
        }else{
            throw IllegalArgumentException(
                "Device is in offline mode. Unable to determine if device country is enabled in ATS placement."
            )
        }
    }

    /**
     * Each provider is built only while it is still null, so repeated loads reuse existing ones.
     * In both blocks the flag named isApproved is true when the configuration explicitly marks the
     * placement as not approved, and then nothing is built. With a null context the Bloom filter
     * provider gets a null download provider. A missing API key only logs a message, and the
     * provider is still installed.
     */
    private fun setupProviders() {
        if (bloomFilterProvider == null) {
            try {
                val isApproved = configurationProvider?.getConfiguration()?.isPlacementApproved == false
                if (isApproved) {
                    logInfo("Placement is still not approved. Please consult your Examplecorp representative for a valid placement.")
                } else {
                    val provider =
                        BloomFilterProvider(
                            bloomFilterDownloadProvider =
                            context?.let {
                                BloomFilterNetworkProvider(
                                    configurationProvider,
                                    configuration,
                                    RetrofitClient("https://bloomfilters.ats.example/bloom-filters-mobile/"),
                                    it.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager,
                                    it.contentResolver,
                                    File("${it.filesDir?.absolutePath}/bloom_filters/")
                                )
                            },
                            bloomFilterCache = BloomFilterCache(databaseManager),
                            configurationStorage = configurationStorage
                        )
                    if (!hasApiKey()) {
                        logInfo("Api key is missing, deal services will not be available.")
                    }
                    bloomFilterProvider = provider
                }
            } catch (nullPointerException: NullPointerException) {
                nullPointerException.localizedMessage?.let {
                    dispatchError(LRError(it))
                }
            }
        }
        if (dealIdProvider == null) {
            val isApproved = configurationProvider?.getConfiguration()?.isPlacementApproved == false
            if (isApproved) {
                logInfo("Placement is still not approved. Please consult your Examplecorp representative for a valid placement.")
            } else {
                dealIdProvider = DealIDProvider(databaseManager)
            }
        }
    }

    /**
     * Example: a configID of an empty string or null both fail the first check, since a null
     * isEmpty result also differs from false. A failed load throws only when isConfigStale reports
     * a missing or old timestamp. Debug logging then follows the loaded configuration's flag.
     */
    private suspend fun fetchConfiguration() {
        if (configuration?.configID?.isEmpty() != false) {
            throw IllegalArgumentException("No configID provided!").also {
                dispatchError(LRError("No configID provided!"))
            }
        }
        val isConfig = configurationProvider?.loadConfiguration() ?: false
        if (!isConfig && isConfigStale()) {
            throw IllegalArgumentException("Failed to validate. Provide valid configID!").also {
                dispatchError(LRError("Failed to validate. Provide valid configID!"))
            }
        }
        logDebug("Configuration loaded.")
        SelmeMexLoggingHandler.setDebugMode(configurationProvider?.getConfiguration()?.isLoggingEnabled == true)
    }

    // A missing timestamp or one older than 14 days counts as stale
    private fun isConfigStale(): Boolean {
        // The timestamp is stored as text and compared with the current time in milliseconds; a
        // non-numeric value makes toLong throw. Example: a value 1000 ms before now gives 1000,
        // which is not above the limit, so the timestamp is fresh.
        val timestamp = sharedPreferencesStorage?.getConfigurationTimestamp()
        if (!timestamp.isNullOrEmpty()) {
            return Calendar.getInstance().time.time - timestamp.toLong() > 1209600000L
        }
        return true
    }

    /**
     * An empty map is answered at once through the waiting list for identifierData. Otherwise the
     * lookup runs on the main dispatcher, and its envelope-and-error pair goes to every callback
     * queued for that data.
     */
    private fun getEnvelopeForIdentifier(
        identifier: HashMap<String, String>,
        identifierType: Int,
        identifierData: LRIdentifierData
    ) {
        if (identifier.isEmpty()) {
            logError("All identifiers provided are null or empty")
            dispatchEnvelope(
                envelope = null,
                error = LRError("All identifiers provided are null or empty"),
                identifierData = identifierData
            )
            return
        }
        envelopeJob = CoroutineScope(Dispatchers.Main).launch {
            setupEnvelopeProvider()
            val result = envelopeProvider?.getEnvelope(identifier, identifierType)
            dispatchEnvelope(result?.first, result?.second, identifierData)
        }
    }

    /**
     * The waiting list is removed before any callback runs, so a callback that asks again for the
     * same identifier starts a new request. The not-approved notice is logged once per callback.
     */
    private fun dispatchDealIdResult(dealIDResult: DealIDResult?, error: LRError?,
                                     identifier: String,
    ) {
        val dealIdRequests = dealIdRequestsOnHold[identifier]
        dealIdRequestsOnHold.remove(identifier)
        dealIdRequests?.forEach { lrDealIDCallback ->
            lrDealIDCallback.onDealIdResult(
                dealIDResult,
                error
            )
            if (configurationProvider?.getConfiguration()?.isPlacementApproved == false) {
                logInfo("Placement is still not approved. Please consult your Examplecorp representative for a valid placement.")
            }
        }
    }

    /**
     * Example: the first call for an identifier opens a new list and returns false, telling the
     * caller to start the work. A second call before dispatch adds its callback and returns true,
     * and both callbacks are later answered together.
     */
    private fun queueDealIdCallback(
        identifier: String,
        callback: LRDealIDCallback
    )= true == dealIdRequestsOnHold.keys.firstOrNull {
        it == identifier
    }?.let {
        dealIdRequestsOnHold[it]?.add(callback)
        logInfo("Generating deal IDs already in progress.")
        true
    } ?: run {
        dealIdRequestsOnHold[identifier] = arrayListOf(callback)
        false
    }

    /**
     * Same contract as queueDealIdCallback, but the check and the insert happen under the map's
     * lock, so they cannot interleave with dispatchEnvelope taking the entry.
     */
    private fun queueEnvelopeCallback(
        identifier: LRIdentifierData,
        callback: LREnvelopeCallback
    ): Boolean {
        synchronized(envelopeRequestsOnHold) {
            return envelopeRequestsOnHold.keys.firstOrNull {
                it == identifier
            }?.let { data ->
                envelopeRequestsOnHold[data]?.add(callback)
                logInfo("Fetching envelope already in progress.")
                true
            } ?: run {
                envelopeRequestsOnHold[identifier] = arrayListOf(callback)
                false
            }
        }
    }

    /**
     * Takes and removes the waiting list under the same lock as queueEnvelopeCallback. Callbacks
     * run while the lock is held; because the entry is already gone, a callback that asks again
     * for the same data opens a new request.
     */
    private fun dispatchEnvelope(
        envelope: Envelope?,
        error: LRError?,
        identifierData: LRIdentifierData
    ) {
        synchronized(envelopeRequestsOnHold) {
            val filterRequests = envelopeRequestsOnHold[identifierData]
            envelopeRequestsOnHold.remove(identifierData)
            filterRequests?.forEach { callback ->
                callback.onEnvelope(
                    envelope = envelope,
                    error = error
                )
                if (configurationProvider?.getConfiguration()?.isPlacementApproved == false) {
                    logInfo("Placement is still not approved. Please consult your Examplecorp representative for a valid placement.")
                }
            }
        }
    }

    /**
     * Errors are only logged at info level, and success passes a null error. Every callback under
     * the hashed value gets the same result, and the entry is removed.
     */
    private fun dispatchEcstResult(error: LRError?, data: LReCSTData) {
        error?.let {
            logInfo(
                message = it.message
            )
        }
        synchronized(ecstRequestsOnHold) {
            val ecstRequests = ecstRequestsOnHold[data.hashedValue]
            ecstRequestsOnHold.remove(data.hashedValue)
            ecstRequests?.forEach { callback ->
                callback.onEcstResult(error = error)
            }
        }
    }

    /**
     * Iterates a copy so a callback that calls initialize cannot disturb the loop; the clear
     * afterwards also removes any callback added during the loop.
     */
    private fun dispatchCompletion(status: Boolean, error: LRError?) {
        completionCallbacks.toList()
            .forEach { it.onCompletion(status, error) }
        completionCallbacks.clear()
    }

    /**
     * Clears the list before notifying, so a callback that calls syncFilters finds it empty and
     * starts a new sync. Null entries are skipped.
     */
    private fun dispatchBloomFilterResult(bloomFilterSyncStatus: BloomFilterSyncStatus?, error: LRError?) {
        pendingBloomFilterCallbacks.toList().let {
            pendingBloomFilterCallbacks.clear()
            it.forEach { callback ->
                callback?.onSyncResult(bloomFilterSyncStatus, error)
            }
        }
    }

    /**
     * Resets the SDK on a background coroutine. [initialize] waits for a pending reset to finish.
     */
    fun resetSdk() {
        // Cancels first so no load or sync keeps writing state while the data is wiped. The status
        // is set last, so calls to initialize made during the wipe still see the old status.
        resetJob = CoroutineScope(Dispatchers.IO).launch {
            cancelJobs()
            deleteSDKData()
            clearSdkState()
            configuration = null
            sdkStatus = SdkStatus.NOT_INITIALIZED
        }
    }

    /**
     * Synchronizes the local Bloom filters with the server.
     *
     * The SDK has to be initialized and an API key has to be configured. While a synchronization is
     * in progress, further callbacks are queued and notified when it finishes.
     */
    fun syncFilters(callback: LRBloomFilterSyncCallback?) {
        // Checks run in order, status first and then the API key, and each failure answers only
        // this callback.
        if (sdkStatus != SdkStatus.READY) {
            failBloomFilterSync(
                "Unable to sync bloom filters. SDK is not initialized.", callback
            )
            return
        }

        if (!hasApiKey()) {
            failBloomFilterSync(
                "Unable to sync bloom filters. Api key is missing.", callback
            )
            return
        }

        // The first caller starts the job, and later callers join the list and are answered by the
        // same dispatch. Example: three calls during one sync produce one refresh and three
        // callbacks.
        if (pendingBloomFilterCallbacks.size < 1) {
            pendingBloomFilterCallbacks.add(callback)
            bloomFilterSyncJob = CoroutineScope(Dispatchers.Main).launch {
                mutex.withLock {
                    try {
                        // When the filters are already full, the status stored by the check is
                        // passed on unchanged.
                        if (needToRefreshBloomFilters()) {
                            dealIdStatus = checkIfDealIdStatusChanged()
                        }
                        dispatchBloomFilterResult(bloomFilterSyncStatus, null)
                    } catch (e: Exception) {
                        bloomFilterSyncStatus = BloomFilterSyncStatus.ERROR
                        dispatchBloomFilterResult(
                            BloomFilterSyncStatus.ERROR,
                            LRError("Unable to sync bloom filters. Error occurred.")
                        )
                        dispatchEvent(LREvent.SYNC_ERROR)
                    }
                }
            }
        } else {
            pendingBloomFilterCallbacks.add(callback)
            logInfo(
                "Unable to sync bloom filters, because syncing is still in progress."
            )
        }
    }

    /**
     * Retrieves an `Envelope` and returns it through `LREnvelopeCallback.onEnvelope()`.
     *
     * @param callback A callback that returns the envelope via `LREnvelopeCallback.onEnvelope()`,
     * providing the generated envelope or an error.
     */
    fun getEnvelope(callback: LREnvelopeCallback) {
        // Skips both the status check and the waiting list, so each call runs its own lookup. With
        // no envelope provider, the callback receives null for both the envelope and the error.
        CoroutineScope(Dispatchers.Main).launch {
            val result = envelopeProvider?.getEnvelope()
            callback.onEnvelope(result?.first, result?.second)
        }
    }

    /**
     * Retrieves an `Envelope` for the provided identifiers. Requests for the same identifiers made
     * while a fetch is in progress are answered together.
     *
     * @param id A combination of the hashed identifiers to be used in generating the envelope.
     * @param callback A callback that returns the envelope via `LREnvelopeCallback.onEnvelope()`,
     * providing the generated envelope or an error.
     */
    fun getEnvelope(id: LRIdentifierData, callback: LREnvelopeCallback) {
        // Queuing happens before the status check, so a request that joins an in-flight fetch gets
        // that fetch's result. A new request that then fails a check is answered through the same
        // list, which also removes its entry.
        if (queueEnvelopeCallback(id, callback)) return
        if (sdkStatus != SdkStatus.READY) {
            logError("Unable to get the envelope for identifier. SDK is not initialized.")
            dispatchEnvelope(null, LRError(
                "Unable to get the envelope for identifier. SDK is not initialized."
            ), id)
            return
        }
        val isIdValid = id.isValid()
        if (!isIdValid.isValid) {
            logError(isIdValid.error?.message)
            dispatchEnvelope(null, isIdValid.error, id)
            return
        }
        // The network provider is ensured just before the lookup, because during loading
        // setupEnvelopeProvider may have left it unset.
        envelopeRequestJob = CoroutineScope(Dispatchers.Main).launch {
            setupEnvelopeProvider()
            val result = envelopeProvider?.getEnvelope(id)
            dispatchEnvelope(result?.first, result?.second, id)
        }
    }

    /**
     * Clears the registered callback.
     */
    fun clearCallback() {
        atsCallback = null
    }

    /**
     * Initializes the SDK with the provided [LRAtsConfiguration] and notifies the given
     * [LRCompletionHandlerCallback] about the result.
     *
     * This method checks the current state of the SDK and performs necessary actions:
     * - If the SDK is currently loading and the same configuration is provided, the callback is
     *   queued and notified when loading completes.
     * - If the SDK is already ready with the same configuration, it notifies success immediately.
     * - If the SDK is disabled, it notifies failure.
     * - If the SDK is in an error state or not initialized, it starts the initialization
     *   process with the new configuration.
     *
     * In case of errors, such as the SDK being in a different state or using an incompatible
     * configuration, it provides an appropriate error message to the callback.
     *
     * @param lrConfiguration The [LRAtsConfiguration] object containing the required setup
     *                        parameters for the SDK.
     * @param lrCompletionHandlerCallback The callback object to notify about the completion
     *                                    status of the initialization process.
     */
    fun initialize(
        lrConfiguration: LRAtsConfiguration,
        lrCompletionHandlerCallback: LRCompletionHandlerCallback
    ) {
        when (sdkStatus) {
            // A configuration equal to the one being loaded joins the running load, and
            // dispatchCompletion answers all joined callbacks together.
            SdkStatus.LOADING -> {
                if (lrConfiguration == configuration) {
                    logInfo(
                        "SDK is already loading..."
                    )
                    completionCallbacks.add(lrCompletionHandlerCallback)
                    return
                }
                logError(
                    "Initialization is not possible because SDK is already loading with a different configuration."
                )
                // A different configuration is refused without touching the running load.
                lrCompletionHandlerCallback.onCompletion(
                    false,
                    LRError(
                        "Initialization is not possible because SDK is already loading with a different configuration."
                    )
                )
            }
            SdkStatus.READY -> {
                if (lrConfiguration == configuration) {
                    logWarning(
                        "SDK is already initialized."
                    )
                    lrCompletionHandlerCallback.onCompletion(true, null)
                    return
                }
                // The mismatch is reported both to atsCallback and to this caller.
                dispatchError(
                    LRError(
                        "Initialization is not possible because SDK is already initialized with a different configuration. Please reset SDK and initialize it again."
                    )
                )
                lrCompletionHandlerCallback.onCompletion(
                    false,
                    LRError(
                        "Initialization is not possible because SDK is already initialized with a different configuration. Please reset SDK and initialize it again."
                    )
                )
            }
            SdkStatus.DISABLED -> {
                lrCompletionHandlerCallback.onCompletion(
                    false, LRError(
                        "Initialization is not possible, because SDK is disabled."
                    )
                )
                logError(
                    "Initialization is not possible, because SDK is disabled."
                )
                // While disabled, every refused call cancels the stored jobs again.
                cancelJobs()
            }
            SdkStatus.NOT_INITIALIZED, SdkStatus.ERROR -> {
                /** No state, configuration needs to be set and loaded **/
                sdkStatus = SdkStatus.LOADING
                completionCallbacks.add(lrCompletionHandlerCallback)
                // Runs setup on the IO dispatcher with the steps in order. loadSdk only launches
                // the load, so this try catches setup failures, while load failures are handled
                // inside loadSdk.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // Waits for a pending wipe so that it cannot delete storage or clear the
                        // providers created below.
                        resetJob?.let {
                            it.join()
                        }
                        // The configuration is set before the providers are built because
                        // fetchConfiguration and the logging setup both read it.
                        configuration = lrConfiguration
                        createAndSetupProviders(lrConfiguration)
                        SelmeMexLoggingHandler.installHandler()
                        setupLoggingToFile()
                        registerPreferenceListener()
                        deleteAllIdentifiers()
                        loadSdk()
                        addLifecycleListener()
                    } catch (e: Exception) {
                        logException(
                            "Unable to initialize ats library. Unknown error occurred.",
                            e
                        )
                        // The status and the completion callbacks are switched to the main
                        // dispatcher, where loadSdk also reports its results.
                        withContext(Dispatchers.Main) {
                            sdkStatus = SdkStatus.ERROR
                            dispatchCompletion(
                                false, LRError(
                                    "Unable to initialize ats library. Unknown error occurred."
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

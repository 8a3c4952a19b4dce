/*
 * Builds symbol feed and trending feed UI states. Each page is fetched from SymbolFeedRepository,
 * mapped to MessageDomain items, given a pinned post and ads, and returned inside
 * networkStateHandler.doGetData. Ads come from one of two paths chosen by adsConfig.isEnabled. The
 * config-driven path, insertConfiguredAds, places GAM and MAX ads at absolute positions. The
 * legacy path places a banner, a native GAM ad and MAX ads through integrateAppLovinMaxAd. The
 * four ad counters are shared by all calls on an instance: a LIMIT load or a fresh fetch must come
 * before paginated calls, because later offsets and bounds are derived from what those counters
 * hold.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.MessageTab
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.buildFeedFilter
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.AdSlotSdk
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.NativeGAMSymbolDetails
import org.pelnenex.android.activity.symbol.feed.model.PostSentimentFilterTypes
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageViewType
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolFeedAdsConfig
import org.pelnenex.android.activity.symbol.feed.model.SymbolNativeGAMTargetingParams
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.symbol.feed.repository.SymbolFeedRepository
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedUIState
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponseV2
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * Implementation of SymbolFeedsMessageUseCaseV2
 * Contains all business logic for fetching and processing symbol feed messages
 */
class SymbolFeedsMessageUseCaseV2Impl @Inject constructor(
    private val symbolFeedRepository: SymbolFeedRepository,
    private val featureFlagRepository: StreamMessageFeatureFlagRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val symbolFeedsMapper: SymbolFeedsMapper,
    private val generalUtilsV2: GeneralUtilsV2,
    private val adManager: AdManager,
    private val symbolUtils: SymbolUtilsV2
) : SymbolFeedsMessageUseCaseV2 {

    // Ad state tracking (reset on each fresh load)
    private var remainingAds = 0
    /**
     * Running count of feed messages since the last reset. getSymbolMessages and
     * fetchFilteredMessages add each page's raw message count before processing it.
     * fetchSymbolMessages sets or adds the mapped list size instead. It bounds where
     * integrateAppLovinMaxAd may place ads and is part of the paginated adapterOffset.
     */
    private var messageCount = 0
    /**
     * List index for the next legacy ad, where 0 means unset and integrateAppLovinMaxAd turns it
     * into 9. The legacy banner path sets it to 11. A non-zero value left by
     * integrateAppLovinMaxAd carries into the next page's call unchanged.
     */
    private var nextAdPosition = 0
    /**
     * Number of ads placed by insertConfiguredAds since resetAdState last zeroed it. It is passed
     * to getAppLovinAd and added into the paginated adapterOffset.
     */
    private var insertedAdCount = 0

    /**
     * Inserts one ad per configured slot into messageList using each slot's
     * sdk + unitId + position. See [AdSlotSdk] for the sdk types.
     *
     * Rules:
     *  - positions are sorted ascending, then filtered to those >= adapterOffset
     *    (relativePos = absPos - adapterOffset; offset=0 for LIMIT)
     *  - positions <= 0 are ignored; relative positions > messageList.size are skipped
     *  - duplicate positions are only inserted once
     *  - GAM ad view type is always GAM_NATIVE_AD
     *
     * Positions are absolute: with offset 0, an ad slot at 2 lands after stream message 1 (0-indexed).
     *
     * @param messageList The mutable list to insert ads into
     * @param symbol The symbol for GAM targeting and MAX ad tracking
     * @param nativeGAMTargetingParams GAM ad targeting parameters
     * @param config The active feed ads config
     * @param adapterOffset Offset of this page within the feed; the insertion
     *                      index is position - adapterOffset.
     *                      Pass 0 for the initial LIMIT-type fetch.
     */
    private suspend fun insertConfiguredAds(
        messageList: MutableList<MessageDomain>,
        symbol: String,
        nativeGAMTargetingParams: SymbolNativeGAMTargetingParams,
        config: SymbolFeedAdsConfig,
        adapterOffset: Int = 0
    ) {
        // preloadAds() is checked on every call. When it returns false, nothing is inserted and
        // insertedAdCount stays as it was.
        if (!adManager.preloadAds()) {
            Timber.tag("NEW_AD_CONFIG")
                .d("insertConfiguredAds: skipped \u2014 user has ad-free entitlement (symbol=%s)", symbol)
            return
        }

        // The order of steps matters. distinctBy keeps the first slot listed for a position.
        // Sorting ascending lets each insertion shift only later entries, so every position counts
        // the ads already placed before it. Example: positions [5, 2, 5, 0, 12] with adapterOffset
        // 10 become [2, 5, 12] and then [12].
        val slots = config.getAdSlots(isCrypto(symbol))
            .filter { it.position > 0 }
            .distinctBy { it.position }
            .sortedBy { it.position }
            .filter { it.position >= adapterOffset }

        Timber.tag("NEW_AD_CONFIG")
            .d("insertConfiguredAds: symbol=%s  isCrypto=%b  adapterOffset=%d  batchSlots=%d  " +
               "messageListSize=%d",
                symbol, isCrypto(symbol), adapterOffset, slots.size, messageList.size)
        // Per-slot log only; the relPos printed here is the same value the insertion loop computes
        // below.
        slots.forEachIndexed { index, slot ->
            Timber.tag("NEW_AD_CONFIG")
                .d("insertConfiguredAds: slot[%d] position=%d  relPos=%d  sdk=%s  unitId=%s",
                    index, slot.position, slot.position - adapterOffset, slot.sdkRaw, slot.unitId)
        }

        // Snapshot taken so this batch's count can be found as a difference, since insertedAdCount
        // keeps accumulating across pages.
        val insertedBeforeBatch = insertedAdCount

        slots.forEach { slot ->
            val relPos = slot.position - adapterOffset
            // A relPos equal to the list size is allowed and appends at the end. Slots are
            // ascending and the list grows only on insertion, so once one slot is skipped, every
            // later slot is skipped too. Example: 10 messages, offset 0, slots 2, 5 and 15: the
            // first two insert and the size becomes 12, then 15 > 12 is skipped.
            if (relPos > messageList.size) {
                Timber.tag("NEW_AD_CONFIG")
                    .d("insertConfiguredAds: slot position=%d (relPos=%d) out of bounds (listSize=%d) \u2014 skipping",
                        slot.position, relPos, messageList.size)
                return@forEach
            }

            // Each slot's sdk picks the loader. Only GAM and MAX add an item and bump
            // insertedAdCount; an Unknown sdk leaves the list unchanged.
            when (val sdk = slot.sdk) {

                is AdSlotSdk.GAM -> {
                    val gamAd = adManager.loadGamAdForSlot(slot, symbol, nativeGAMTargetingParams)
                    messageList.add(relPos, MessageDomain(
                        viewType = StreamMessageViewType.GAM_NATIVE_AD,
                        gamAdDomain = gamAd
                    ))
                    Timber.tag("NEW_AD_CONFIG")
                        .d("insertConfiguredAds: \u2713 GAM inserted at relPos=%d (slot.pos=%d)  unitId=%s",
                            relPos, slot.position, slot.unitId)
                    insertedAdCount++
                }

                is AdSlotSdk.MAX -> {
                    // insertedAdCount is read before it is incremented. It therefore counts ads of
                    // either sdk already placed since the last reset, not MAX ads alone.
                    val maxAd = adManager.getAppLovinAd(
                        slot,
                        symbol,
                        getSymbolType(),
                        insertedAdCount
                    )
                    messageList.add(relPos, MessageDomain(
                        viewType = StreamMessageViewType.STREAM_APPLOVIN_MAX_AD,
                        appLovinMaxAdDomain = maxAd
                    ))
                    Timber.tag("NEW_AD_CONFIG")
                        .d("insertConfiguredAds: \u2713 MAX inserted at relPos=%d (slot.pos=%d)  unitId=%s",
                            relPos, slot.position, slot.unitId)
                    insertedAdCount++
                }

                is AdSlotSdk.Unknown -> {
                    // Unknown slots are logged under both tags and end up in the skipped total
                    // below.
                    Timber.tag("SymbolFeedsMessageUseCaseV2")
                        .w("insertConfiguredAds: unrecognised sdk='%s' at position=%d \u2014 skipping slot",
                            sdk.rawValue, slot.position)
                    Timber.tag("NEW_AD_CONFIG")
                        .w("insertConfiguredAds: \u2717 UNKNOWN sdk='%s' at position=%d \u2014 skipped",
                            sdk.rawValue, slot.position)
                }
            }
        }
        // The skipped figure logged below is slots.size minus this value, so it lumps
        // out-of-bounds and Unknown slots together.
        val inserted = insertedAdCount - insertedBeforeBatch
        Timber.tag("NEW_AD_CONFIG")
            .i("insertConfiguredAds: DONE \u2014 symbol=%s  insertedThisBatch=%d  totalInserted=%d  " +
               "skipped=%d  finalListSize=%d",
                symbol, inserted, insertedAdCount, slots.size - inserted, messageList.size)
        Timber.tag("SymbolFeedsMessageUseCaseV2")
            .i("insertConfiguredAds: inserted %d ad(s) for symbol=%s (config slots=%d, total=%d)",
                inserted, symbol, slots.size, insertedAdCount)
    }

    /**
     * Legacy MAX insertion, used when the ads config is disabled. It places up to remainingAds
     * ads, nine entries apart, starting at nextAdPosition, then stores a carry-over position for
     * the next page. It returns early, leaving nextAdPosition untouched, when refreshAds() is
     * false or the list is empty.
     */
    private suspend fun integrateAppLovinMaxAd(
        messageList: MutableList<MessageDomain>,
        symbol: String
    ) {
        if (!adManager.refreshAds() || messageList.isEmpty()) return

        // Initialize nextAdPosition if not set (fallback)
        if(nextAdPosition == 0){
            nextAdPosition = 9
        }
        // An ad is placed only while ads remain and the index lies below both the cumulative
        // messageCount and the current list size. When this fails, the loop is skipped but the
        // carry-over at the end still runs.
        if(remainingAds > 0 && nextAdPosition < messageCount && nextAdPosition < messageList.size){
            // After a reset, remainingAds starts at getAdIndex(), so successive ads get indexes 0,
            // 1, 2 and so on. For example, getAdIndex() = 3 yields loads at 0, 1 and 2.
            val adIndex = adManager.getAdIndex() - remainingAds
            var nativeAppLovinMaxAdDomain = adManager.loadAdAtPosition(adIndex, symbol, getSymbolType())
            do {
                val adDomain = MessageDomain(
                    viewType = StreamMessageViewType.STREAM_APPLOVIN_MAX_AD,
                    appLovinMaxAdDomain = nativeAppLovinMaxAdDomain
                )
                Timber.tag("AppLovinMaxAd").d("nextAdPosition : $nextAdPosition")
                // The guards keep nextAdPosition below the list size, so mod only changes a
                // negative value, which the carry-over formula can produce. Example: -2 on a
                // 20-item list gives 18.
                val pos = nextAdPosition.mod(messageList.size)
                messageList.add(pos, adDomain)
                Timber.tag("AppLovinMaxAd").d("AdId : ${nativeAppLovinMaxAdDomain.maxAdId} added at position : $pos")
                // The next position is nine further on, in the list that now includes this ad, so
                // eight items separate consecutive ads (for example at 9 and 18).
                remainingAds--
                nextAdPosition += 9
                Timber.tag("AppLovinMaxAd").d("Remaining Ad : $remainingAds")

                // Re-checked before loading, so no ad is fetched that could not be placed. The
                // do-while's own condition only matters when this guard passes.
                if(remainingAds>0 && nextAdPosition < messageCount && nextAdPosition < messageList.size){
                    nativeAppLovinMaxAdDomain = adManager.loadAdAtPosition(adManager.getAdIndex() - remainingAds, symbol, getSymbolType())
                }else{
                    break
                }
            }while (remainingAds > 0)

        }
        Timber.tag("AppLovinMaxAd").d("messageList.size : ${messageList.size}")
        // Carry-over for the next page: 9 minus (the entries in this list beyond messageCount,
        // plus one). Example: messageCount 20 and a 22-item list give 9 - 3 = 6. A result of 0 is
        // treated as unset by the next call and becomes 9, and a negative result is wrapped by
        // mod.
        nextAdPosition = 9 - (messageList.size - messageCount + 1)

    }

    /**
     * Decided from the symbol string, unlike getSymbolType, which reads repository state.
     */
    private fun isCrypto(symbol: String): Boolean = symbolUtils.isCryptoSymbol(symbol)

    /**
     * Every Throwable maps to the same SymbolFeedError, so callers receive no detail about the
     * failure.
     */
    private fun toSymbolFeedError(it: Throwable) = SymbolFeedUIState.SymbolFeedError

    
    /**
     * Turns one fetched page into SymbolFeedsMessageSuccessV2 or SymbolFeedError. It maps the
     * messages, adds the pinned post, inserts ads by the active path, adds the announcement and
     * collects the MAX ads. Callers must update messageCount, and reset ad state for LIMIT, before
     * calling, because the paginated offset and the legacy bounds read those fields.
     */
    private suspend fun processSymbolFeedsMessage(
        messages: List<MessageDTOV2>?,
        type: StreamRetrievalType,
        symbol: String,
        symbolDetails: SymbolDTOV2?,
        announcement: MessageDTOV2?,
        nativeGAMTargetingParams: SymbolNativeGAMTargetingParams,
        pinnedMessage: MessageDTOV2?
    ): UIState {
        // Fetched once and passed to every mapping call, so all items of the page use the same
        // flags.
        val isNewMessageDomainFeatureFlagEnabled = featureFlagRepository.getMessageDomainFF()

        // Empty or null pages split by type. A LIMIT load reports SymbolFeedError, while other
        // types report success with empty lists, so paging can end without an error.
        if (messages.isNullOrEmpty()) {
            return if (type == StreamRetrievalType.LIMIT)
                SymbolFeedUIState.SymbolFeedError
            else
                SymbolFeedUIState.SymbolFeedsMessageSuccessV2(
                    mapOf(
                        Pair("type", type),
                        Pair("messages", emptyList<MessageDomain>())
                    ),
                    symbolDetails,
                    emptyList<MessageDomain>()
                )
        } else {
            // Map MessageDTOV2 to MessageDomain
            val messagesWithAds = symbolFeedsMapper.invoke(messages, isNewMessageDomainFeatureFlagEnabled).toMutableList()

            // The pinned post goes in before any ads, so both configured and legacy ad positions
            // count it as a list item.
            if (isNewMessageDomainFeatureFlagEnabled.isPinnedPostsOnSymbolPageEnabled)
                pinnedMessage?.let {
                    messagesWithAds.add(
                        0,
                        symbolFeedsMapper.getMessageDomain(
                            it,
                            isNewMessageDomainFeatureFlagEnabled,
                            false,
                            true,
                            true
                        )
                    )
                }

            // Read once per page. isEnabled picks the config-driven path here and also decides
            // whether integrateAppLovinMaxAd runs further down.
            val adsConfig = adManager.getAdsConfig()
            // Only LIMIT pages take ads here, with offset 0; paginated pages are handled after
            // this block.
            if (type == StreamRetrievalType.LIMIT) {
                if (adsConfig.isEnabled) {
                    // Config-driven path: GAM + MAX ads at positions from remote config.
                    insertConfiguredAds(messagesWithAds, symbol, nativeGAMTargetingParams, adsConfig)
                } else {
                    // Legacy GAM-only path.
                    if (2 < messagesWithAds.size) {
                        // The legacy banner needs more than two items and goes at index 2. A null
                        // banner leaves nextAdPosition at 0.
                        adManager.loadBannerAd(symbol, nativeGAMTargetingParams)?.let { gamAdDomain ->
                            messagesWithAds.add(
                                2, MessageDomain(
                                    viewType = StreamMessageViewType.PRIMIS_GOOGLE_AD_MANAGER,
                                    gamAdDomain = gamAdDomain
                                )
                            )
                            // 11 is nine past the banner's index, the same spacing
                            // integrateAppLovinMaxAd steps by.
                            nextAdPosition = 11
                        }
                        // Callers run resetAdState first, so a LIMIT load starts with
                        // nextAdPosition 0. The native ad is therefore tried only when the banner
                        // was placed and the list has more than 11 items.
                        if (nextAdPosition != 0 && nextAdPosition < messagesWithAds.size) {
                            adManager.loadGamAd(symbol, nativeGAMTargetingParams)?.let { gamAdDomain ->
                                Timber.tag("GAM").d("Adding GAM Native Ad")
                                messagesWithAds.add(
                                    nextAdPosition,
                                    MessageDomain(
                                        viewType = StreamMessageViewType.GAM_NATIVE_AD,
                                        gamAdDomain = gamAdDomain
                                    )
                                )
                                // Leaves 20, a non-zero value that integrateAppLovinMaxAd then
                                // uses as its first MAX index instead of 9.
                                nextAdPosition += 9
                            }
                        }
                    }
                }
            }

            // Paginated fetches: apply configured ad positions.
            if (type != StreamRetrievalType.LIMIT && adsConfig.isEnabled) {
                // Absolute index of this page's first item: the earlier messages plus the ads
                // already inserted. messageCount already includes this page, so the page size is
                // subtracted. Example, with one mapped item per message: page one has 20 messages
                // and 2 ads, and page two has 20 messages, giving 40 - 20 + 2 = 22, so a slot at
                // 25 lands at relPos 3.
                val adapterOffset = messageCount - messagesWithAds.size + insertedAdCount
                insertConfiguredAds(messagesWithAds, symbol, nativeGAMTargetingParams, adsConfig, adapterOffset)
            }

            // Legacy MAX insertion runs for every retrieval type, after any GAM ads, whenever the
            // config is disabled.
            if(!adsConfig.isEnabled) integrateAppLovinMaxAd(messagesWithAds, symbol)

            // Add announcement at the top if present
            if(announcement != null){
                // Added last, after ad insertion, so it shifts every item down one without being
                // counted in any ad position or in messageCount.
                messagesWithAds.add(0, symbolFeedsMapper.getMessageDomain(announcement, isNewMessageDomainFeatureFlagEnabled, true, symbolDetails = symbolDetails))
            }

            // toList() hands out a copy, so the UI state does not share the mutable working list.
            val map = mapOf(
                Pair("type", type),
                Pair("messages", messagesWithAds.toList())
            )

            // MAX ads are also exposed on their own; this list is empty on the config path when no
            // MAX slot was filled.
            val maxList = messagesWithAds.filter { it.viewType == StreamMessageViewType.STREAM_APPLOVIN_MAX_AD }

            return SymbolFeedUIState.SymbolFeedsMessageSuccessV2(
                map,
                symbolDetails,
                maxList
            )
        }
    }

    /**
     * Only LIMIT loads zero the counters. Other types keep them, so pagination continues from the
     * totals of earlier pages; remainingAds is refilled from getAdIndex().
     */
    private fun resetAdState(type: StreamRetrievalType) {
        if (type == StreamRetrievalType.LIMIT) {
            messageCount = 0
            remainingAds = adManager.getAdIndex()
            nextAdPosition = 0  // Will be set to 9 in integrateAppLovinMaxAd
            insertedAdCount = 0
        }
    }

    /**
     * Resets ad state for LIMIT, loads the page, adds its raw message count to messageCount, then
     * processes it. The announcement and pinned message are passed only for LIMIT, and targeting
     * uses the response's own symbol details.
     */
    suspend fun getSymbolMessages(
        symbol: String,
        filter: String,
        type: StreamRetrievalType,
        typeValue: String,
        fundamentals: FundamentalsResponseV2
    ): UIState {

        return networkStateHandler.doGetData(
            onError = { it: Throwable -> toSymbolFeedError(it) },
            func = {
                generalUtilsV2.logCrashlytics("getSymbolMessages called for symbol : $symbol")
                // Reset ad state for new page load
                resetAdState(type)
                // Fetch data from repository
                val symbolDTO = symbolFeedRepository.loadSymbolFeed(symbol, filter, type, typeValue)

                messageCount += symbolDTO?.messages?.size ?: 0

                Timber.tag("SymbolFeedsMessageUseCaseV2").d("getSymbolMessages last message id : $typeValue")

                // Process messages based on type
                processSymbolFeedsMessage(
                    symbolDTO?.messages,
                    type,
                    symbol,
                    symbolDTO?.symbol,
                    if(type == StreamRetrievalType.LIMIT) symbolDTO?.announcement else null,
                    SymbolNativeGAMTargetingParams(
                        NativeGAMSymbolDetails(symbolDTO?.symbol?.industry, symbolDTO?.symbol?.sector, symbolDTO?.symbol?.instrumentClass),
                        fundamentals
                        ),
                    if (type == StreamRetrievalType.LIMIT) symbolDTO?.pinnedMessage else null
                )
            }
        )

    }

    /**
     * Returns adManager.loadAds() and reads or changes no feed state.
     */
    override suspend fun fetchTrendingSymbols(): Boolean {
        return adManager.loadAds()
    }

    /**
     * Page-number feed: a fresh fetch restarts at page 0, and the page counter advances only when
     * a non-empty page comes back. Only fresh fetches get the pinned post and the GAM or
     * configured ads; later pages get only the legacy MAX pass when the config is disabled.
     */
    override suspend fun fetchSymbolMessages(
        symbol: String,
        limit: Int,
        isFreshFetch: Boolean,
        fundamentals: FundamentalsResponseV2?,
        symbolData: SymbolAttributesWithPrice?
    ): UIState {
        return networkStateHandler.doGetData(
            func = {
                generalUtilsV2.logCrashlytics("getTrendingSymbolMessages called for symbol : $symbol")

                // Fetch data from repository
                if (isFreshFetch) {
                    symbolFeedRepository.setCurrentPage(0)
                }
                var messageCount = symbolFeedRepository.getPageNo()

                val response =
                    symbolFeedRepository.fetchSymbolMessages(symbol, limit, messageCount)

                response?.messages?.let {
                    // The local messageCount is a page number that shadows the field, which is why
                    // the field is written through this@ below. An empty page keeps the same page
                    // number, so the next call requests it again.
                    if (it.isNotEmpty()) {
                        messageCount++
                        symbolFeedRepository.setCurrentPage(messageCount)
                    }
                    val isNewMessageDomainFeatureFlagEnabled =
                        featureFlagRepository.getMessageDomainFF()

                    val messagesWithAds = symbolFeedsMapper(
                        it,
                        isNewMessageDomainFeatureFlagEnabled
                    ).toMutableList()

                    // The pinned post is added only on fresh fetches, at index 0 before any ads,
                    // with the response's symbol passed to the mapper.
                    if (featureFlagRepository.getMessageDomainFF().isPinnedPostsOnSymbolPageEnabled
                        && response.pinnedMessage != null && isFreshFetch) {
                        response.pinnedMessage?.let { pinnedMsg ->
                            messagesWithAds.add(
                                0,
                                symbolFeedsMapper.getMessageDomain(
                                    pinnedMsg,
                                    featureFlagRepository.getMessageDomainFF(),
                                    false,
                                    true,
                                    true,
                                    null,
                                    response.symbol
                                )
                            )
                        }
                    }

                    val adsConfig = adManager.getAdsConfig()

                    // Passed-in symbol data takes priority over the feed response's symbol details.
                    val nativeGAMTargetingParamsForPriceWithOtherSymbolDetails = SymbolNativeGAMTargetingParams(
                        NativeGAMSymbolDetails(
                            symbolData?.industry ?: response.symbol?.industry,
                            symbolData?.sector ?: response.symbol?.sector,
                            symbolData?.instrumentClass ?: response.symbol?.instrumentClass
                        ),
                        fundamentals
                    )
                    // Targeting built from the response only. The legacy native GAM ad uses it,
                    // while the banner and the configured ads use the merged params above.
                    val nativeGAMTargetingParamsForPriceOnly_2 = SymbolNativeGAMTargetingParams(
                        NativeGAMSymbolDetails(
                            response.symbol?.industry,
                            response.symbol?.sector,
                            response.symbol?.instrumentClass
                        ),
                        fundamentals
                    )

                    // Non-fresh pages add their mapped size to the field. A fresh fetch replaces
                    // it with this list's size, pinned post included, and refills remainingAds and
                    // nextAdPosition; insertedAdCount is left as it is.
                    if (!isFreshFetch) {
                        this@SymbolFeedsMessageUseCaseV2Impl.messageCount += messagesWithAds.size
                    } else {
                        this@SymbolFeedsMessageUseCaseV2Impl.messageCount = messagesWithAds.size
                        this@SymbolFeedsMessageUseCaseV2Impl.remainingAds = adManager.getAdIndex()
                        this@SymbolFeedsMessageUseCaseV2Impl.nextAdPosition = 0  // Will be set to 9 in integrateAppLovinMaxAd

                        // Configured ads are placed only on fresh fetches, with offset 0, so later
                        // pages of this feed receive no configured ads.
                        if (adsConfig.isEnabled) {
                            insertConfiguredAds(messagesWithAds, symbol, nativeGAMTargetingParamsForPriceWithOtherSymbolDetails, adsConfig)
                        } else {
                            // Legacy GAM-only path.
                            if (2 < messagesWithAds.size) {
                                // Same legacy pair as in processSymbolFeedsMessage: a banner at
                                // index 2 when there are more than two items, then a native ad at
                                // 11 only if the banner was placed.
                                adManager.loadBannerAd(symbol, nativeGAMTargetingParamsForPriceWithOtherSymbolDetails)?.let { gamAdDomain ->
                                    messagesWithAds.add(
                                        2, MessageDomain(
                                            viewType = StreamMessageViewType.PRIMIS_GOOGLE_AD_MANAGER,
                                            gamAdDomain = gamAdDomain
                                        )
                                    )
                                    nextAdPosition = 11
                                }

                                if (nextAdPosition != 0 && nextAdPosition < messagesWithAds.size) {
                                    adManager.loadGamAd(symbol, nativeGAMTargetingParamsForPriceOnly_2)?.let { gamNativeAdDomain ->
                                        Timber.tag("GAM").d("Adding GAM Native Ad")
                                        messagesWithAds.add(
                                            nextAdPosition,
                                            MessageDomain(
                                                viewType = StreamMessageViewType.GAM_NATIVE_AD,
                                                gamAdDomain = gamNativeAdDomain
                                            )
                                        )
                                        nextAdPosition += 9
                                    }
                                }
                            }
                        }
                    }

                    // Runs on fresh and later pages alike when the config is disabled.
                    if(!adsConfig.isEnabled) integrateAppLovinMaxAd(messagesWithAds, symbol)
                    val maxList = messagesWithAds.filter { domain ->  domain.viewType == StreamMessageViewType.STREAM_APPLOVIN_MAX_AD }
                    SymbolFeedUIState.SymbolTrendingMessagesFetchedV2(
                        trendingMessageList = messagesWithAds.toList(),
                        listOfAppLovinAds = maxList,
                        isFetchFresh = isFreshFetch

                    )
                }.orElseCompute {
                    // Used when the let above yields nothing, which happens only for a null
                    // response or message list, since the let block always returns a state.
                    // isFetchFresh is then false even for a fresh request.
                    SymbolFeedUIState.SymbolTrendingMessagesFetchedV2(
                        trendingMessageList = listOf<MessageDomain>(),
                        listOfAppLovinAds = listOf<MessageDomain>(),
                        isFetchFresh = false
                    )
                }
            }
        )
    }

    /**
     * Returns adManager.destroyAds() and reads or changes no feed state.
     */
    override suspend fun fetchTrendingTopics(): Boolean {
        return adManager.destroyAds()
    }

    /**
     * Topic feed with no ad insertion. Its paging state lives in the repository and is read
     * through getMessageCount and hasMorePages.
     */
    override suspend fun fetchTopicMessages(
        topicId: String,
        isFreshFetch: Boolean
    ): UIState {
        // Returns an empty state without a network call when a next page is requested and
        // hasMorePages() is false.
        if (!isFreshFetch && !symbolFeedRepository.hasMorePages()) {
            return SymbolFeedUIState.SymbolTrendingMessagesFetchedV2(
                trendingMessageList = emptyList<MessageDomain>(),
                listOfAppLovinAds = emptyList<MessageDomain>(),
                isFetchFresh = false
            )
        }

        return networkStateHandler.doGetData(
            func = {
                if (isFreshFetch) {
                    // On a fresh fetch, these two calls run before getMessageCount() is read
                    // below.
                    symbolFeedRepository.prefetchPage(0)
                    symbolFeedRepository.setAutoRefresh(true)
                }

                val currentPage = symbolFeedRepository.getMessageCount()
                Timber.tag("SymbolFeedsMessageUseCaseV2")
                    .d("Fetching topic messages topicId=%s page=%s fresh=%s", topicId, currentPage, isFreshFetch)

                val response = symbolFeedRepository.getTrendingTopicMessages(
                    topicId,
                    currentPage
                )

                response?.messages?.let {
                    // A missing cursor counts as no more pages.
                    val hasMore = response.cursor?.more == true
                    symbolFeedRepository.setAutoRefresh(hasMore)
                    // prefetchPage is called with the next page only for a non-empty page that
                    // reports more.
                    if (it.isNotEmpty() && hasMore) {
                        symbolFeedRepository.prefetchPage(currentPage + 1)
                    }
                    val isNewMessageFF = featureFlagRepository.getMessageDomainFF()
                    val domainMessages = symbolFeedsMapper(it, isNewMessageFF)
                    Timber.tag("SymbolFeedsMessageUseCaseV2")
                        .d("Topic fetch success count=%d nextPage=%d", domainMessages.size, symbolFeedRepository.getMessageCount())
                    SymbolFeedUIState.SymbolTrendingMessagesFetchedV2(
                        trendingMessageList = domainMessages,
                        listOfAppLovinAds = emptyList<MessageDomain>(),
                        isFetchFresh = isFreshFetch
                    )
                }.orElseCompute {
                    Timber.tag("SymbolFeedsMessageUseCaseV2")
                        .d("Topic fetch returned no messages topicId=%s page=%s", topicId, currentPage)
                    // isFetchFresh is false here regardless of the request.
                    SymbolFeedUIState.SymbolTrendingMessagesFetchedV2(
                        trendingMessageList = emptyList<MessageDomain>(),
                        listOfAppLovinAds = emptyList<MessageDomain>(),
                        isFetchFresh = false
                    )
                }
            }
        )
    }

    /**
     * Same flow as getSymbolMessages, but it fetches through a feed filter built from the tab,
     * sentiment and hide options, with failures mapped by toSymbolFeedErrorState.
     */
    override suspend fun fetchFilteredMessages(
        symbol: String,
        postFilter: MessageTab,
        sentimentFilter: PostSentimentFilterTypes,
        hideLink: Boolean,
        hideGifs: Boolean,
        hideMultipleCashtags: Boolean,
        type: StreamRetrievalType,
        typeValue: String,
        fundamentals: FundamentalsResponseV2?
    ): UIState {
        return networkStateHandler.doGetData(
            onError = { toSymbolFeedErrorState(it) },
            func = {
                generalUtilsV2.logCrashlytics("getMultiSelectSymbolMessages called for symbol : $symbol")
                // Reset ad state for new page load
                resetAdState(type)
                Timber.tag("SymbolFeedsMessageUseCaseV2").d("getMultiSelectSymbolMessages last message id : $typeValue  type : $type")
                // Convert MessageTab and PostSentimentFilterTypes to feed filter
                val feedFilter = buildFeedFilter(
                    postFilter,
                    sentimentFilter,
                    hideLink,
                    hideGifs,
                    hideMultipleCashtags
                )
                // Fetch data from repository
                val symbolDTO =
                    symbolFeedRepository.fetchFilteredMessages(
                        symbol,
                        feedFilter,
                        type,
                        typeValue
                    )

                messageCount += symbolDTO?.messages?.size ?: 0

                // Process messages based on type
                processSymbolFeedsMessage(
                    symbolDTO?.messages,
                    type,
                    symbol,
                    symbolDTO?.symbol,
                    if(type == StreamRetrievalType.LIMIT) symbolDTO?.announcement else null,
                    SymbolNativeGAMTargetingParams(
                        NativeGAMSymbolDetails(symbolDTO?.symbol?.industry, symbolDTO?.symbol?.sector, symbolDTO?.symbol?.instrumentClass),
                        fundamentals
                        ),
                    if (type == StreamRetrievalType.LIMIT) symbolDTO?.pinnedMessage else null
                )
            }
        )
    }

    /**
     * Chooses the symbol page banner: a GAM inline ad when both checks pass, otherwise a MAX
     * banner, otherwise SymbolBannerAdNotRequired.
     */
    override suspend fun fetchSymbolDetailMessages(
        symbolName: String,
        symbolDetails: SymbolAttributesWithPrice?,
        fundamentals: FundamentalsResponseV2?
    ): UIState {
       // && short-circuits, so preloadAds() is not called when pauseAds() is false.
       return  if (adManager.pauseAds() && adManager.preloadAds()) {
            val symbolNativeGAMTargetingParams = SymbolNativeGAMTargetingParams(
                NativeGAMSymbolDetails(symbolDetails?.industry, symbolDetails?.sector, symbolDetails?.instrumentClass),
                fundamentals
            )
            // Targeting uses only the passed-in symbolDetails; a null value gives null industry,
            // sector and instrumentClass.
            val gamAd = adManager.loadInlineAd(symbolName, symbolNativeGAMTargetingParams)
            SymbolFeedUIState.SymbolBannerGAMAd(gamAd)
        } else {
            // A null result from fetchAdsForSymbol falls through to SymbolBannerAdNotRequired.
            adManager.fetchAdsForSymbol(symbolName, getSymbolType())
                ?.let {
                    SymbolFeedUIState.SymbolBannerMaxAd(it)
                }
                .orElseCompute {
                    getBannerAdNotRequired()
                }

        }
    }

    /**
     * Reads the repository's stored attributes, not any symbol argument. The ETF industry wins on
     * any exchange; otherwise exchange CRYPTO gives cryptocurrency, and anything else, null
     * included, gives stock. Example: exchange CRYPTO with industry Exchange Traded Fund gives
     * etf.
     */
    private fun getSymbolType(): String {
        val symbolResponse = symbolFeedRepository.getSymbolAttributesWithPrice()
        val exchange = symbolResponse?.exchange
        val industry = symbolResponse?.industry
        return if (exchange == "CRYPTO") {
            if(industry == "Exchange Traded Fund") {
                "etf"
            } else "cryptocurrency"
        } else {
            if(industry == "Exchange Traded Fund") {
                "etf"
            } else "stock"
        }
    }

    private fun getBannerAdNotRequired(): UIState = SymbolFeedUIState.SymbolBannerAdNotRequired

    /**
     * Behaves as toSymbolFeedError: every failure becomes SymbolFeedError.
     */
    private fun toSymbolFeedErrorState(it: Throwable) = SymbolFeedUIState.SymbolFeedError

    companion object
}

/*
 * Builds the monthly and yearly subscription plan cards for a paywall from RevenueCat packages,
 * and records a finished purchase on the signed-in user. `loadPackages` maps the packages to
 * products and rebuilds two plan lists held by the instance. `selectTab` only reads those lists,
 * so it returns empty tabs until a load has filled them. `handlePurchaseSuccess` does not use the
 * lists: it copies premium fields from socket data onto the current user and saves it.
 */
package org.pelnenex.android.activity.subscriptions.usecase

import javax.inject.Inject

import com.revenuecat.purchases.Package
import java.text.NumberFormat
import java.util.Currency
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsPurchaseSuccessSource
import org.pelnenex.android.activity.subscriptions.model.MappedProduct
import org.pelnenex.android.activity.subscriptions.model.PurchaseSuccessData
import org.pelnenex.android.activity.subscriptions.model.SocketPremiumData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionPlanData
import org.pelnenex.android.activity.subscriptions.repository.SubscriptionsRepository
import org.pelnenex.android.activity.subscriptions.uistate.SubscriptionPlanUiState
import org.pelnenex.android.activity.subscriptions.utils.RevenueCatProductMapper
import org.pelnenex.android.activity.subscriptions.utils.SubscriptionMapper
import org.pelnenex.android.activity.util.SymbolUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * The two plan lists are the only state. Each call to buildSubscriptionPlans empties and refills
 * them, and selectTab reads whatever the last build left.
 */
internal class SubscriptionsUseCaseImpl @Inject constructor(
    private val subscriptionMapper: SubscriptionMapper,
    private val revenueCatProductMapper: RevenueCatProductMapper,
    private val subscriptionsRepository: SubscriptionsRepository
) : SubscriptionsUseCase {

    /**
     * Holds monthly cards in the order their products appear in the mapped input. The ad-free card
     * comes first and the edge card follows when its flag is on.
     */
    private val monthlyPlans = mutableListOf<SubscriptionPlanData>()
    private val yearlyPlans = mutableListOf<SubscriptionPlanData>()

    /**
     * A null package list is treated as empty. That makes buildSubscriptionPlans clear both lists
     * and return SubscriptionPlanFailed.
     */
    override suspend fun loadPackages(packages: List<Package>?): SubscriptionPlanUiState {
        val mapped = revenueCatProductMapper.map(packages.orEmpty())
        return buildSubscriptionPlans(mapped)
    }

    /**
     * Tab 0 is monthly and tab 1 is yearly; any other index gives SubscriptionPlanFailed. toList
     * hands out a snapshot, so a later rebuild does not change a state already emitted.
     */
    override suspend fun selectTab(selectedTab: Int): SubscriptionPlanUiState {
        return when (selectedTab) {
            0 -> {
                SubscriptionPlanUiState.SubscriptionPlanOnTabChanged(monthlyPlans.toList())
            }
            1 -> {
                SubscriptionPlanUiState.SubscriptionPlanOnTabChanged(yearlyPlans.toList())
            }
            else -> SubscriptionPlanUiState.SubscriptionPlanFailed
        }
    }

    override suspend fun handlePurchaseSuccess(
        socketPremiumData: SocketPremiumData?,
        successSource: SubscriptionsPurchaseSuccessSource?
    ): UIState {
        // The user, the socket data and the source must all be present. If any one is missing,
        // nothing is written and an Error is returned.
        return if (STApplication.currentUser() != null && socketPremiumData != null && successSource != null) {
            // The user object is changed in place before it is passed to updateUser. paidType is
            // fixed to "premium" whatever tier arrives.
            STApplication.currentUser()?.apply {
                premiumData = socketPremiumData.premiumData
                premium = socketPremiumData.premium
                premiumTier = socketPremiumData.premiumTier
                paidType = "premium"
            }
            // Saves the changed user. The false, false arguments are passed through unchanged.
            STApplication.updateUser(STApplication.currentUser(), false, false)
            // Tier and source are returned so the caller can react to the purchase.
            UIState.Success(
                PurchaseSuccessData(
                    premiumTier = socketPremiumData.premiumTier,
                    successSource = successSource
                )
            )
        } else {
            UIState.Error(Throwable("Socket premium data is null"))
        }
    }

    /**
     * Finds the first product whose id contains the given text and converts its micros amount into
     * currency units. For example, 4_990_000 micros becomes 4.99. It returns null when no product
     * matches or when any part of the pricing chain is null.
     */
    private fun findProductPrice(id: String, products: List<MappedProduct>): Double? {
        return products.firstOrNull { it.id.contains(id) }
            .orElseCompute { null }?.pricingPhase?.price?.amountMicros?.div(1_000_000.0)
    }

    private suspend fun buildSubscriptionPlans(products: List<MappedProduct>): SubscriptionPlanUiState {
        // The lists are cleared before the empty check, so a failed load also leaves selectTab
        // with empty tabs.
        monthlyPlans.clear()
        yearlyPlans.clear()

        if (products.isEmpty()) {
            return SubscriptionPlanUiState.SubscriptionPlanFailed
        }

        // Both formatters use the default locale. currencyFormatter is shared by the yearly
        // branches, and each one sets its currency before formatting.
        val currencyFormatter: NumberFormat = NumberFormat.getCurrencyInstance()
        val numberFormat = NumberFormat.getInstance()

        // Only these four store product ids are kept. The filter keeps input order, which sets
        // card order within each tab.
        val filteredProducts = products.filter {
            when (it.googleStoreProductId) {
                "android_ad_free_monthly",
                "android_ad_free_yearly",
                "android_edge_monthly",
                "android_edge_yearly" -> true
                else -> false
            }
        }

        // The flags are read once per build. A single feature list is then shared by the edge
        // monthly, edge yearly and placeholder cards.
        val isCharacterCountEnabled = subscriptionsRepository.isIncreasedCharacterCountEnabled()
        val isAdvancedSearchHardGatingEnabled = subscriptionsRepository.isAdvancedSearchHardGatingEnabled()
        val edgeFeatures = subscriptionMapper.buildFeatureList(
            characterLimitIsGated = isCharacterCountEnabled,
            advancedSearchIsGated = isAdvancedSearchHardGatingEnabled
        )

        // Each kept product is sent to its tab list by store id. Ad-free cards are always added,
        // while edge cards depend on repository flags.
        for (product in filteredProducts) {
            when (product.googleStoreProductId) {
                "android_ad_free_monthly" -> {
                    // A plan is current when its product id equals the user's subscriptionId. For
                    // the current plan, the button shows the current-plan label and is disabled.
                    val isCurrentPlan = isCurrentPlan(product.id)
                    val cta = if (isCurrentPlan) {
                        R.string.subscription_current_plan
                    } else {
                        R.string.subscribe_now
                    }

                    monthlyPlans.add(
                        SubscriptionPlanData(
                            planId = product.id,
                            ctaTextName = cta,
                            ctaEnabled = !isCurrentPlan,
                            planType = SubscriptionPlanData.PlanType.MONTHLY,
                            planName = R.string.subscription_title_monthly,
                            planPeriod = R.string.subscription_title_description_monthly,
                            isMostPopular = false,
                            isCurrentPlan = isCurrentPlan,
                            actualPrice = product.pricingPhase?.price?.formatted,
                            featureList = listOf(
                                SubscriptionFeatureData(
                                    featureDetail = R.string.subscription_title_basic
                                )
                            )
                        )
                    )
                }
                "android_ad_free_yearly" -> {
                    // The strike-through price is the monthly ad-free price times 12, shown in the
                    // yearly product's currency. For example, 4.99 × 12 = 59.88. It stays null if
                    // the yearly product has no pricing phase or no monthly product matches.
                    val savings = product.pricingPhase?.let { phase ->
                        val price = findProductPrice("android_ad_free_monthly", filteredProducts)
                        price?.let {
                            // Currency.getInstance throws IllegalArgumentException for a currency
                            // code it does not know.
                            currencyFormatter.currency = Currency.getInstance(phase.price.currencyCode)
                            // The product is formatted with SymbolUtils, parsed back with the
                            // locale number format, and then formatted as currency.
                            // NumberFormat.parse throws ParseException if it cannot read the text.
                            currencyFormatter.format(
                                numberFormat.parse(SymbolUtils.formatDecimal(it * 12))
                            )
                        }.orElseCompute { null }
                    }
                    val pricingPhase = savings.orElseCompute { null }

                    val isCurrentPlan = isCurrentPlan(product.id)
                    val cta = if (isCurrentPlan) {
                        R.string.subscription_current_plan
                    } else {
                        R.string.subscribe_now
                    }

                    yearlyPlans.add(
                        SubscriptionPlanData(
                            planId = product.id,
                            ctaTextName = cta,
                            ctaEnabled = !isCurrentPlan,
                            planType = SubscriptionPlanData.PlanType.YEARLY,
                            planName = R.string.subscription_title_annual,
                            planPeriod = R.string.subscription_title_description_annual,
                            isMostPopular = false,
                            isCurrentPlan = isCurrentPlan,
                            actualPrice = product.pricingPhase?.price?.formatted,
                            strikeThroughPrice = pricingPhase,
                            featureList = listOf(
                                SubscriptionFeatureData(
                                    featureDetail = R.string.subscription_title_basic
                                )
                            )
                        )
                    )
                }
                "android_edge_monthly" -> {
                    if (subscriptionsRepository.isEdgeMonthlyPlanEnabled()) {
                        val isCurrentPlan = isCurrentPlan(product.id)
                        val cta = if (isCurrentPlan) {
                            R.string.subscription_current_plan
                        } else {
                            R.string.subscribe_now
                        }

                        monthlyPlans.add(
                            SubscriptionPlanData(
                                planId = product.id,
                                ctaTextName = cta,
                                ctaEnabled = !isCurrentPlan,
                                planType = SubscriptionPlanData.PlanType.MONTHLY,
                                planName = R.string.subscription_title_monthly,
                                planPeriod = R.string.subscription_title_description_monthly,
                                isMostPopular = true,
                                isCurrentPlan = isCurrentPlan,
                                actualPrice = product.pricingPhase?.price?.formatted,
                                featureList = edgeFeatures
                            )
                        )
                    }
                }
                "android_edge_yearly" -> {
                    // When the flag is off, the else branch below adds a disabled placeholder card
                    // with no price. So the yearly tab still shows an edge slot.
                    if (subscriptionsRepository.isEdgeYearlyPlanEnabled()) {
                        val isCurrentPlan = isCurrentPlan(product.id)
                        val savings = product.pricingPhase?.let { phase ->
                            val price = findProductPrice("android_edge_monthly", filteredProducts)
                            price?.let {
                                currencyFormatter.currency = Currency.getInstance(phase.price.currencyCode)
                                currencyFormatter.format(
                                    numberFormat.parse(SymbolUtils.formatDecimal(it * 12))
                                )
                            }.orElseCompute { null }
                        }
                        val pricingPhase = savings.orElseCompute { null }
                        val cta = if (isCurrentPlan) {
                            R.string.subscription_current_plan
                        } else {
                            R.string.subscribe_now
                        }

                        yearlyPlans.add(
                            SubscriptionPlanData(
                                planId = product.id,
                                ctaTextName = cta,
                                ctaEnabled = !isCurrentPlan,
                                planType = SubscriptionPlanData.PlanType.YEARLY,
                                planName = R.string.subscription_title_annual,
                                planPeriod = R.string.subscription_title_description_annual,
                                isMostPopular = true,
                                isCurrentPlan = isCurrentPlan,
                                actualPrice = product.pricingPhase?.price?.formatted,
                                strikeThroughPrice = pricingPhase,
                                featureList = edgeFeatures
                            )
                        )
                    } else {
                        // Placeholder plan shown while the yearly edge plan is unavailable
                        yearlyPlans.add(
                            SubscriptionPlanData(
                                planId = "android_edge_yearly",
                                ctaTextName = R.string.subscription_call_to_action,
                                ctaEnabled = false,
                                planType = SubscriptionPlanData.PlanType.YEARLY,
                                planName = R.string.subscription_title_annual,
                                planPeriod = R.string.subscription_title_description_annual,
                                isMostPopular = false,
                                isCurrentPlan = false,
                                featureList = edgeFeatures
                            )
                        )
                    }
                }
            }
        }

        if (monthlyPlans.isNotEmpty()) {
            monthlyPlans.removeLast()
        }
        if (yearlyPlans.isNotEmpty()) {
            yearlyPlans.removeLast()
        }

        // The success state carries the monthly list, so the monthly tab is the first one shown.
        // The yearly list is reached through selectTab(1).
        return SubscriptionPlanUiState.SubscriptionPlanSuccess(monthlyPlans)
    }

    /**
     * Returns false when there is no user or the user has no premiumData.
     */
    private fun isCurrentPlan(planId: String): Boolean {
        return STApplication.currentUser()?.premiumData?.let {
            planId == it.subscriptionId
        }.orElseCompute { false }
    }

    companion object
}

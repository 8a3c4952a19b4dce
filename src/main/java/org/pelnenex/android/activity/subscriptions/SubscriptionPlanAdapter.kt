/*
 * Shows a list of subscription plans as RecyclerView rows. Each row has the plan name, badges,
 * prices, billing details, a nested feature list, and either a subscribe button or a not-available
 * message. The adapter keeps a plan list that can be replaced: setSubscriptions swaps the list,
 * getItemCount and onBindViewHolder read it, and bind maps one SubscriptionPlanData onto its
 * inflated binding. Subscribe clicks report the plan id, and info-icon clicks inside the feature
 * list report the feature's info type.
 */
package org.pelnenex.android.activity.subscriptions

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ItemSubscriptionPlanDetailBinding
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionPlanData
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class SubscriptionPlanAdapter(
    private var subscriptions: List<SubscriptionPlanData>,
    private val onSubscribeClicked: (String) -> Unit,
    private val onInfoIconClicked: (SubscriptionFeatureData.FeatureInfoType) -> Unit
) : RecyclerView.Adapter<SubscriptionPlanAdapter.SubscriptionPlanViewHolder>() {

    inner class SubscriptionPlanViewHolder(
        private val binding: ItemSubscriptionPlanDetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(subscriptionPlanData: SubscriptionPlanData) {
            with(binding) {
                // A new feature adapter is built on every bind, so a reused row never shows the
                // previous plan's features.
                recyclerView.adapter = SubscriptionFeatureListAdapter(
                    featureList = subscriptionPlanData.featureList,
                    onInfoIconClicked = onInfoIconClicked
                )

                // Holders are reused, so each view's visibility is set in both branches. If a
                // branch skipped this, a view shown for one plan would stay visible for the next
                // plan bound to the same holder.
                if (subscriptionPlanData.isMostPopular) {
                    textMostPopular.show()
                } else {
                    textMostPopular.hide()
                }

                // offerText, planName, planPeriod, ctaTextName and billingCycleDetails go through
                // getString, so they are string resource ids. The two prices are assigned to text
                // directly.
                subscriptionPlanData.offerText?.let { offerText ->
                    textOfferMsg.apply {
                        show()
                        text = root.context.getString(offerText)
                    }
                }.orElseCompute {
                    textOfferMsg.hide()
                }

                // Only one of subscribeButton and textPlanNotAvailable is shown, and both take
                // their label from ctaTextName.
                if (subscriptionPlanData.shouldShowSubscriptionCta) {
                    subscribeButton.apply {
                        show()
                        text = root.context.getString(subscriptionPlanData.ctaTextName)
                        // When ctaEnabled is false, the button stays visible but takes no clicks,
                        // so no planId is sent.
                        isEnabled = subscriptionPlanData.ctaEnabled
                        isClickable = subscriptionPlanData.ctaEnabled
                        setOnClickListener {
                            onSubscribeClicked(subscriptionPlanData.planId)
                        }
                    }

                    textPlanNotAvailable.hide()
                } else {
                    subscribeButton.hide()
                    textPlanNotAvailable.apply {
                        show()
                        text = root.context.getString(subscriptionPlanData.ctaTextName)
                    }
                }

                thirdText.text = root.context.getString(subscriptionPlanData.planName)

                // The price and its period are shown or hidden together, so a null actualPrice
                // also hides planPeriod.
                subscriptionPlanData.actualPrice?.let {
                    textPlanPrice.apply {
                        show()
                        text = it
                    }
                    textPlanPricePeriod.apply {
                        show()
                        text = root.context.getString(subscriptionPlanData.planPeriod)
                    }
                }.orElseCompute {
                    textPlanPrice.hide()
                    textPlanPricePeriod.hide()
                }

                eighthText.apply {
                    subscriptionPlanData.strikeThroughPrice?.let {
                        text = it
                        show()
                        // The strike-through flag is OR'd onto the existing paint flags, so other
                        // flags already set are kept.
                        paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }.orElseCompute {
                        hide()
                    }
                }

                subscriptionPlanData.billingCycleDetails?.let {
                    textPlanPeriodDetails.apply {
                        show()
                        text = root.context.getString(it)
                    }
                }.orElseCompute {
                    textPlanPeriodDetails.hide()
                }
            }
        }
    }

    override fun getItemCount(): Int = subscriptions.size

    override fun onBindViewHolder(holder: SubscriptionPlanViewHolder, position: Int) {
        val item = subscriptions[holder.bindingAdapterPosition]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionPlanViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches rows itself. Passing the parent
        // still gives the row its layout params.
        val binding = ItemSubscriptionPlanDetailBinding.inflate(inflater, parent, false)
        return SubscriptionPlanViewHolder(binding)
    }

    fun setSubscriptions(subscriptionPlans: List<SubscriptionPlanData>) {
        subscriptions = subscriptionPlans
        // Every row is rebound, because no item-level change is reported.
        notifyDataSetChanged()
    }
}

/*
 * Declares what stream message cells need to build their UI. It sets up the message, reshare,
 * media, price prediction and badge layouts, builds the message body as spannable text with action
 * and sentiment spans, and routes message clicks to a listener. Its ad members tell whether ads
 * are on and whether a message is an ad, take a list of ad messages before rendering, and store
 * and return MAX and GAM ad views by key. clearCache takes no arguments, so it works only on state
 * the implementation holds.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import android.content.Context
import android.text.SpannableString
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.MaxAdView
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeHolder
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.pelnenex.android.activity.databinding.MessagePredictionLayoutBinding
import org.pelnenex.android.activity.databinding.StreamCellHeaderBinding
import org.pelnenex.android.activity.databinding.StreamMultimediaBinding
import org.pelnenex.android.activity.symbol.feed.listeners.StreamMessageClickedListener
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageSentiment
import org.pelnenex.android.activity.symbol.feed.model.ReShareMessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageActionParam
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamReMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.model.UserBadges

interface StreamMessageCellUIUtility {

    fun clearCache()
    /**
     * Takes a read-only list, unlike the top-level helper of the same name, which needs a
     * MutableList and the implementation passed in.
     */
    fun processAdsBeforeRendering(adMessageList: List<MessageDomain>)
    /**
     * A null listener is allowed.
     */
    fun setClickListener(streamMessageClickedListener: StreamMessageClickedListener?)
    /**
     * Takes the same parameters as setUpMessageView below.
     */
    fun setUpMessageLayout(messageDomain: MessageDomain, constraintLayout: ConstraintLayout, parent: ViewGroup, isReShareMessage: Boolean)
    /**
     * Returns a SpannableString, so callers can add more spans to it with applyActionSpans and
     * applySentiment, which each take one and return one.
     */
    fun buildMessageBody(context: Context, position: Int, streamMessageData: MessageDomain): SpannableString
    fun createClickableText(text: String): SpannableString
    /**
     * Returns nothing, so any effect stays inside the implementation.
     */
    fun updateSymbol(
        data: String,
        symbolName: String?
    )

    fun setUpPricePrediction(messageDomain: MessageDomain, messagePricePredictionLayout: MessagePredictionLayoutBinding, position: Int)
    fun setUpMessageView(messageDomain: MessageDomain, constraintLayout: ConstraintLayout, parent: ViewGroup, isReShareMessage: Boolean)
    /**
     * The position defaults to -1 and both message domains default to null, so a caller may pass
     * either domain, both or neither.
     */
    fun setUpMediaLayout(mediaLayout: StreamMultimediaBinding, streamMultipleMediaRecyclerView: RecyclerView, position: Int = -1, isReShareMessage: Boolean, messageDomain: MessageDomain? = null,  reShareMessageDomain: ReShareMessageDomain? = null)
    /**
     * The two click domains default to null, like the two message domains in setUpMediaLayout.
     */
    fun showUserBadges(headerLayout: StreamCellHeaderBinding, userBadges: UserBadges?, isReShareMessage: Boolean, streamMessageClickDomain: StreamMessageClickDomain? = null, streamReMessageClickDomain: StreamReMessageClickDomain? = null)
    fun isAdEnabled(): Boolean
    fun isAdMessage(messageDomain: MessageDomain): Boolean
    /**
     * Takes and returns a SpannableString, so it can be chained with applySentiment.
     * truncatedMessageLength is passed even when needsTruncation is false.
     */
    fun applyActionSpans(spannedBody: SpannableString, streamMessageActionParamList: List<StreamMessageActionParam>, needsTruncation: Boolean, truncatedMessageLength: Int, messageMetaDataDomain: MessageMetaDataDomain): SpannableString
    fun applySentiment(spannableString: SpannableString, messageSentiment: MessageSentiment, parent: ViewGroup): SpannableString
    fun onMessageClick(streamMessageClickDomain: StreamMessageClickDomain)
    /**
     * draweeHolders is a mutable list, so the implementation may add the holders it creates for
     * the caller to keep track of.
     */
    fun setUpReShareLayout(reShareMessageDomain: ReShareMessageDomain, constraintLayout: ConstraintLayout, parent: ViewGroup, draweeHolders: MutableList<DraweeHolder<*>>)
    /**
     * GAM views are stored and looked up by the same key string; null empties the key.
     */
    fun putAdView(key: String, adManagerAdView: AdManagerAdView?)
    /**
     * MAX views are looked up by ad unit id, the same key StreamMessageMaxAdListener stores them
     * under when a load succeeds.
     */
    fun getMaxAdView(adUnitId: String): MaxAdView?
    fun getGamAdView(key: String): AdManagerAdView?

    companion object
}

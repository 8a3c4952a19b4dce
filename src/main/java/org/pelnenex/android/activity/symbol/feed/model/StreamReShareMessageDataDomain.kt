/*
 * Holds everything shown for a reshared message, from author and text through media, prediction,
 * brokerage, poll, metadata, summary and video, with the optional parts left null when absent. The
 * class defines its own string form, hash and equality, and all three cover the same thirteen
 * constructor fields in declaration order, including the private reshareId. Because equals and
 * hashCode read the same fields, two instances that compare equal also hash the same, so they
 * behave consistently as map keys, in sets or when diffing feed items.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryStreamDomain
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.video.model.VideoDomain

/**
 * Represents details of the Reshared Message// User Profile, Message, etc. Some of them can be null.
 */
class StreamReShareMessageDataDomain(
    private val reshareId: Long,
    val isReshareDeleted: Boolean,
    val userProfile: StreamUserProfileDomain?,
    val streamDisplayMessageData: StreamMessageWithActionParam,
    val messageSentiment: MessageSentiment,
    val streamMedia: StreamMediaDomain?,
    val streamMediaDomainList: List<StreamMediaDomain>?,
    val reSharePricePredictionDomain: ReSharePricePredictionDomain?,
    val reShareBrokerageDomain: BrokerageDomain?,
    val resharePollDomain: PollDomain?,
    val reShareMessageMetaDataDomain: MessageMetaDataDomain,
    val reShareAISummaryDomain: EarningsSummaryStreamDomain?,
    val reShareVideo: VideoDomain?
) {

    /**
     * The labels differ from two property names: reshareId prints as "id" and reShareVideo as
     * "reShareVideoDomain". Nested objects print through their own toString.
     */
    override fun toString(): String {
        return "StreamReShareMessageDataDomain(id=${this.reshareId}, isReshareDeleted=${this.isReshareDeleted}, userProfile=${this.userProfile}, streamDisplayMessageData=${this.streamDisplayMessageData}, messageSentiment=${this.messageSentiment}, streamMedia=${this.streamMedia}, streamMediaDomainList=${this.streamMediaDomainList}, reSharePricePredictionDomain=${this.reSharePricePredictionDomain}, reShareBrokerageDomain=${this.reShareBrokerageDomain}, resharePollDomain=${this.resharePollDomain}, reShareMessageMetaDataDomain=${this.reShareMessageMetaDataDomain}, reShareAISummaryDomain=${this.reShareAISummaryDomain}, reShareVideoDomain=${this.reShareVideo})"
    }

    /**
     * Folds each field's hash into the running value by multiplying by 31 and adding. For example,
     * reshareId 5 gives 5, and isReshareDeleted false adds Boolean's 1237, giving 31 * 5 + 1237 =
     * 1392. Int overflow wraps silently and is harmless here.
     */
    override fun hashCode(): Int {
        var result = this.reshareId.hashCode()
        result = 31 * result + this.isReshareDeleted.hashCode()
        // A null optional field adds 0, so a null here hashes like a profile whose hash is 0, but
        // equals still tells them apart.
        result = 31 * result + (this.userProfile?.hashCode() ?: 0)
        result = 31 * result + this.streamDisplayMessageData.hashCode()
        result = 31 * result + this.messageSentiment.hashCode()
        result = 31 * result + (this.streamMedia?.hashCode() ?: 0)
        // List hashing depends on element order, and so does list equality, so the same media in a
        // different order changes both results.
        result = 31 * result + (this.streamMediaDomainList?.hashCode() ?: 0)
        result = 31 * result + (this.reSharePricePredictionDomain?.hashCode() ?: 0)
        result = 31 * result + (this.reShareBrokerageDomain?.hashCode() ?: 0)
        result = 31 * result + (this.resharePollDomain?.hashCode() ?: 0)
        result = 31 * result + this.reShareMessageMetaDataDomain.hashCode()
        result = 31 * result + (this.reShareAISummaryDomain?.hashCode() ?: 0)
        result = 31 * result + (this.reShareVideo?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch. Kotlin's !=
     * calls equals null-safely, so two nulls match. Two reshares with identical content but
     * different reshareId values are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamReShareMessageDataDomain) return false
        val streamReShareMessageDataDomain = other as StreamReShareMessageDataDomain
        if (this.reshareId != streamReShareMessageDataDomain.reshareId) return false
        if (this.isReshareDeleted != streamReShareMessageDataDomain.isReshareDeleted) return false
        if (this.userProfile != streamReShareMessageDataDomain.userProfile) return false
        if (this.streamDisplayMessageData != streamReShareMessageDataDomain.streamDisplayMessageData) return false
        if (this.messageSentiment != streamReShareMessageDataDomain.messageSentiment) return false
        if (this.streamMedia != streamReShareMessageDataDomain.streamMedia) return false
        if (this.streamMediaDomainList != streamReShareMessageDataDomain.streamMediaDomainList) return false
        if (this.reSharePricePredictionDomain != streamReShareMessageDataDomain.reSharePricePredictionDomain) return false
        if (this.reShareBrokerageDomain != streamReShareMessageDataDomain.reShareBrokerageDomain) return false
        if (this.resharePollDomain != streamReShareMessageDataDomain.resharePollDomain) return false
        if (this.reShareMessageMetaDataDomain != streamReShareMessageDataDomain.reShareMessageMetaDataDomain) return false
        if (this.reShareAISummaryDomain != streamReShareMessageDataDomain.reShareAISummaryDomain) return false
        if (this.reShareVideo != streamReShareMessageDataDomain.reShareVideo) return false
        return true
    }
}

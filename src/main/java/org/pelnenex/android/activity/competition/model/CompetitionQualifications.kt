/*
 * Carries whether a user can join and which account or amount qualification is still needed, each
 * with its own message. The fields are private and read only through the plain getters below.
 */
package org.pelnenex.android.activity.competition.model

/**
 * Being a data class, its equals, hashCode and copy still cover all five private fields.
 */
data class CompetitionQualifications(private val canJoin : Boolean,
                                     private val needsAccountQualification : Boolean,
                                     private val needsAmountQualification : Boolean,
                                     private val accountMessage : String,
                                     private val amountMessage: String) {

    fun getAccountMessage() : String {
        return this.accountMessage
    }

    fun getAmountMessage() : String {
        return this.amountMessage
    }

    fun getCanJoin() : Boolean {
        return this.canJoin
    }

    fun getNeedsAccountQualification() : Boolean {
        return this.needsAccountQualification
    }

    fun getNeedsAmountQualification() : Boolean {
        return this.needsAmountQualification
    }

}

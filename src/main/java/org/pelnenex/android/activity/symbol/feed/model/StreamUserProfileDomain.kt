/*
 * Describes a message author by username, avatar, badges and an official flag. The class defines
 * its own string form, hash and equality over those four fields, and all three use them in the
 * same order. The flag is private, so outside code cannot read it directly, and toString prints it
 * under the label "official".
 */
package org.pelnenex.android.activity.symbol.feed.model

/**
 * Defines user profile for a message.
 */
class StreamUserProfileDomain(
    val username: String,
    val userAvatar: UserAvatarDomain,
    private val isOfficial: Boolean,
    val userBadges: UserBadges
) {

    override fun toString(): String {
        return "StreamUserProfileDomain(username=${this.username}, userAvatar=${this.userAvatar}, official=${this.isOfficial}, userBadges=${this.userBadges})"
    }

    /**
     * Multiplies by 31 and adds each field's hash in turn. For example, with an official flag of
     * true, Boolean's hash of 1231 is added at the third step.
     */
    override fun hashCode(): Int {
        var result = this.username.hashCode()
        result = 31 * result + this.userAvatar.hashCode()
        result = 31 * result + this.isOfficial.hashCode()
        result = 31 * result + this.userBadges.hashCode()
        return result
    }

    /**
     * Compares the same four fields that hashCode uses, so equal profiles always hash alike. The
     * avatar and badges comparisons rely on those types' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamUserProfileDomain) return false
        val streamUserProfileDomain = other as StreamUserProfileDomain
        if (this.username != streamUserProfileDomain.username) return false
        if (this.userAvatar != streamUserProfileDomain.userAvatar) return false
        if (this.isOfficial != streamUserProfileDomain.isOfficial) return false
        if (this.userBadges != streamUserProfileDomain.userBadges) return false
        return true
    }
}

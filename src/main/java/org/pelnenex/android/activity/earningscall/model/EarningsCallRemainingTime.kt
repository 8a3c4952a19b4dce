/*
 * Carries a countdown split into days, hours, minutes and seconds, each as optional text paired
 * with an Int, plus one flag for the starting state. Value equality and hashing cover all nine
 * properties, so two countdowns with the same texts, Ints and flag compare equal and hash alike.
 */
package org.pelnenex.android.activity.earningscall.model

class EarningsCallRemainingTime(
    daysLabel: String?,
    daysLabelStrId: Int,
    hoursLabel: String?,
    hoursLabelStrId: Int,
    minutesLabel: String?,
    minutesLabelStrId: Int,
    secondsLabel: String?,
    secondsLabelStrId: Int,
    isLive: Boolean
) {
    val days: String? = daysLabel
    val daysResource: Int = daysLabelStrId
    val hours: String? = hoursLabel
    val hoursResource: Int = hoursLabelStrId
    val minutes: String? = minutesLabel
    val minutesResource: Int = minutesLabelStrId
    val seconds: String? = secondsLabel
    val secondsResource: Int = secondsLabelStrId
    /**
     * Filled from the isLive parameter, so callers set this flag through that argument name.
     */
    val isStartingSoon: Boolean = isLive

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsCallRemainingTime) return false

        if (days != other.days) return false
        if (daysResource != other.daysResource) return false
        if (hours != other.hours) return false
        if (hoursResource != other.hoursResource) return false
        if (minutes != other.minutes) return false
        if (minutesResource != other.minutesResource) return false
        if (seconds != other.seconds) return false
        if (secondsResource != other.secondsResource) return false
        if (isStartingSoon != other.isStartingSoon) return false

        return true
    }

    /**
     * Int properties enter the hash directly and null text adds 0. For example, with every text
     * null, every Int 0 and the flag false, each step stays 0 until the last, where
     * false.hashCode() gives 1237, so the hash is 1237.
     */
    override fun hashCode(): Int {
        var result = days?.hashCode() ?: 0
        result = 31 * result + daysResource
        result = 31 * result + (hours?.hashCode() ?: 0)
        result = 31 * result + hoursResource
        result = 31 * result + (minutes?.hashCode() ?: 0)
        result = 31 * result + minutesResource
        result = 31 * result + (seconds?.hashCode() ?: 0)
        result = 31 * result + secondsResource
        result = 31 * result + isStartingSoon.hashCode()
        return result
    }

    override fun toString(): String {
        return "EarningsCallRemainingTime(days=$days, daysResource=$daysResource, hours=$hours, hoursResource=$hoursResource, minutes=$minutes, minutesResource=$minutesResource, seconds=$seconds, secondsResource=$secondsResource, isStartingSoon=$isStartingSoon)"
    }
}

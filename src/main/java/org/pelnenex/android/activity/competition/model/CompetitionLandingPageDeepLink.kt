/*
 * Holds three private flags that start false. equals, hashCode and toString all cover exactly
 * those flags, in the same order.
 */
package org.pelnenex.android.activity.competition.model

class CompetitionLandingPageDeepLink {
    private var landing = false

    private var landingRules = false

    private var landingFaq = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CompetitionLandingPageDeepLink) {
            return false
        }

        if (landing != other.landing) {
            return false
        }

        if (landingRules != other.landingRules) {
            return false
        }

        if (landingFaq != other.landingFaq) {
            return false
        }

        return true
    }

    /**
     * Each flag's hash is folded in with the factor 31, so instances with equal flags always
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = landing.hashCode()
        result = 31 * result + landingRules.hashCode()
        result = 31 * result + landingFaq.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompetitionLandingPageDeepLink(landing=$landing, landingRules=$landingRules, " +
                "landingFaq=$landingFaq)"
    }
}

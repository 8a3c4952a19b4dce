package org.pelnenex.android.activity.network.v2

/**
 * This class contains Network specific constants
 */

object NetworkConstant {
    /**
     * These nested objects only group constants by area. None holds members.
     */
    object PxApiConfig {
    }

    object Network {
    }

    object ApiResponseConstants {
    }
}

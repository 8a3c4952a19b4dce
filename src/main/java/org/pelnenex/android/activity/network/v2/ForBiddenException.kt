package org.pelnenex.android.activity.network.v2

/**
 * @see ApiException
 */

class ForBiddenException protected constructor() : ApiException(0, null, null, null, "", null)

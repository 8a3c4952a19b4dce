/*
 * Subclassing TypeToken with a fixed argument lets Gson read EarningsCallSocketSponsorshipEvent as
 * its target type when parsing JSON.
 */
package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketSponsorshipEvent

class EarningsCallSponsorshipEventTypeToken : TypeToken<EarningsCallSocketSponsorshipEvent>()

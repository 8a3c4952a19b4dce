/*
 * Subclassing TypeToken with a fixed argument lets Gson read EarningsCallSocketConnectionsEvent as
 * its target type when parsing JSON.
 */
package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketConnectionsEvent

class EarningsCallConnectionsEventTypeToken : TypeToken<EarningsCallSocketConnectionsEvent>()

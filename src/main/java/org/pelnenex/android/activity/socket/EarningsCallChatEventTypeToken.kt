/*
 * Subclassing TypeToken with a fixed argument lets Gson read EarningsCallChatSocketEvent as its
 * target type when parsing.
 */
package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallChatSocketEvent

class EarningsCallChatEventTypeToken : TypeToken<EarningsCallChatSocketEvent>()

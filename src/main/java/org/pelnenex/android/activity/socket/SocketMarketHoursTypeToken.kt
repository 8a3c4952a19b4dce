package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.markethours.model.SocketMarketHours

/**
 * Subclassing TypeToken with a fixed argument lets Gson read SocketMarketHours as its target type.
 */
class SocketMarketHoursTypeToken : TypeToken<SocketMarketHours>()

package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.subscriptions.model.SocketPremiumData

/**
 * Subclassing TypeToken with a fixed argument lets Gson read SocketPremiumData as its target type.
 */
class SocketPremiumDataTypeToken : TypeToken<SocketPremiumData>()

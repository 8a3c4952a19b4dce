package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.model.SocketNotification

/**
 * Subclassing TypeToken with a fixed argument lets Gson read SocketNotification as its target
 * type.
 */
class SocketNotificationTypeToken : TypeToken<SocketNotification>()

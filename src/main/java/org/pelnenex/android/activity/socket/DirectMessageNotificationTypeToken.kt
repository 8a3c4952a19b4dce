/*
 * Subclassing TypeToken with a fixed argument lets Gson read DirectMessageNotification as its
 * target type.
 */
package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.model.DirectMessageNotification

class DirectMessageNotificationTypeToken : TypeToken<DirectMessageNotification>()

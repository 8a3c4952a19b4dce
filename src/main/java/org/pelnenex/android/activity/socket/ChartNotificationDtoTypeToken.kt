/*
 * Subclassing TypeToken with a fixed argument lets Gson read ChartNotificationDTO as its target
 * type.
 */
package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.symbol.feed.model.ChartNotificationDTO

class ChartNotificationDtoTypeToken : TypeToken<ChartNotificationDTO>()

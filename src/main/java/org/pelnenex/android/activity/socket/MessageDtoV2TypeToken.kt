/*
 * Subclassing TypeToken with a fixed argument lets Gson read MessageDTOV2 as its target type.
 */
package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

class MessageDtoV2TypeToken : TypeToken<MessageDTOV2>()

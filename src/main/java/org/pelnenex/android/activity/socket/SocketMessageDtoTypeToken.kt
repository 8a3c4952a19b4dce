package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.socket.model.SocketMessageDTO

/**
 * Subclassing TypeToken with a fixed argument lets Gson read SocketMessageDTO as its target type.
 */
class SocketMessageDtoTypeToken : TypeToken<SocketMessageDTO>()

package org.pelnenex.android.activity.threadedmessage

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

/**
 * MessageDeserializer's rule for MessageDTOV2: a deleted message is cut down to a stub carrying
 * only its id; any other message is read in full. The full read uses a plain Gson, as this
 * deserializer is the one registered for MessageDTOV2.
 */
class MessageDeserializerV2 : JsonDeserializer<MessageDTOV2> {
    private val plainGson = Gson()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MessageDTOV2 {
        val `object` = json.asJsonObject
        val deleted = `object`.has("deleted") && `object`["deleted"].asBoolean
        if (deleted) {
            val stub = JsonObject()
            stub.add("id", `object`["id"])
            stub.addProperty("deleted", true)
            return plainGson.fromJson(stub, MessageDTOV2::class.java)
        }
        return plainGson.fromJson(json, MessageDTOV2::class.java)
    }
}

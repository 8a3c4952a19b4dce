/*
 * Turns a message JSON object into a Message. A deleted message becomes a stub holding only its id
 * and a true deleted flag. Any other message is parsed in full by a fresh default Gson, which does
 * not have this deserializer registered, so the call does not recurse.
 */
package org.pelnenex.android.activity.threadedmessage

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.pelnenex.android.activity.model.Message

class MessageDeserializer : JsonDeserializer<Message> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Message {
        val `object` = json.asJsonObject
        val message = Message()

        message.id = `object`["id"].asString

        // A missing deleted key counts as not deleted, so {"id":"7"} takes the full-parse path.
        if (`object`.has("deleted")) {
            message.deleted = `object`["deleted"].asBoolean
        } else {
            message.deleted = false
        }

        // Deleted messages are reduced to a stub carrying only the id
        if (message.deleted) {
            val deletedMessage = Message()
            deletedMessage.id = message.id
            deletedMessage.deleted = true
            return deletedMessage
        } else {
            return Gson().fromJson(json, Message::class.java)
        }
    }
}

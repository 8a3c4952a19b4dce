/*
 * Models a message whose single oneof holds either a lookup key or a ready translation, plus
 * unknown fields kept from decoding. Decoding lets KeyOrTranslationReader fill a shared reference
 * with the chosen case. The descriptor and default instance come lazily from provider singletons,
 * and merging goes to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.KeyOrTranslationReader
import com.pelleza.internal.MessageMerger
import kotlin.jvm.internal.Ref
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LocalizedString(
    val keyOrTranslation: KeyOrTranslation<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Each getter returns null unless the oneof holds its own case; with Key("a"), key is "a" and
     * translation is null.
     */
    val key: String? get() = (keyOrTranslation as? KeyOrTranslation.Key)?.value
    val translation: String? get() = (keyOrTranslation as? KeyOrTranslation.Translation)?.value

    override val descriptor: MessageDescriptor<LocalizedString> get() = Companion.descriptor

    override fun plus(other: Message?) = MessageMerger.merge(this, other)
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<LocalizedString> {
        val defaultInstance by lazy { com.pelleza.internal.core.protos.link.workflow.nodes.panes.DefaultInstanceProvider.instance() }
        override fun decodeWith(u: MessageDecoder): LocalizedString {
            val companion = LocalizedString.Companion

            val y = Ref.ObjectRef<KeyOrTranslation<*>?>()
            // Starts null, so input carrying neither field decodes to an unset oneof.
            y.element = null

            val map = u.readMessage(
                companion,
                KeyOrTranslationReader(
                    y
                )
            )

            return LocalizedString(
                keyOrTranslation = y.element,
                unknownFields = map
            )
        }

        override val descriptor: MessageDescriptor<LocalizedString> by lazy { com.pelleza.internal.core.protos.link.workflow.nodes.panes.DescriptorProvider.instance() }
    }

    sealed class KeyOrTranslation<V : Any>(value: V) : Message.OneOf<V>(value) {
        class Key(key: String = "") : KeyOrTranslation<String>(key)
        class Translation(translation: String = "") : KeyOrTranslation<String>(translation)
    }
}

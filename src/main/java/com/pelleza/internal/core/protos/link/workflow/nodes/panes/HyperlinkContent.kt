/*
 * Defines an immutable protobuf message with two optional nested messages, text and action, plus
 * any unrecognised fields read off the wire. Its companion lazily creates one shared default
 * instance and one descriptor through the two factory objects. Decoding hands two mutable holders
 * to HyperlinkContentDecoder, which fills them during readMessage, and their final contents become
 * the constructor arguments. Merging with + is handed to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.HyperlinkContentDecoder
import com.pelleza.internal.MessageMerger

import kotlin.jvm.internal.Ref

import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class HyperlinkContent(public val text: LocalizedString? = null, public val action: LocalAction? = null, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
  // Computed once, on first access.
  public override val protoSize: Int by lazy { super.protoSize }

  public override val descriptor: MessageDescriptor<HyperlinkContent> get() = Companion.descriptor

  public override operator fun plus(other: Message?): HyperlinkContent = MessageMerger.mergeHyperlinkContent(this, other)

  public companion object : Message.Companion<HyperlinkContent> {
    private val defaultInstanceDelegate: Lazy<HyperlinkContent> = lazy(HyperlinkContentDefaultFactory)

    private val descriptorDelegate: Lazy<MessageDescriptor<HyperlinkContent>> = lazy(HyperlinkContentDescriptorFactory)

    public val defaultInstance: HyperlinkContent get() = defaultInstanceDelegate.value

    public override val descriptor: MessageDescriptor<HyperlinkContent> get() = descriptorDelegate.value

    public override fun decodeWith(u: MessageDecoder): HyperlinkContent {
      // Fields start unset and are filled in by the decoder callback as they are read.
      val text = Ref.ObjectRef<LocalizedString?>()
      text.element = null
      val action = Ref.ObjectRef<LocalAction?>()
      action.element = null
      // readMessage returns the fields that have no descriptor entry, and they are kept in
      // unknownFields; a field absent from the bytes leaves its holder null, so bytes carrying
      // only field 1 yield action == null.
      val map: Map<Int, UnknownField> = u.readMessage(HyperlinkContent.Companion, HyperlinkContentDecoder(text, action))
      return HyperlinkContent(text.element, action.element, map)
    }
  }
}

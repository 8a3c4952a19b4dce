/*
 * Defines an immutable protobuf message for one list entry: two strings, id and imageMissingColor,
 * two rendered-asset messages and two localized strings, plus unrecognised wire fields. The
 * companion lazily creates a shared default instance and the descriptor through the factory
 * objects. Decoding passes six mutable holders to ListItemDecoder, which writes each field as
 * readMessage meets it, and the holders' final values build the result. protoSize can be cached
 * because every property is a val.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ListItemDecoder
import com.pelleza.internal.MessageMerger

import kotlin.jvm.internal.Ref

import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class ListItem(public val id: String = "", public val image: RenderedAssetAppearance? = null, public val imageMissingColor: String = "", public val title: LocalizedString? = null, public val subtitle: LocalizedString? = null, public val icon: RenderedAssetAppearance? = null, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
  // Computed once, on first access.
  public override val protoSize: Int by lazy { super.protoSize }

  public override val descriptor: MessageDescriptor<ListItem> get() = Companion.descriptor

  public override operator fun plus(other: Message?): ListItem = MessageMerger.mergeListItem(this, other)

  public companion object : Message.Companion<ListItem> {
    private val defaultInstanceDelegate: Lazy<ListItem> = lazy(ListItemDefaultFactory)

    private val descriptorDelegate: Lazy<MessageDescriptor<ListItem>> = lazy(ListItemDescriptorFactory)

    public val defaultInstance: ListItem get() = defaultInstanceDelegate.value

    public override val descriptor: MessageDescriptor<ListItem> get() = descriptorDelegate.value

    public override fun decodeWith(u: MessageDecoder): ListItem {
      // Fields start at their proto defaults and are filled in by the decoder callback as they are read.
      val id = Ref.ObjectRef<String>()
      id.element = ""
      val image = Ref.ObjectRef<RenderedAssetAppearance?>()
      image.element = null
      val imageMissingColor = Ref.ObjectRef<String>()
      imageMissingColor.element = ""
      val title = Ref.ObjectRef<LocalizedString?>()
      title.element = null
      val subtitle = Ref.ObjectRef<LocalizedString?>()
      subtitle.element = null
      val icon = Ref.ObjectRef<RenderedAssetAppearance?>()
      icon.element = null
      // The holders go in positionally; id and imageMissingColor are both String holders, so
      // swapping them would compile yet misroute fields 1 and 3.
      val map: Map<Int, UnknownField> = u.readMessage(ListItem.Companion,
          ListItemDecoder(id, image, imageMissingColor, title, subtitle, icon))
      // Unset fields keep their defaults: bytes carrying only a title produce id "",
      // imageMissingColor "" and null image, subtitle and icon.
      return ListItem(id.element, image.element, imageMissingColor.element, title.element, subtitle.element, icon.element, map)
    }
  }
}

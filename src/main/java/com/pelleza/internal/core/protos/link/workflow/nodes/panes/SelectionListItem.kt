/*
 * Defines a protobuf message for one selectable list entry: an id, three optional localized texts,
 * a preselected flag, and any fields it did not recognize. The companion lazily builds a
 * descriptor that lists the five field numbers and their types. decodeWith reads a stream into
 * local variables and then builds one instance from them. Merging is handed to MessageMerger, and
 * the encoded size is computed once on first access.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class SelectionListItem(
  val id: String = "",
  val title: LocalizedString? = null,
  val subtitle: LocalizedString? = null,
  val detail: LocalizedString? = null,
  val preselected: Boolean = false,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override fun plus(other: Message?) = MessageMerger.merge(this, other)

  /**
   * Computed on first access and reused afterward, rather than recomputed on each read.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override val descriptor: MessageDescriptor<SelectionListItem> get() = Companion.descriptor

  companion object : Message.Companion<SelectionListItem> {
    /**
     * A shared instance with all defaults: empty id, no texts, not preselected.
     */
    val defaultInstance: SelectionListItem by lazy { SelectionListItem() }

    override val descriptor: MessageDescriptor<SelectionListItem> by lazy {
      MessageDescriptor(
        messageClass = SelectionListItem::class,
        messageCompanion = this,
        fields = ArrayList<FieldDescriptor<SelectionListItem, *>>(5).apply {
          add(
            FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "id",
              number = 1,
              type = FieldDescriptor.Type.Primitive.String(),
              jsonName = "id",
              value = SelectionListItem::id
            )
          )
          add(
            FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "title",
              number = 2,
              type = FieldDescriptor.Type.Message(LocalizedString.Companion),
              jsonName = "title",
              value = SelectionListItem::title
            )
          )
          add(
            FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "subtitle",
              number = 3,
              type = FieldDescriptor.Type.Message(LocalizedString.Companion),
              jsonName = "subtitle",
              value = SelectionListItem::subtitle
            )
          )
          add(
            FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "detail",
              number = 4,
              type = FieldDescriptor.Type.Message(LocalizedString.Companion),
              jsonName = "detail",
              value = SelectionListItem::detail
            )
          )
          add(
            FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "preselected",
              number = 5,
              type = FieldDescriptor.Type.Primitive.Bool(),
              jsonName = "preselected",
              value = SelectionListItem::preselected
            )
          )
        }
      )
    }

    override fun decodeWith(u: MessageDecoder): SelectionListItem {
      var id = ""
      var title: LocalizedString? = null
      var subtitle: LocalizedString? = null
      var detail: LocalizedString? = null
      var preselected = false
      // Fields missing from the input keep the defaults set above. Numbers other than 1 to 5 fall
      // through the when, and the readMessage result is stored as unknownFields.
      val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
          1 -> id = fieldValue as String
          2 -> title = fieldValue as LocalizedString
          3 -> subtitle = fieldValue as LocalizedString
          4 -> detail = fieldValue as LocalizedString
          // Each branch overwrites its variable, so for a repeated number the last value
          // readMessage passes is kept.
          5 -> preselected = fieldValue as Boolean
        }
      }
      // The arguments are positional and must follow the constructor order: id, title, subtitle,
      // detail, preselected, unknownFields.
      return SelectionListItem(id, title, subtitle, detail, preselected, unknownFields)
    }
  }
}

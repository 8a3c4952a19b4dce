/*
 * Holds one button's display data as an immutable pbandk message: title, subtitle, weight, title
 * alignment, secondary text, icon, an action override and any unknown fields. The companion builds
 * its field table lazily from ButtonContentDescriptorFactory and its all-defaults instance from
 * ButtonContentDefaultFactory. Decoding fills mutable reference cells through the decoder and then
 * passes them to the constructor. Merging is handed to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.DecodingFields
import com.pelleza.internal.MessageMerger
import kotlin.jvm.internal.Ref
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class ButtonContent(
  /**
   * The primary button text.
   */
  public val title: LocalizedString? = null,
  public val subtitle: LocalizedString? = null,
  /**
   * Button weight.
   */
  public val weight: ButtonWeight = ButtonWeight.fromValue(0),
  /**
   * Whether [title] is aligned to the leading edge of the button.
   */
  public val titleAlignmentIsLeading: Boolean = false,
  public val secondaryText: LocalizedString? = null,
  public val icon: RenderedAssetAppearance? = null,
  /**
   * Override for the button's action.
   */
  public val actionOverride: LocalAction? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?): ButtonContent = MessageMerger.merge(this, other)

  override val descriptor: MessageDescriptor<ButtonContent>
    get() = ButtonContent.descriptor

  /**
   * Calculating the full size is not free, so it is computed once on first use and cached.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<ButtonContent> {
    /**
     * The factory builds the descriptor on first access, and that descriptor is reused afterwards.
     */
    override val descriptor: MessageDescriptor<ButtonContent> by lazy(ButtonContentDescriptorFactory)
    public val defaultInstance: ButtonContent by lazy(ButtonContentDefaultFactory)

    override fun decodeWith(u: MessageDecoder): ButtonContent {
      // Each field gets a mutable cell seeded with its constructor default, so a field missing
      // from the input keeps that default.
      val title = Ref.ObjectRef<LocalizedString?>()
      title.element = null
      val subtitle = Ref.ObjectRef<LocalizedString?>()
      subtitle.element = null
      val weight = Ref.ObjectRef<ButtonWeight>()
      weight.element = ButtonWeight.fromValue(0)
      val titleAlignmentIsLeading = Ref.BooleanRef()
      titleAlignmentIsLeading.element = false
      val secondaryText = Ref.ObjectRef<LocalizedString?>()
      secondaryText.element = null
      val icon = Ref.ObjectRef<RenderedAssetAppearance?>()
      icon.element = null
      val actionOverride = Ref.ObjectRef<LocalAction?>()
      actionOverride.element = null
      // The field handler writes each decoded value into the matching reference.
      val unknownFields = u.readMessage(this, DecodingFields(
        title,
        subtitle,
        titleAlignmentIsLeading,
        secondaryText,
        icon,
        actionOverride,
        weight
      ))
      // The positional arguments follow the constructor, where weight is third.
      return ButtonContent(
        title.element,
        subtitle.element,
        weight.element,
        titleAlignmentIsLeading.element,
        secondaryText.element,
        icon.element,
        actionOverride.element,
        unknownFields
      )
    }
  }
}

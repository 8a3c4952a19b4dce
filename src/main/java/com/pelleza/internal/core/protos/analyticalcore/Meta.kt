/*
 * Holds one immutable metadata record as a pbandk protobuf message and decodes it from the wire.
 * decodeWith collects the known fields into locals and then builds the instance, while the
 * companion loads the field layout lazily from DescriptorFactory. Instances merge through plus and
 * cache their encoded size after it is first computed.
 */
package com.pelleza.internal.core.protos.analyticalcore

import com.pelleza.internal.MessageMerger
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.wkt.Timestamp

public data class Meta(
  public val id: kotlin.String = "",
  public val timestamp: kotlin.Long = 0L,
  public val publishedAt: Timestamp? = null,
  public val sourceService: kotlin.String = "",
  public val buildTag: kotlin.String = "",
  public val awsInstanceId: kotlin.String = "",
  public val awsLocalHostname: kotlin.String = "",
  public val imageName: kotlin.String = "",
  public val k8sMetadataPodName: kotlin.String = "",
  override val unknownFields: kotlin.collections.Map<kotlin.Int, pbandk.UnknownField> =
      emptyMap()
) : Message {
  override operator fun plus(other: Message?): Meta = MessageMerger.merge(this, other)

  /**
   * The size is computed once, on first read; because every property is a val, the cached value
   * cannot go stale.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override val descriptor: pbandk.MessageDescriptor<Meta>
      get() = Companion.descriptor

  public companion object : Message.Companion<Meta> {
    public val defaultInstance: Meta by lazy { Meta() }

    /**
     * Built only on first access, by invoking DescriptorFactory.
     */
    override val descriptor: pbandk.MessageDescriptor<Meta> by lazy(DescriptorFactory)

    override fun decodeWith(u: MessageDecoder): Meta {
      // Each local starts at the proto3 default, so a field missing from the input keeps that
      // value and publishedAt stays null.
      var id: kotlin.String = ""
      var timestamp: kotlin.Long = 0L
      var publishedAt: Timestamp? = null
      var sourceService: kotlin.String = ""
      var buildTag: kotlin.String = ""
      var awsInstanceId: kotlin.String = ""
      var awsLocalHostname: kotlin.String = ""
      var imageName: kotlin.String = ""
      var k8sMetadataPodName: kotlin.String = ""
      // Known fields are stored by field number; everything else is returned as unknown fields.
      return u.readMessage(Companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
          // A repeated field number overwrites the earlier value, so the last occurrence wins.
          1 -> id = fieldValue as kotlin.String
          2 -> timestamp = fieldValue as kotlin.Long
          3 -> publishedAt = fieldValue as Timestamp
          4 -> sourceService = fieldValue as kotlin.String
          5 -> buildTag = fieldValue as kotlin.String
          6 -> awsInstanceId = fieldValue as kotlin.String
          7 -> awsLocalHostname = fieldValue as kotlin.String
          8 -> imageName = fieldValue as kotlin.String
          9 -> k8sMetadataPodName = fieldValue as kotlin.String
        }
      }.let { map ->
        Meta(id, timestamp, publishedAt, sourceService, buildTag, awsInstanceId, awsLocalHostname,
            imageName, k8sMetadataPodName, map)
      }
    }
  }
}

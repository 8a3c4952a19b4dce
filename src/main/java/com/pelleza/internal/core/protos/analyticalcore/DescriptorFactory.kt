/*
 * Describes the protobuf layout of Meta for the pbandk runtime by registering each of the nine
 * fields with its proto name, field number, wire type, property getter and JSON name. The object
 * is itself a no-argument function that returns the descriptor. Meta's companion can therefore
 * pass it straight to lazy, so the descriptor is built once on first access and then shared.
 */
package com.pelleza.internal.core.protos.analyticalcore

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor
import pbandk.wkt.Timestamp

internal object DescriptorFactory: () -> MessageDescriptor<Meta> {
  override fun invoke(): MessageDescriptor<Meta> = MessageDescriptor(
    Meta::class,
    Meta.Companion,
    ArrayList<FieldDescriptor<Meta, *>>(9).apply {
      // Field numbers here must match the branches in Meta.decodeWith, which assigns decoded
      // values by those same numbers; renumbering only one side would put values into the wrong
      // property.
      add(FieldDescriptor(Meta.Companion::descriptor, "id", 1, FieldDescriptor.Type.Primitive.String(), Meta::id,
          jsonName = "id"))
      add(FieldDescriptor(Meta.Companion::descriptor, "timestamp", 2, FieldDescriptor.Type.Primitive.Int64(), Meta::timestamp,
          jsonName = "timestamp"))
      add(FieldDescriptor(Meta.Companion::descriptor, "published_at", 3, FieldDescriptor.Type.Message(Timestamp), Meta::publishedAt,
          jsonName = "publishedAt"))
      add(FieldDescriptor(Meta.Companion::descriptor, "source_service", 4, FieldDescriptor.Type.Primitive.String(), Meta::sourceService,
          jsonName = "sourceService"))
      add(FieldDescriptor(Meta.Companion::descriptor, "build_tag", 5, FieldDescriptor.Type.Primitive.String(), Meta::buildTag,
          jsonName = "buildTag"))
      add(FieldDescriptor(Meta.Companion::descriptor, "aws_instance_id", 6, FieldDescriptor.Type.Primitive.String(), Meta::awsInstanceId,
          jsonName = "awsInstanceId"))
      add(FieldDescriptor(Meta.Companion::descriptor, "aws_local_hostname", 7, FieldDescriptor.Type.Primitive.String(), Meta::awsLocalHostname,
          jsonName = "awsLocalHostname"))
      add(FieldDescriptor(Meta.Companion::descriptor, "image_name", 8, FieldDescriptor.Type.Primitive.String(), Meta::imageName,
          jsonName = "imageName"))
      add(FieldDescriptor(Meta.Companion::descriptor, "k8s_metadata_pod_name", 9, FieldDescriptor.Type.Primitive.String(), Meta::k8sMetadataPodName,
          jsonName = "k8sMetadataPodName"))
    }
  )
}

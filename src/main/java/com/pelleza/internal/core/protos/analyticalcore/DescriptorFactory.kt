package com.pelleza.internal.core.protos.analyticalcore

import pbandk.d_2
import pbandk.h_2
import pbandk.t.ea

internal object DescriptorFactory: () -> h_2<Meta> {
  /**
   * Field numbers and value kinds here must agree with the branches and casts in Meta.decodeWith.
   */
  override fun invoke(): h_2<Meta> = h_2(
    Meta::class,
    Meta.Companion,
    ArrayList<d_2<Meta, *>>(9).apply {
      add(d_2(Meta.Companion::descriptor, "id", 1, d_2.a.d_3.m(), Meta::id,
          jsonName = "id"))
      add(d_2(Meta.Companion::descriptor, "timestamp", 2, d_2.a.d_3.h_2(), Meta::timestamp,
          jsonName = "timestamp"))
      // The only message-typed field; jsonName is the lowerCamel form of the proto name, so
      // published_at becomes publishedAt.
      add(d_2(Meta.Companion::descriptor, "published_at", 3, d_2.a.c_2(ea), Meta::publishedAt,
          jsonName = "publishedAt"))
      add(d_2(Meta.Companion::descriptor, "source_service", 4, d_2.a.d_3.m(), Meta::sourceService,
          jsonName = "sourceService"))
      add(d_2(Meta.Companion::descriptor, "build_tag", 5, d_2.a.d_3.m(), Meta::buildTag,
          jsonName = "buildTag"))
      add(d_2(Meta.Companion::descriptor, "aws_instance_id", 6, d_2.a.d_3.m(), Meta::awsInstanceId,
          jsonName = "awsInstanceId"))
      add(d_2(Meta.Companion::descriptor, "aws_local_hostname", 7, d_2.a.d_3.m(), Meta::awsLocalHostname,
          jsonName = "awsLocalHostname"))
      add(d_2(Meta.Companion::descriptor, "image_name", 8, d_2.a.d_3.m(), Meta::imageName,
          jsonName = "imageName"))
      add(d_2(Meta.Companion::descriptor, "k8s_metadata_pod_name", 9, d_2.a.d_3.m(), Meta::k8sMetadataPodName,
          jsonName = "k8sMetadataPodName"))
    }
  )
}

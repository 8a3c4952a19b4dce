/*
 * Builds pbandk message descriptors that give each protobuf field its name, number, wire type,
 * property getter and JSON name, so the library can encode, decode and merge messages generically.
 * SDKEncryptionMetadata's companion passes DescriptorFactory to lazy, so its list is built once,
 * on first descriptor access, and each field's messageDescriptor reference points back to that
 * same companion property.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.RulesAccessor
import com.pelleza.internal.RuleListCodec
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * The two fields are numbered 1 and 2, and those numbers must match the cases in
 * SDKEncryptionMetadata.decodeWith, or decoded values would go to unknownFields or be cast to the
 * wrong type.
 */
internal val DescriptorFactory: () -> MessageDescriptor<SDKEncryptionMetadata> = {
  MessageDescriptor(messageClass = SDKEncryptionMetadata::class, messageCompanion = SDKEncryptionMetadata, fields = ArrayList<FieldDescriptor<SDKEncryptionMetadata, *>>(2).apply {
      add(FieldDescriptor(messageDescriptor = SDKEncryptionMetadata.Companion::descriptor, name = "public_encryption_pem_key", number = 1, type = FieldDescriptor.Type.Primitive.String(), value = SDKEncryptionMetadata::publicEncryptionPemKey, jsonName = "publicEncryptionPemKey"))
      // The Enum type uses SDKEncryptionScheme.Companion to turn wire integers into enum values,
      // which is why decodeWith can cast field 2 straight to SDKEncryptionScheme.
      add(FieldDescriptor(messageDescriptor = SDKEncryptionMetadata.Companion::descriptor, name = "scheme", number = 2, type = FieldDescriptor.Type.Enum(enumCompanion = SDKEncryptionScheme.Companion), value = SDKEncryptionMetadata::scheme, jsonName = "scheme"))
  }
)
}

/**
 * Builds the message descriptor of [TextInputValidation].
 */
internal val TextInputValidationDescriptorFactory: () -> MessageDescriptor<TextInputValidation> = {
  MessageDescriptor(TextInputValidation::class, TextInputValidation.Companion, listOf(FieldDescriptor(RulesAccessor(TextInputValidation.Companion), "rules", 1, FieldDescriptor.Type.Repeated<TextInputValidation.Rule>(FieldDescriptor.Type.Message(TextInputValidation.Rule.Companion)), RuleListCodec, false, "rules"))) }

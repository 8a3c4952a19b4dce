/*
 * Builds MessageDTOV2MapperImpl objects through Dagger's Factory interface; the mapper takes no
 * constructor arguments, so the factory keeps no providers.
 */
package org.pelnenex.android.activity.symbol.feed.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class MessageDTOV2MapperImpl_Factory implements Factory<MessageDTOV2MapperImpl> {
  @Override
  public MessageDTOV2MapperImpl get() {
    return newInstance();
  }

  public static MessageDTOV2MapperImpl newInstance() {
    return new MessageDTOV2MapperImpl();
  }

  // Holds one shared factory, created by the JVM's lazy class initialization the first time
  // INSTANCE is read.
  private static final class InstanceHolder {
    static final MessageDTOV2MapperImpl_Factory INSTANCE = new MessageDTOV2MapperImpl_Factory();
  }
}

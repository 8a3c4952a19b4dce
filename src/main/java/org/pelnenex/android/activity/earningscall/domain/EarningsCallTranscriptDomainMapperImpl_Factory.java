/*
 * Produces EarningsCallTranscriptDomainMapperImpl objects, which need no dependencies. get()
 * delegates to newInstance for construction.
 */
package org.pelnenex.android.activity.earningscall.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCallTranscriptDomainMapperImpl_Factory implements Factory<EarningsCallTranscriptDomainMapperImpl> {
  @Override
  public EarningsCallTranscriptDomainMapperImpl get() {
    // With no dependencies to resolve, each get() returns a newly constructed mapper.
    return newInstance();
  }

  public static EarningsCallTranscriptDomainMapperImpl newInstance() {
    return new EarningsCallTranscriptDomainMapperImpl();
  }

  // INSTANCE is created only when this holder class is first loaded.
  private static final class InstanceHolder {
    static final EarningsCallTranscriptDomainMapperImpl_Factory INSTANCE = new EarningsCallTranscriptDomainMapperImpl_Factory();
  }
}

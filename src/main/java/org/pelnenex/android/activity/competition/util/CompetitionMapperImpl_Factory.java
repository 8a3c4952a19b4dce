/*
 * Creates CompetitionMapperImpl, which takes no dependencies, so get just delegates to newInstance
 * and each call returns a new mapper. InstanceHolder creates one shared factory instance the first
 * time the holder class is accessed.
 */
package org.pelnenex.android.activity.competition.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionMapperImpl_Factory implements Factory<CompetitionMapperImpl> {
  @Override
  public CompetitionMapperImpl get() {
    return newInstance();
  }

  public static CompetitionMapperImpl newInstance() {
    return new CompetitionMapperImpl();
  }

  private static final class InstanceHolder {
    static final CompetitionMapperImpl_Factory INSTANCE = new CompetitionMapperImpl_Factory();
  }
}

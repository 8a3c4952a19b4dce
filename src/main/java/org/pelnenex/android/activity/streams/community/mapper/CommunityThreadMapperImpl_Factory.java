/*
 * Creates CommunityThreadMapperImpl for Dagger. The mapper takes no dependencies, so get just
 * calls newInstance, which invokes the no-argument constructor and returns a fresh mapper each
 * time.
 */
package org.pelnenex.android.activity.streams.community.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunityThreadMapperImpl_Factory implements Factory<CommunityThreadMapperImpl> {
  @Override
  public CommunityThreadMapperImpl get() {
    return newInstance();
  }

  /**
   * Static so callers without a factory can build a mapper exactly as get does.
   */
  public static CommunityThreadMapperImpl newInstance() {
    return new CommunityThreadMapperImpl();
  }

  private static final class InstanceHolder {
    private static final CommunityThreadMapperImpl_Factory INSTANCE = new CommunityThreadMapperImpl_Factory();
  }
}

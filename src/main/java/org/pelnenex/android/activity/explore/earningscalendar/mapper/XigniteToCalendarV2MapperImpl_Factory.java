/*
 * Builds XigniteToCalendarV2MapperImpl objects, which need no dependencies. get() just calls
 * newInstance(), which runs the no-argument constructor, so every call returns a new mapper.
 */
package org.pelnenex.android.activity.explore.earningscalendar.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class XigniteToCalendarV2MapperImpl_Factory implements Factory<XigniteToCalendarV2MapperImpl> {
  @Override
  public XigniteToCalendarV2MapperImpl get() {
    return newInstance();
  }

  public static XigniteToCalendarV2MapperImpl newInstance() {
    return new XigniteToCalendarV2MapperImpl();
  }

  /**
   * Holds one shared factory, created when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final XigniteToCalendarV2MapperImpl_Factory INSTANCE = new XigniteToCalendarV2MapperImpl_Factory();
  }
}

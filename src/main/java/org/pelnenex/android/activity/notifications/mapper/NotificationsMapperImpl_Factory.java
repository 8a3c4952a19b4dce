/*
 * Creates NotificationsMapperImpl objects for injection, passing in the DraweeSpanUtility taken
 * from its provider.
 */
package org.pelnenex.android.activity.notifications.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.util.DraweeSpanUtility;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsMapperImpl_Factory implements Factory<NotificationsMapperImpl> {
  private Provider<DraweeSpanUtility> utilityProvider;

  @Override
  public NotificationsMapperImpl get() {
    // Each call reads the utility provider once and builds a new mapper; no mapper is kept between
    // calls.
    return newInstance(utilityProvider.get());
  }

  /**
   * Static entry point for building the mapper from a utility that was already obtained.
   */
  public static NotificationsMapperImpl newInstance(DraweeSpanUtility utility) {
    return new NotificationsMapperImpl(utility);
  }
}

/*
 * Builds StreamMessageCellUIUtilityImpl objects for the dependency graph: create wraps the two
 * providers in a factory, and each get pulls one GeneralUtilsV2 and one ThemeManager from them and
 * hands both to newInstance, which calls the constructor.
 */
package org.pelnenex.android.activity.symbol.feed.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.theme.ThemeManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreamMessageCellUIUtilityImpl_Factory implements Factory<StreamMessageCellUIUtilityImpl> {
  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<ThemeManager> themeManagerProvider;

  private StreamMessageCellUIUtilityImpl_Factory(Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static StreamMessageCellUIUtilityImpl_Factory create(
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<ThemeManager> themeManagerProvider) {
    return new StreamMessageCellUIUtilityImpl_Factory(generalUtilsProvider, themeManagerProvider);
  }

  /**
   * Builds straight from ready values, so a caller that already holds both dependencies can skip
   * the providers; the argument order follows the constructor.
   */
  public static StreamMessageCellUIUtilityImpl newInstance(GeneralUtilsV2 generalUtils,
      ThemeManager themeManager) {
    return new StreamMessageCellUIUtilityImpl(generalUtils, themeManager);
  }

  @Override
  public StreamMessageCellUIUtilityImpl get() {
    // Both providers are queried on every call, so each get returns a newly constructed object.
    return newInstance(generalUtilsProvider.get(), themeManagerProvider.get());
  }
}

/*
 * Bridges the dependency graph to SymbolFeedsUtilityModule for the cell UI utility. The graph
 * builds the factory with create, giving it the module and the two providers. Each get then
 * resolves both inputs and passes them to the static method, which calls the module and rejects a
 * null result.
 */
package org.pelnenex.android.activity.symbol.feed.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility;
import org.pelnenex.android.activity.theme.ThemeManager;

/**
 * Supplies StreamMessageCellUIUtility through the module's provideStreamMessageCellUIUtility.
 * Every get() calls the module again, so any reuse of instances is up to the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolFeedsUtilityModule_ProvideStreamMessageCellUIUtilityFactory implements Factory<StreamMessageCellUIUtility> {
  /**
   * The module instance whose provide method does the actual construction.
   */
  private SymbolFeedsUtilityModule module;

  /**
   * Resolved on each get, not cached by this factory.
   */
  private Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private Provider<ThemeManager> themeManagerProvider;

  public SymbolFeedsUtilityModule_ProvideStreamMessageCellUIUtilityFactory(
      SymbolFeedsUtilityModule module, Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<ThemeManager> themeManagerProvider) {
    this.module = module;
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Does the same as the constructor; it is the entry point the graph calls.
   */
  public static SymbolFeedsUtilityModule_ProvideStreamMessageCellUIUtilityFactory create(
      SymbolFeedsUtilityModule module, Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<ThemeManager> themeManagerProvider) {
    return new SymbolFeedsUtilityModule_ProvideStreamMessageCellUIUtilityFactory(module, generalUtilsV2Provider, themeManagerProvider);
  }

  @Override
  public StreamMessageCellUIUtility get() {
    // GeneralUtilsV2 and ThemeManager are fetched from their providers on each call, in the order
    // the module method declares them.
    return provideStreamMessageCellUIUtility(module, generalUtilsV2Provider.get(), themeManagerProvider.get());
  }

  /**
   * Being static, it lets code that already has the module and both dependencies build the utility
   * without going through providers.
   */
  public static StreamMessageCellUIUtility provideStreamMessageCellUIUtility(
      SymbolFeedsUtilityModule instance, GeneralUtilsV2 generalUtilsV2,
      ThemeManager themeManager) {
    // checkNotNullFromProvides throws if the module's provide method returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamMessageCellUIUtility(generalUtilsV2, themeManager));
  }
}

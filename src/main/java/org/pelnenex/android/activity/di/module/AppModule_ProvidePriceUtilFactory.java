/*
 * Assembles PriceUtil from four dependencies, MessageUtilsV2, SymbolUtilsV2, DateUtilsV2 and
 * ThemeManager, through AppModule.providePriceUtil. get() pulls each one from its own raw
 * provider, casts it, and then calls the static method, which makes the module call and the null
 * check.
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.theme.ThemeManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvidePriceUtilFactory implements Factory<PriceUtil> {
  private AppModule module;

  /**
   * Each of the four providers must yield the type that get() casts it to, otherwise
   * ClassCastException is thrown before the module call.
   */
  private Provider messageUtilsProvider;

  private Provider symbolUtilsProvider;

  private Provider dateUtilsProvider;

  private Provider themeManagerProvider;

  public static PriceUtil providePriceUtil(AppModule instance, MessageUtilsV2 messageUtils,
      SymbolUtilsV2 symbolUtils, DateUtilsV2 dateUtils, ThemeManager themeManager) {
    // checkNotNullFromProvides turns a null PriceUtil into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePriceUtil(messageUtils, symbolUtils, dateUtils, themeManager));
  }

  @Override
  public PriceUtil get() {
    // The dependencies are resolved in argument order: message utils, symbol utils, date utils,
    // then theme manager. An exception from any provider leaves the rest unresolved.
    return providePriceUtil(module, (MessageUtilsV2) messageUtilsProvider.get(), (SymbolUtilsV2) symbolUtilsProvider.get(), (DateUtilsV2) dateUtilsProvider.get(), (ThemeManager) themeManagerProvider.get());
  }
}

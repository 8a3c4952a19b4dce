/*
 * Builds EarningsCallDomainMapperImpl objects from four utility dependencies: date, general,
 * symbol and locale helpers. Each dependency sits behind its own Provider, and get() reads all
 * four at call time, not when the factory is created. It then passes them to the static
 * newInstance, which calls the mapper constructor. A change to that constructor's parameter list
 * must be mirrored in the fields, the constructor, create(), get() and newInstance.
 */
package org.pelnenex.android.activity.earningscall.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCallDomainMapperImpl_Factory implements Factory<EarningsCallDomainMapperImpl> {
  private Provider<DateUtilsV2> dateUtilsProvider;

  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<LocaleManagerUtils> localeManagerUtilsProvider;

  public EarningsCallDomainMapperImpl_Factory(Provider<DateUtilsV2> dateUtilsProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.generalUtilsProvider = generalUtilsProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.localeManagerUtilsProvider = localeManagerUtilsProvider;
  }

  // Static entry point that wraps the four providers without resolving any of them yet.
  public static EarningsCallDomainMapperImpl_Factory create(
      Provider<DateUtilsV2> dateUtilsProvider, Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider) {
    return new EarningsCallDomainMapperImpl_Factory(dateUtilsProvider, generalUtilsProvider, symbolUtilsProvider, localeManagerUtilsProvider);
  }

  @Override
  public EarningsCallDomainMapperImpl get() {
    // Providers are read in constructor order (date, general, symbol, locale), and each call
    // creates a new mapper.
    return newInstance(dateUtilsProvider.get(), generalUtilsProvider.get(), symbolUtilsProvider.get(), localeManagerUtilsProvider.get());
  }

  // Lets a caller build the mapper from instances it already has, bypassing providers.
  public static EarningsCallDomainMapperImpl newInstance(DateUtilsV2 dateUtils,
      GeneralUtilsV2 generalUtils, SymbolUtilsV2 symbolUtils, LocaleManagerUtils localeManagerUtils) {
    return new EarningsCallDomainMapperImpl(dateUtils, generalUtils, symbolUtils, localeManagerUtils);
  }
}

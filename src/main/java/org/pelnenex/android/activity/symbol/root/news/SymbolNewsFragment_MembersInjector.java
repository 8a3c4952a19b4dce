/*
 * Fills SymbolNewsFragment's generalUtils field. injectMembers asks generalUtilsProvider for a
 * GeneralUtilsV2 each time it runs and passes it to injectGeneralUtils, which assigns the field
 * directly. Running it twice on one fragment replaces the earlier value with whatever the provider
 * returns next.
 */
package org.pelnenex.android.activity.symbol.root.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class SymbolNewsFragment_MembersInjector implements MembersInjector<SymbolNewsFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  public SymbolNewsFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
  }

  @Override
  public void injectMembers(SymbolNewsFragment instance) {
    injectGeneralUtils(instance, generalUtilsProvider.get());
  }

  public static void injectGeneralUtils(SymbolNewsFragment instance,
      GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }
}

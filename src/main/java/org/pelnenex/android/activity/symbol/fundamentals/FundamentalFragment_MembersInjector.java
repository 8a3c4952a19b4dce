/*
 * Supplies a FundamentalFragment's PriceUtil: injectMembers takes a value from the provider on
 * each call and hands it to the static setter, which writes it straight into the fragment.
 */
package org.pelnenex.android.activity.symbol.fundamentals;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.coversation.util.PriceUtil;

@QualifierMetadata
@DaggerGenerated
public final class FundamentalFragment_MembersInjector implements MembersInjector<FundamentalFragment> {
  private final Provider<PriceUtil> utilProvider;

  public FundamentalFragment_MembersInjector(Provider<PriceUtil> utilProvider) {
    this.utilProvider = utilProvider;
  }

  @Override
  public void injectMembers(FundamentalFragment instance) {
    injectPriceUtil(instance, utilProvider.get());
  }

  public static void injectPriceUtil(FundamentalFragment instance, PriceUtil util) {
    // The direct field write from another class means the field needs package or wider visibility.
    instance.priceUtil = util;
  }
}

/*
 * Fills the four utility fields of a SymbolChartView. injectMembers takes one instance from each
 * provider and writes each field through a static setter that assigns it directly. The setters are
 * public and static, so other code can set a single field without the whole injector.
 */
package org.pelnenex.android.activity.ui.customviews.chart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;

@DaggerGenerated
@QualifierMetadata
public final class SymbolChartView_MembersInjector implements MembersInjector<SymbolChartView> {
  private final Provider<SymbolUtilsV2> symbolUtilsV2Provider;

  private final Provider<DateUtilsV2> dateUtilsV2Provider;

  private final Provider<PriceUtil> priceUtilProvider;

  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  public SymbolChartView_MembersInjector(Provider<SymbolUtilsV2> symbolUtilsV2Provider,
      Provider<DateUtilsV2> dateUtilsV2Provider,
      Provider<PriceUtil> priceUtilProvider,
      Provider<GeneralUtilsV2> generalUtilsV2Provider) {
    this.symbolUtilsV2Provider = symbolUtilsV2Provider;
    this.dateUtilsV2Provider = dateUtilsV2Provider;
    this.priceUtilProvider = priceUtilProvider;
    this.generalUtilsV2Provider = generalUtilsV2Provider;
  }

  @Override
  public void injectMembers(SymbolChartView instance) {
    // Fields are set in this order: symbol, date, price, general. Whether each get returns a new
    // or shared instance depends on how its provider is bound.
    injectSymbolUtilsV2(instance, symbolUtilsV2Provider.get());
    injectDateUtilsV2(instance, dateUtilsV2Provider.get());
    injectPriceUtil(instance, priceUtilProvider.get());
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
  }

  /**
   * Each setter writes the field directly, so the field must stay visible from this package.
   */
  public static void injectDateUtilsV2(SymbolChartView instance, DateUtilsV2 dateUtils) {
    instance.dateUtilsV2 = dateUtils;
  }

  public static void injectGeneralUtilsV2(SymbolChartView instance, GeneralUtilsV2 generalUtils) {
    instance.generalUtilsV2 = generalUtils;
  }

  public static void injectPriceUtil(SymbolChartView instance, PriceUtil priceUtil) {
    instance.priceUtil = priceUtil;
  }

  public static void injectSymbolUtilsV2(SymbolChartView instance, SymbolUtilsV2 symbolUtils) {
    instance.symbolUtilsV2 = symbolUtils;
  }
}

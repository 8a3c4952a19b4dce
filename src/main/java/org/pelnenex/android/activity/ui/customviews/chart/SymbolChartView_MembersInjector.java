package org.pelnenex.android.activity.ui.customviews.chart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;

/**
 * Static setters write each dependency straight into SymbolChartView fields. Those fields must
 * stay non-private for these assignments to compile.
 */
@DaggerGenerated
@QualifierMetadata
public final class SymbolChartView_MembersInjector implements MembersInjector<SymbolChartView> {
  public static void injectDateUtils(SymbolChartView instance, DateUtilsV2 dateUtils) {
    instance.dateUtilsV2 = dateUtils;
  }

  public static void injectGeneralUtils(SymbolChartView instance, GeneralUtilsV2 generalUtils) {
    instance.generalUtilsV2 = generalUtils;
  }

  public static void injectPriceUtil(SymbolChartView instance, PriceUtil priceUtil) {
    instance.priceUtil = priceUtil;
  }

  public static void injectSymbolUtils(SymbolChartView instance, SymbolUtilsV2 symbolUtils) {
    instance.symbolUtilsV2 = symbolUtils;
  }
}

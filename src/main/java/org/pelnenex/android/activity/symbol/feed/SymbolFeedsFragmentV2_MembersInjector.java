/*
 * Assigns SymbolFeedsFragmentV2's MessageUtilsV2, ThemeManager and SymbolUtilsV2 fields through
 * three static setters. Each setter writes straight to the field, so those fields must stay
 * reachable from this package.
 */
package org.pelnenex.android.activity.symbol.feed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class SymbolFeedsFragmentV2_MembersInjector implements MembersInjector<SymbolFeedsFragmentV2> {
  @Override
  public void injectMembers(SymbolFeedsFragmentV2 instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Overwrites the field unconditionally, so a second call replaces the earlier value.
   */
  public static void injectMessageUtils(SymbolFeedsFragmentV2 instance,
      MessageUtilsV2 messageUtils) {
    instance.messageUtils = messageUtils;
  }

  public static void injectThemeManager(SymbolFeedsFragmentV2 instance, ThemeManager themeManager) {
    // Plain field assignment with no null check, so passing null leaves themeManager null.
    instance.themeManager = themeManager;
  }

  public static void injectSymbolUtils(SymbolFeedsFragmentV2 instance, SymbolUtilsV2 symbolUtils) {
    // Like the other setters, this performs one direct assignment.
    instance.symbolUtils = symbolUtils;
  }
}

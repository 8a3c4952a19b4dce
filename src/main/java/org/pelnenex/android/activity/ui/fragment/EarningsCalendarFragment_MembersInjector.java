package org.pelnenex.android.activity.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarFragment_MembersInjector implements MembersInjector<EarningsCalendarFragment> {
  /**
   * Assigns the field directly, so the field cannot be private.
   */
  public static void injectThemeManager(EarningsCalendarFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}

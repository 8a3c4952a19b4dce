/*
 * Fills the injected fields of EarningsCalendarFragment, which here is only themeManager, taking
 * the value from a Provider on each injectMembers call.
 */
package org.pelnenex.android.activity.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;
import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarFragment_MembersInjector implements MembersInjector<EarningsCalendarFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public EarningsCalendarFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<EarningsCalendarFragment> create(Provider<ThemeManager> themeManagerProvider) {
    return new EarningsCalendarFragment_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(EarningsCalendarFragment instance) {
    // Asks the provider each time, so whether the same ThemeManager is shared depends on how it is
    // bound.
    injectThemeManager(instance, themeManagerProvider.get());
  }
  public static void injectThemeManager(EarningsCalendarFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}

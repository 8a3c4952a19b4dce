/*
 * Injects the ThemeManager field of CommunityBaseStreamFragmentV2 for any view binding type VB.
 * injectMembers draws one manager from the provider and hands it to the static injectThemeManager,
 * which writes the field directly.
 */
package org.pelnenex.android.activity.streams.community;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class CommunityBaseStreamFragmentV2_MembersInjector<VB extends ViewBinding> implements MembersInjector<CommunityBaseStreamFragmentV2<VB>> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CommunityBaseStreamFragmentV2_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(CommunityBaseStreamFragmentV2<VB> instance) {
    // A fresh provider call is made for every fragment injected, so the manager each fragment
    // receives depends on how ThemeManager is bound.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  // Generic over VB, so the same setter serves the fragment whatever binding type it is declared
  // with.
  public static <VB extends ViewBinding> void injectThemeManager(CommunityBaseStreamFragmentV2<VB> instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}

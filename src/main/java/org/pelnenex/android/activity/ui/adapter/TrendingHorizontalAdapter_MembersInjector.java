/*
 * Dagger-generated members injector for TrendingHorizontalAdapter whose injectMembers leaves the
 * given instance unchanged, so injecting through it has no effect.
 */
package org.pelnenex.android.activity.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata({})
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrendingHorizontalAdapter_MembersInjector implements MembersInjector<TrendingHorizontalAdapter> {
  @Override
  public void injectMembers(TrendingHorizontalAdapter instance) {
  }
}

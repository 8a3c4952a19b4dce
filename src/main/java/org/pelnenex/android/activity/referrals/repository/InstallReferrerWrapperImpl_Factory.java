/*
 * Supplies InstallReferrerWrapperImpl objects for Dagger from a Context. The QualifierMetadata
 * names the Hilt ApplicationContext qualifier for that Context dependency.
 */
package org.pelnenex.android.activity.referrals.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InstallReferrerWrapperImpl_Factory implements Factory<InstallReferrerWrapperImpl> {
  private Provider<Context> contextProvider;

  @Override
  public InstallReferrerWrapperImpl get() {
    // Each call takes a Context from contextProvider and builds a new wrapper around it through
    // newInstance.
    return newInstance(contextProvider.get());
  }

  public static InstallReferrerWrapperImpl newInstance(Context context) {
    return new InstallReferrerWrapperImpl(context);
  }
}

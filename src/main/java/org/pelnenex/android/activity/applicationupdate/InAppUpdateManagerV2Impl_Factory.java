/*
 * Supplies InAppUpdateManagerV2Impl, built from a Context and an InAppUpdateRepository. The
 * class-level qualifier metadata records the ApplicationContext qualifier, which marks the Context
 * dependency as the application-level one. Both providers are stored at construction and read only
 * when get runs, so each call builds a new manager from whatever the providers return at that
 * moment.
 */
package org.pelnenex.android.activity.applicationupdate;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.applicationupdate.repository.InAppUpdateRepository;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InAppUpdateManagerV2Impl_Factory implements Factory<InAppUpdateManagerV2Impl> {
  private Provider<Context> contextProvider;

  private Provider<InAppUpdateRepository> repositoryProvider;

  public InAppUpdateManagerV2Impl_Factory(Provider<Context> contextProvider,
      Provider<InAppUpdateRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static InAppUpdateManagerV2Impl_Factory create(Provider<Context> contextProvider,
      Provider<InAppUpdateRepository> repositoryProvider) {
    return new InAppUpdateManagerV2Impl_Factory(contextProvider, repositoryProvider);
  }

  @Override
  public InAppUpdateManagerV2Impl get() {
    // Arguments are resolved in constructor-parameter order: the context first, then the
    // repository.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static InAppUpdateManagerV2Impl newInstance(Context context,
      InAppUpdateRepository repository) {
    return new InAppUpdateManagerV2Impl(context, repository);
  }
}

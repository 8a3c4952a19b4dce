/*
 * Supplies CreativeDebuggerUseCaseImpl instances to the injection graph by pairing a stored
 * repository provider with a static constructor wrapper. create() and the public constructor both
 * produce a factory. get() resolves one repository and hands it to newInstance, which can also be
 * called directly with a repository already in hand.
 */
package org.pelnenex.android.activity.activity.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.activity.repository.CreativeDebuggerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreativeDebuggerUseCaseImpl_Factory implements Factory<CreativeDebuggerUseCaseImpl> {
  private Provider<CreativeDebuggerRepository> repositoryProvider;

  public CreativeDebuggerUseCaseImpl_Factory(
      Provider<CreativeDebuggerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CreativeDebuggerUseCaseImpl_Factory create(
      Provider<CreativeDebuggerRepository> repositoryProvider) {
    return new CreativeDebuggerUseCaseImpl_Factory(repositoryProvider);
  }

  @Override
  public CreativeDebuggerUseCaseImpl get() {
    // Each call builds a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static CreativeDebuggerUseCaseImpl newInstance(CreativeDebuggerRepository repository) {
    return new CreativeDebuggerUseCaseImpl(repository);
  }
}

/*
 * Dagger factory that builds ReleaseLogTimberTree in two steps: it constructs the tree with no
 * arguments, then injects its secure log file manager field through the members injector. It
 * records Singleton scope, but get() itself creates a new tree on each call. Reuse depends on the
 * component wrapping this factory.
 */
package org.pelnenex.android.activity.timber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReleaseLogTimberTree_Factory implements Factory<ReleaseLogTimberTree> {
  private Provider<SecureLogFileManager> secureLogFileManagerProvider;

  public ReleaseLogTimberTree_Factory(Provider<SecureLogFileManager> secureLogFileManagerProvider) {
    this.secureLogFileManagerProvider = secureLogFileManagerProvider;
  }

  public static ReleaseLogTimberTree_Factory create(
      Provider<SecureLogFileManager> secureLogFileManagerProvider) {
    return new ReleaseLogTimberTree_Factory(secureLogFileManagerProvider);
  }

  @Override
  public ReleaseLogTimberTree get() {
    // Field injection must follow construction, because the tree's constructor takes no
    // dependencies.
    ReleaseLogTimberTree instance = newInstance();
    // Sets the field before the tree is returned, so callers of get() never see it with the
    // manager unset.
    ReleaseLogTimberTree_MembersInjector.injectSecureLogFileManager(instance, secureLogFileManagerProvider.get());
    return instance;
  }

  /**
   * Returns a tree whose secureLogFileManager field is not yet injected; callers of this method
   * must inject the field themselves.
   */
  public static ReleaseLogTimberTree newInstance() {
    return new ReleaseLogTimberTree();
  }
}

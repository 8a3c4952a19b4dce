/*
 * Dagger members injector that fills ReleaseLogTimberTree's secureLogFileManager field.
 * injectMembers() fetches a manager from its provider and hands it to the static helper, which
 * performs the assignment. The factory that builds the tree calls the static helper directly with
 * its own provider's value.
 */
package org.pelnenex.android.activity.timber;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReleaseLogTimberTree_MembersInjector implements MembersInjector<ReleaseLogTimberTree> {
  private Provider<SecureLogFileManager> secureLogFileManagerProvider;

  @Override
  public void injectMembers(ReleaseLogTimberTree instance) {
    // A fresh value is requested from the provider each time an instance is injected.
    injectSecureLogFileManager(instance, secureLogFileManagerProvider.get());
  }

  /**
   * Injects dependencies into the field {@code ReleaseLogTimberTree.secureLogFileManager}
   */
  public static void injectSecureLogFileManager(ReleaseLogTimberTree instance,
      SecureLogFileManager secureLogFileManager) {
    // A direct field write, so the field must not be private.
    instance.secureLogFileManager = secureLogFileManager;
  }
}

/*
 * Dagger factory that turns the module's provideThreadingStreamService method into a binding.
 * get() takes a Retrofit builder and a Gson instance from their providers and hands them, together
 * with the stored module instance, to the static helper. The helper then requires the module's
 * result to be non-null.
 */
package org.pelnenex.android.activity.threadedmessage.v2.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.threadedmessage.v2.service.ThreadingStreamServiceInterface;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadedMessageNetWorkModuleV2_ProvideThreadingStreamServiceFactory implements Factory<ThreadingStreamServiceInterface> {
  private ThreadedMessageNetWorkModuleV2 module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<Gson> gsonProvider;

  @Override
  public ThreadingStreamServiceInterface get() {
    // The module instance is passed in because provideThreadingStreamService is an instance method
    // on the module, not a static one.
    return provideThreadingStreamService(module, retrofitBuilderProvider.get(), gsonProvider.get());
  }

  public static ThreadingStreamServiceInterface provideThreadingStreamService(
      ThreadedMessageNetWorkModuleV2 instance, Retrofit.Builder retrofitBuilder, Gson gson) {
    // Throws NullPointerException if the module method returns null, because this binding is not
    // marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideThreadingStreamService(retrofitBuilder, gson));
  }
}

/*
 * Builds SocketMessageNotificationUseCaseImpl objects, which take no dependencies. Because the
 * factory holds no state, create() returns one shared factory from InstanceHolder, while get()
 * still makes a new use case on each call.
 */
package org.pelnenex.android.activity.socket.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class SocketMessageNotificationUseCaseImpl_Factory implements Factory<SocketMessageNotificationUseCaseImpl> {
    @Override
    public SocketMessageNotificationUseCaseImpl get() {
        return newInstance();
    }

    public static SocketMessageNotificationUseCaseImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SocketMessageNotificationUseCaseImpl newInstance() {
        return new SocketMessageNotificationUseCaseImpl();
    }

    // This holder makes the JVM build INSTANCE once, the first time create() touches the class.
    private static final class InstanceHolder {
        static final SocketMessageNotificationUseCaseImpl_Factory INSTANCE = new SocketMessageNotificationUseCaseImpl_Factory();
    }
}

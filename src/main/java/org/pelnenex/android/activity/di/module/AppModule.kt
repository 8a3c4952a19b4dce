/*
 * Supplies the app's shared utilities and mappers to Hilt's application-wide component. The
 * Application becomes the Context binding. Most helpers are built on top of GeneralUtilsV2, which
 * reads the display metrics from that Context, while ThemeManager comes from elsewhere in the
 * graph. Providers marked @Singleton (the preference helpers, the media utility and the socket)
 * are created once. The rest are rebuilt on every injection, so each consumer may hold its own
 * GeneralUtilsV2. Construction cascades: PriceUtil needs the message, symbol and date utilities,
 * and StreamMessageMapper needs a UserProfileMapper that itself needs three helpers.
 */
package org.pelnenex.android.activity.di.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.DateUtilsV2Impl
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.GeneralUtilsV2Impl
import org.pelnenex.android.activity.common.MediaUtility
import org.pelnenex.android.activity.common.MediaUtilityImpl
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.common.MessageUtilsV2Impl
import org.pelnenex.android.activity.common.StreamMessageMapper
import org.pelnenex.android.activity.common.StreamMessageMapperImpl
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2Impl
import org.pelnenex.android.activity.common.UserProfileMapper
import org.pelnenex.android.activity.common.UserProfileMapperImpl
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.DeviceSharedPreferenceHelper
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.DeviceSharedPreferenceHelperImpl
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelperImpl
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.coversation.util.PriceUtilImpl
import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper
import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapperImpl
import org.pelnenex.android.activity.earningscall.reactionaniation.EarningsCallReactionAnimationUtil
import org.pelnenex.android.activity.earningscall.reactionaniation.EarningsCallReactionAnimationUtilImpl
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.managers.LocaleManagerUtilsImpl
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.socket.STSocketV3Impl
import org.pelnenex.android.activity.theme.ThemeManager

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Exposes the Application itself as the Context, so every Context-taking provider in this
     * module receives an application-lifetime object rather than an Activity.
     */
    @Provides
    fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    @Singleton
    fun provideDeviceSharedPreferenceHelper(application: Application): DeviceSharedPreferenceHelper {
        // Uses applicationContext so the singleton helper holds no shorter-lived context.
        return DeviceSharedPreferenceHelperImpl(application.applicationContext)
    }

    @Provides
    @Singleton
    fun provideSharedPreferenceHelper(application: Application): SharedPreferenceHelper {
        return SharedPreferenceHelperImpl(application.applicationContext)
    }

    @Provides
    fun provideLocaleManagerUtils(localManagerUtils: LocaleManagerUtilsImpl): LocaleManagerUtils {
        return LocaleManagerUtilsImpl()
    }

    @Provides
    fun provideGeneralUtilsV2(context: Context): GeneralUtilsV2 {
        // Takes the display metrics from the application Context's resources at the moment this
        // provider runs.
        return GeneralUtilsV2Impl(context.resources.displayMetrics)
    }

    @Provides
    fun provideDateUtilsV2(generalUtilsV2: GeneralUtilsV2): DateUtilsV2 {
        return DateUtilsV2Impl(generalUtilsV2)
    }

    /**
     * Because this is a singleton, the GeneralUtilsV2 captured here is the instance built at first
     * injection, and it is kept for the app's lifetime.
     */
    @Provides
    @Singleton
    fun provideMediaUtilities(application: Application, generalUtilsV2: GeneralUtilsV2): MediaUtility {
        return MediaUtilityImpl(application.applicationContext, generalUtilsV2)
    }

    @Provides
    fun provideSymbolUtilsV2(generalUtilsV2: GeneralUtilsV2, themeManager: ThemeManager): SymbolUtilsV2 {
        return SymbolUtilsV2Impl(generalUtilsV2, themeManager)
    }

    @Provides
    fun provideMessageUtilsV2(generalUtilsV2: GeneralUtilsV2, themeManager: ThemeManager): MessageUtilsV2 {
        return MessageUtilsV2Impl(generalUtilsV2, themeManager)
    }

    @Provides
    fun provideCustomUserBadgesMapper(generalUtilsV2: GeneralUtilsV2): CustomUserBadgesMapper {
        return CustomUserBadgesMapperImpl(generalUtilsV2)
    }

    /**
     * Each of the three helpers arrives as a new instance, since none of their providers is
     * scoped.
     */
    @Provides
    fun provideUserProfileMapper(
        generalUtilsV2: GeneralUtilsV2,
        messageUtilsV2: MessageUtilsV2,
        customUserBadgesMapper: CustomUserBadgesMapper
    ): UserProfileMapper {
        return UserProfileMapperImpl(generalUtilsV2, messageUtilsV2, customUserBadgesMapper)
    }

    @Provides
    fun provideEarningsCallReactionAnimationUtil(generalUtilsV2: GeneralUtilsV2): EarningsCallReactionAnimationUtil {
        return EarningsCallReactionAnimationUtilImpl(generalUtilsV2)
    }

    /**
     * A single socket per component; every consumer of STSocketV3 shares it and the GeneralUtilsV2
     * it was built with.
     */
    @Provides
    @Singleton
    fun provideSTSocketV3(generalUtilsV2: GeneralUtilsV2): STSocketV3 = STSocketV3Impl(generalUtilsV2)

    /**
     * Unscoped, so each injection builds fresh MessageUtilsV2, SymbolUtilsV2 and DateUtilsV2
     * instances, each with a GeneralUtilsV2 behind it, and combines them with ThemeManager.
     */
    @Provides
    fun providePriceUtil(
        messageUtilsV2: MessageUtilsV2,
        symbolUtilsV2: SymbolUtilsV2,
        dateUtilsV2: DateUtilsV2,
        themeManager: ThemeManager
    ): PriceUtil {
        return PriceUtilImpl(messageUtilsV2, symbolUtilsV2, dateUtilsV2, themeManager)
    }

    /**
     * Pulls in the whole UserProfileMapper chain (the general, message and badge helpers) for
     * every mapper it creates.
     */
    @Provides
    fun provideStreamMessageMapper(userProfileMapper: UserProfileMapper): StreamMessageMapper {
        return StreamMessageMapperImpl(userProfileMapper)
    }

    /**
     * Binds a bare, unqualified Int to STApplication.appConstant, read each time the value is
     * injected; any other unqualified Int binding in this component would clash with it.
     */
    @Provides
    fun provideAppConstant(): Int {
        return STApplication.appConstant
    }
}
